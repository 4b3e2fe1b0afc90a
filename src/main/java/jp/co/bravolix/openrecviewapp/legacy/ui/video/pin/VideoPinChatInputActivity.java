/*
 * Runs a pop-up chat input screen over a playing video, where text messages, stamps, yells and
 * fixed guest phrases are composed and handed to VideoPinChatInputViewModel or
 * MovieChatController. The static starters put a movie id, an identify id, an optional Movie and
 * an input type into the intent. onCreate wires the views, then binds the intent's Movie if there
 * is one and the shared view model's watching flag is set; otherwise it fetches the play page and
 * leaves the rest to MoviePlayCallback. The field yellItem switches modes: while it is set, the
 * stamp, yell and guest buttons hide and send posts a yell, and clearYellInput returns to plain
 * chat. Each action button first passes PlayAccessGate.requestPlayAccess, which is handed an
 * action object for this screen.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.pin;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.base.AppExtensionsKt;
import app.base.KeyboardHeightViewModel;
import app.data.source.preference.AppPreferences;
import app.movie.keyboard.KeyboardAreaFragment;
import app.chat.terms.ChatTermsDialogFragment;
import movie.watch.shared.viewmodel.ChannelViewModel;
import movie.watch.shared.viewmodel.SharedViewModel;
import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;
import app.api.controller.MovieChatController;
import app.api.controller.MoviePlayPageController;
import app.bridge.FragmentMovieBinder;
import app.bridge.MovieViewModels;
import app.bridge.YellBridge;
import app.endpoints.VideoPrefs;
import app.legacy.navigation.LegacyBaseActivity;
import app.fenronor.video.listeners.PlayAccessGate;
import app.fenronor.video.listeners.PlayItemFactory;
import app.video.pin.ChatInputSubmitAction;
import app.video.pin.ClickDelegateAction;
import app.video.pin.DialogObserver;
import app.video.pin.ErrorMessageObserver;
import app.video.pin.ExitObserver;
import app.video.pin.ItemRequestCallback;
import app.video.pin.MoviePlayCallback;
import app.video.pin.PinChatRefresh;
import app.video.pin.PinInsetsListener;
import app.core.shared.module.legacy.ui.video.pin.StampClickAction;
import app.video.pin.TagFunction;
import app.video.pin.VideoPinChatInputViewModel;
import app.core.shared.module.legacy.ui.video.pin.YellClickAction;
import app.core.shared.module.legacy.ui.widget.SimpleTextWatcher;
import app.account.DebugLog;
import app.account.DeviceUtils;
import app.account.DisplayUtil;
import app.account.ImageUtil;
import app.account.ViewUtil;
import messaging.content.MessageContent;
import app.channel.state.Stamp;
import app.yell.model.YellDetail;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.FixedPhrasesItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.YellItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.chat.GuestChatView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.yell.YellChargeActivity;

/**
 * Pinチャット入力画面
 */
public class VideoPinChatInputActivity extends LegacyBaseActivity implements KeyboardAreaFragment.KeyboardAreaListener, View.OnClickListener, ChatTermsDialogFragment.DismissListener {

    /**
     * Serves both as the log tag and as the observer tag that bindMovie passes to observeWithTag.
     */
    public static final String TAG = VideoPinChatInputActivity.class.getSimpleName();

    public ViewGroup rootLayout;
    public ViewGroup inputLayout;
    public ImageView stampButton;
    public EditText editText;
    public ImageView yellButton;
    /**
     * Non-null while a yell is chosen in onYellSelected. updateVisibility, the send branch of
     * onClick and clearYellInput all branch on it.
     */
    public YellItem yellItem;
    public View yellLayout;
    public ImageView yellIcon;
    public TextView yellText;
    public ImageView yellToUserIcon;
    public View yellLine;
    public TextView descriptionText;
    public TextView sendButton;
    public GuestChatView guestChatView;
    public ImageView guestChatButton;

    /**
     * Read from the intent extra in onCreate. startChat puts no Movie in the intent, so on that
     * path it starts null, and updateVisibility and updateButtons do nothing while it is null.
     */
    public Movie movie = null;
    /**
     * Both view models come from the Koin scope that MovieViewModels.provideMovieViewModel returns
     * for the identify id read in onCreate.
     */
    public SharedViewModel settings;
    public ChannelViewModel chatPolicy;

    /**
     * Starts from AppContext.context with the same flags that startFromMovie uses when it has no
     * activity. NEW_TASK with CLEAR_TASK opens the screen in a fresh task, and NO_HISTORY keeps it
     * off the history stack once it is left. Input type 0 sends bindMovie to its default branch.
     */
    public static void startChat(long movieId, String identifyId) {
        Intent intent = new Intent(AppContext.context, VideoPinChatInputActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        intent.putExtra("extra_movie_id", movieId);
        intent.putExtra("extra_identify_id", identifyId);
        intent.putExtra("extra_input_type", 0);
        AppContext.context.startActivity(intent);
    }

    /**
     * A null movie starts nothing. With no activity it falls back to AppContext.context and the
     * task flags; launched from VideoPlayerActivity it sets that player's pinChatOpened flag. The
     * landscape-fullscreen extra is true only when there is an activity and the movie is not
     * portrait, so a null activity always gives false. bindMovie reads inputType: 1 opens stamps,
     * 2 opens yells, and any other value takes the default branch.
     */
    public static void startFromMovie(Activity activity, Movie movie, int inputType) {
        if (movie == null) {
            return;
        }

        Context currentContext = activity != null ? activity : AppContext.context;
        Intent intent = new Intent(currentContext, VideoPinChatInputActivity.class);
        if (activity == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        } else if (activity instanceof VideoPlayerActivity) {
            ((VideoPlayerActivity) activity).pinChatOpened = true;
        }

        intent.putExtra("extra_movie", movie);
        intent.putExtra("extra_movie_id", movie.getMovieId());
        intent.putExtra("extra_identify_id", movie.getIdentifyId());
        intent.putExtra("extra_landscape_fullscreen", activity != null && !movie.isPortrait());
        intent.putExtra("extra_input_type", inputType);
        currentContext.startActivity(intent);
    }

    /**
     * Koin view models scoped to this activity. Each one is created lazily on its first getValue
     * call.
     */
    public kotlin.Lazy<VideoPinChatInputViewModel> inputViewModel =
            org.koin.androidx.viewmodel.compat.ViewModelCompat.viewModel(this, VideoPinChatInputViewModel.class);
    public kotlin.Lazy<KeyboardHeightViewModel> settingsViewModel =
            org.koin.androidx.viewmodel.compat.ViewModelCompat.viewModel(this, KeyboardHeightViewModel.class);

    /**
     * After a configuration change such as rotation, the keyboard view model gets the new
     * landscape flag and the input view model is closed.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        settingsViewModel.getValue().setLandscape(DisplayUtil.isLandscape(this));
        inputViewModel.getValue().close();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the screen opens without a transition animation.
        overridePendingTransition(0, 0);
        super.onCreate(savedInstanceState);

        // The keyboard fragment is added only on first creation. After recreation the fragment
        // manager restores the existing one, and replacing it would throw away its state.
        if (savedInstanceState == null) {
            androidx.fragment.app.FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.video_player_keyboard_area, new KeyboardAreaFragment(), null);
            ft.commitAllowingStateLoss();
        }

        DebugLog.debug(TAG, "onCreate");
        setContentView(R.layout.activity_video_pin_chat_input);

        Intent intent = getIntent();
        movie = (Movie) intent.getSerializableExtra("extra_movie");
        // The id defaults to 0 and identifyId may be null when the extras are absent. Both feed
        // the play-page request below.
        long movieId = intent.getLongExtra("extra_movie_id", 0L);
        String identifyId = intent.getStringExtra("extra_identify_id");

        rootLayout = findViewById(R.id.activity_video_pin_chat_input);

        inputLayout = findViewById(R.id.video_pin_chat_input_layout);

        stampButton = findViewById(R.id.video_pin_chat_input_stamp);
        stampButton.setOnClickListener(this);
        editText = findViewById(R.id.video_pin_chat_input_edit);
        sendButton = findViewById(R.id.video_pin_chat_input_send);
        sendButton.setOnClickListener(this);
        yellButton = findViewById(R.id.video_pin_yell);
        // The yell button, the yell banner and the description start hidden. updateVisibility and
        // onYellSelected show them later.
        yellButton.setVisibility(View.GONE);
        yellButton.setOnClickListener(this);

        yellLayout = findViewById(R.id.video_pin_input_yell_layout);
        yellLayout.setVisibility(View.GONE);
        yellIcon = findViewById(R.id.video_pin_input_yell_icon);
        yellText = findViewById(R.id.video_pin_input_yell_text);
        yellToUserIcon = findViewById(R.id.video_pin_input_yell_to_user);
        findViewById(R.id.video_pin_input_yell_close).setOnClickListener(this);
        yellLine = findViewById(R.id.video_pin_input_line);
        descriptionText = findViewById(R.id.video_pin_input_description);
        descriptionText.setVisibility(View.GONE);

        // 入力された文字数に応じてUIの更新
        editText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled whenever the field holds at least one character. Typing "a"
                // enables it and deleting the last character disables it again. clearYellInput and
                // onYellSelected also set this state.
                updateSendEnabled(!TextUtils.isEmpty(s.toString()));
            }
        });
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Done key goes through the send button's click handler, so it passes the same
                // rapid-click check, access gate and empty-text check. Returning false keeps the
                // editor's own handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    VideoPinChatInputActivity.this.sendButton.callOnClick();
                }
                return false;
            }
        });
        // On ACTION_DOWN a rapid click sets touchConsumed, so the matching ACTION_UP is swallowed
        // as well. On ACTION_UP a refused access gate consumes the event, so the field does not
        // take focus. Every other event reaches updateButtons and returns false, so the EditText
        // still handles focus and the cursor.
        editText.setOnTouchListener(new SubmitListener(this) {
            // DOWNで不正ダブルクリック判定、UPでChat入力チェックを実施
            public boolean touchConsumed;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int actionMasked = event.getActionMasked();
                if (actionMasked == MotionEvent.ACTION_DOWN) {
                    touchConsumed = false;
                    if (ViewUtil.isRapidClick(v)) {
                        // 不正ダブルクリック
                        touchConsumed = true;
                        return true;
                    }
                }
                if (actionMasked == MotionEvent.ACTION_UP) {
                    if (touchConsumed) {
                        return true;
                    }
                    // Inside this anonymous listener, this refers to the listener itself, so
                    // ChatInputSubmitAction receives a SubmitListener and can reach the activity
                    // through outer.
                    if (!PlayAccessGate.requestPlayAccess(VideoPinChatInputActivity.this, movie, TagFunction.INSTANCE, new ChatInputSubmitAction(this))) {
                        return true;
                    }
                }
                // Runs for a normal DOWN, for MOVE and for an UP that passed the gate. It closes
                // any open selector, resets both tints and hides the description before the
                // keyboard takes over.
                updateButtons(false, false);
                return false;
            }
        });

        guestChatButton = findViewById(R.id.video_pin_guest_chat);
        guestChatButton.setOnClickListener(this);
        guestChatView = findViewById(R.id.video_pin_chat_guest_chat);
        // Runs once, before the first draw, when the height is known. It removes itself first,
        // then moves the panel down by its own height and hides it, so later show and hide calls
        // start off-screen. Returning true lets that frame draw.
        guestChatView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                guestChatView.getViewTreeObserver().removeOnPreDrawListener(this);
                guestChatView.setTranslationY(guestChatView.getHeight());
                guestChatView.setVisibility(View.GONE);
                return true;
            }
        });
        guestChatView.setDarkMode(true);
        guestChatView.listeners.add(new GuestChatView.PhraseListener() {
            @Override
            public void onPhraseSelected(FixedPhrasesItem item) {
                // Picking a phrase closes the panel and the keyboard area state, then posts the
                // phrase by its id. ItemRequestCallback receives the request result.
                YellBridge.markViewed(movie);

                guestChatView.hide(true);
                VideoPinChatInputActivity activity = VideoPinChatInputActivity.this;
                KeyboardAreaFragment fragment = activity.getKeyboardFragment();
                // clearState is called only while the keyboard is visible, the same guard that
                // onYellClosed uses.
                if (fragment != null && fragment.isKeyboardVisible()) {
                    fragment.clearState();
                }
                if (activity.movie != null) {
                    new MovieChatController(activity).postFixedPhrase(movie, item.getId(), new ItemRequestCallback(activity));
                }
            }

            @Override
            public void onHidden() {
                // The guest button is tinted with the accent colour while the panel is open and
                // with the base colour once it is closed.
                tintIcon(guestChatButton, false);
            }

            @Override
            public void onShown() {
                tintIcon(guestChatButton, true);
            }
        });

        // Runs with the intent's movie, or returns at once when there is none.
        updateVisibility();
        onViewReady(savedInstanceState, rootLayout);

        rootLayout.setOnClickListener(this);

        // Keeps LAYOUT_HIDE_NAVIGATION so content lays out behind the navigation bar. It clears
        // the fullscreen, hide-navigation and immersive-sticky flags, so both system bars show
        // again even if an earlier screen had hidden them. PinInsetsListener then receives the
        // window insets.
        int systemUiVisibility = (getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION) & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN & ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION & ~View.SYSTEM_UI_FLAG_FULLSCREEN & ~View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        rootLayout.setOnApplyWindowInsetsListener(new PinInsetsListener(this));
        settingsViewModel.getValue()
                .setLandscape(DisplayUtil.isLandscape(this));

        org.koin.core.scope.Scope scope = MovieViewModels.provideMovieViewModel(this, identifyId);
        settings = scope.get(SharedViewModel.class, null, null);
        chatPolicy = scope.get(ChannelViewModel.class, null, null);

        // The intent's Movie is used only while the shared view model reports watching. Otherwise
        // the play page is requested by id and identify id, and MoviePlayCallback receives the
        // result.
        if (movie != null && settings.getWatchingFlag()) {
            bindMovie(movie);
        } else {
            MoviePlayPageController controller = new MoviePlayPageController(this);
            controller.getMoviePlayPage(movieId, identifyId, null, false, null, null, null, null, null, new MoviePlayCallback(this));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing ends the input the same way as rotation, a background tap and a hidden keyboard.
        inputViewModel.getValue().close();
    }

    /**
     * Stores the given movie only in the view model; the movie field keeps its value. Input type 1
     * opens the stamp selector and 2 the yell selector. Any other value posts PinChatRefresh after
     * 100 ms. The three event observers are then registered under TAG.
     */
    public final void bindMovie(Movie movie) {
        inputViewModel.getValue().setCurrentMovie(movie);
        Intent intent = getIntent();
        int inputType = intent.getIntExtra("extra_input_type", 0);
        switch (inputType) {
            case 1:
                updateButtons(true, true);
                break;
            case 2:
                updateButtons(true, false);
                break;
            default:
                new Handler().postDelayed(new PinChatRefresh(this), 100L);
                break;
        }

        inputViewModel.getValue().getErrorEvent().observeWithTag(this, TAG, ErrorMessageObserver.INSTANCE);

        inputViewModel.getValue()
                .getCompleteEvent().observeWithTag(this, TAG, new ExitObserver(this));

        inputViewModel.getValue()
                .getSentMessageEvent().observeWithTag(this, TAG, new DialogObserver(this));

    }

    /**
     * May return null before the fragment is attached, so every caller checks for null.
     */
    public final KeyboardAreaFragment getKeyboardFragment() {
        return (KeyboardAreaFragment) AppExtensionsKt.safeFindFragmentById(getSupportFragmentManager(), R.id.video_player_keyboard_area);
    }

    /**
     * With enabled false, both tints are turned off, no selector opens and the description hides.
     * The pair (true, true) tints stamp and opens the stamp selector, and (true, false) tints yell
     * and opens the yell selector. Without a fragment or a movie, only the description step runs.
     * The movie is bound to the fragment again on each call.
     */
    public final void updateButtons(boolean enabled, boolean stampMode) {
        if (!enabled) {
            descriptionText.setVisibility(View.GONE);
        }
        KeyboardAreaFragment fragment = getKeyboardFragment();
        if (fragment != null && movie != null) {
            FragmentMovieBinder.bindMovieToFragment(fragment, movie);
            boolean stampEnabled = enabled && stampMode;
            boolean yellEnabled = enabled && !stampMode;
            tintIcon(stampButton, stampEnabled);
            tintIcon(yellButton, yellEnabled);
            if (stampEnabled) {
                fragment.showStampSelector();
            } else if (yellEnabled) {
                fragment.showYellSelector();
            }
        }
    }

    /**
     * An enabled icon takes the accent_btn colour list, any other the font_first one.
     */
    public final void tintIcon(ImageView imageView, boolean enabled) {
        androidx.core.widget.ImageViewCompat.setImageTintList(imageView, androidx.appcompat.content.res.AppCompatResources.getColorStateList(this, enabled ? R.color.accent_btn : R.color.font_first));
    }

    /**
     * The text colour follows the enabled state, so a disabled button also looks disabled.
     */
    public final void updateSendEnabled(boolean enabled) {
        sendButton.setEnabled(enabled);
        int resId = enabled ? R.color.input_button_enabled_text : R.color.input_button_disabled_text;
        sendButton.setTextColor(androidx.core.content.ContextCompat.getColor(this, resId));
    }

    /**
     * Works out the wanted visibility of the stamp, yell and guest buttons and changes only those
     * that differ from their current state. For example, choosing a yell makes yellItem non-null,
     * so all three become GONE.
     */
    public final void updateVisibility() {
        if (movie == null) {
            return;
        }

        // 現在の表示状態
        boolean beforeStampShowFlag = ViewUtil.isVisible(stampButton);
        boolean beforeYellShowFlag = ViewUtil.isVisible(yellButton);
        boolean beforeGuestShowFlag = ViewUtil.isVisible(guestChatButton);

        // Stampボタン表示有無
        boolean stampShowFlag = yellItem == null;
        // Yellボタン表示有無
        boolean yellShowFlag = movie.isEnabledYellByMovieType() && yellItem == null && !VideoPrefs.isLoggedInFlag();
        // The yell button is also hidden when auto-play is enabled and a bitrate is stored for the
        // movie's user id.
        if (yellShowFlag && VideoPrefs.isAutoPlayEnabled() && VideoPrefs.hasBitrate(movie.getUserId())) {
            yellShowFlag = false;
        }
        // ゲストチャットボタン表示有無
        boolean guestShowFlag = movie != null && movie.isFixedPhrase() && yellItem == null;

        // The outer test only groups the work, and each inner branch updates just the flag that
        // changed.
        if (beforeStampShowFlag != stampShowFlag || beforeYellShowFlag != yellShowFlag || beforeGuestShowFlag != guestShowFlag) {
            if (beforeStampShowFlag != stampShowFlag) {
                stampButton.setVisibility(stampShowFlag ? View.VISIBLE : View.GONE);
            }
            if (beforeYellShowFlag != yellShowFlag) {
                yellButton.setVisibility(yellShowFlag ? View.VISIBLE : View.GONE);
            }
            if (beforeGuestShowFlag != guestShowFlag) {
                guestChatButton.setVisibility(guestShowFlag ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * With no keyboard fragment every button does nothing, including the yell-close button and the
     * background tap. Rapid clicks are dropped next. Every gated case returns early when
     * PlayAccessGate refuses, and hands it its own action object.
     */
    @Override
    public void onClick(View v) {
        TagFunction functions = TagFunction.INSTANCE;
        KeyboardAreaFragment fragment = getKeyboardFragment();
        if (fragment == null) {
            return;
        }
        if (ViewUtil.isRapidClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.video_pin_chat_input_stamp:
                if (!PlayAccessGate.requestPlayAccess(this, movie, functions, new StampClickAction(this))) {
                    return;
                }
                // The stamp button toggles: when the stamp selector is already shown,
                // dismissKeyboard runs instead of opening it again.
                if (fragment.isStampSelectorShown()) {
                    dismissKeyboard();
                    break;
                }
                updateButtons(true, true);
                break;
            case R.id.video_pin_chat_input_send: {
                if (!PlayAccessGate.requestPlayAccess(this, movie, functions, new ClickDelegateAction(this))) {
                    return;
                }
                // The text is captured before the dialog, so the dialog buttons send what the
                // field held at tap time. An empty text is allowed when a yell is chosen, so a
                // yell can go out without a message.
                final String text = editText.getEditableText().toString();
                if (TextUtils.isEmpty(text) && yellItem == null) {
                    return;
                }
                // Yell送信時は確認ダイアログを表示 (以後確認しない設定の場合は省略)
                if (yellItem != null && !((AppPreferences) VideoPrefs.preferences.getValue()).isYellConfirmSkipped()) {
                    CoroutineUtils.showConfirmDialog(this, R.string.title_confirm_send_yell, R.string.message_confirm_send_yell, R.string.yes,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    YellBridge.sendYell(VideoPinChatInputActivity.this.yellItem, null);
                                    VideoPinChatInputActivity activity = VideoPinChatInputActivity.this;
                                    activity.sendYell(text, activity.yellItem);
                                    VideoPinChatInputActivity.this.editText.setText("");
                                    VideoPinChatInputActivity.this.clearYellInput();
                                }
                            }, R.string.yes_do_not_check_later, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    ((AppPreferences) VideoPrefs.preferences.getValue()).setYellConfirmSkipped(true);
                                    YellBridge.sendYell(VideoPinChatInputActivity.this.yellItem, null);
                                    VideoPinChatInputActivity activity = VideoPinChatInputActivity.this;
                                    activity.sendYell(text, activity.yellItem);
                                    VideoPinChatInputActivity.this.editText.setText("");
                                    VideoPinChatInputActivity.this.clearYellInput();
                                }
                            }, R.string.no, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    VideoPinChatInputActivity.this.clearYellInput();
                                }
                            });
                } else {
                    // Without a yell this path also runs, passing null as yellItem, and sendYell
                    // then builds a plain text message.
                    YellBridge.sendYell(yellItem, null);
                    sendYell(text, yellItem);
                    editText.setText("");
                    clearYellInput();
                }
                break;
            }
            case R.id.video_pin_yell:{
                if (!PlayAccessGate.requestPlayAccess(this, movie, functions, new YellClickAction(this))) {
                    return;
                }
                // Works the same way as the stamp toggle: tapping again while the yell selector is
                // open runs dismissKeyboard.
                if (fragment.isYellSelectorShown()) {
                    dismissKeyboard();
                    break;
                }
                updateButtons(true, false);
                break;
            }
            case R.id.video_pin_input_yell_close:
                clearYellInput();
                break;
            case R.id.video_pin_guest_chat:
                // Toggles the guest phrase panel with animation. Its listener then updates the
                // button tint.
                if (guestChatView.visible) {
                    guestChatView.hide(true);
                } else {
                    guestChatView.show(true);
                }
                break;
            case R.id.activity_video_pin_chat_input:
                // A tap on the root background, outside the input views, closes the input through
                // the view model.
                inputViewModel.getValue().close();
                break;
        }
    }

    /**
     * Leaves yell mode: it drops the item, hides the banner, brings back the hidden buttons and
     * restores the line colour, send label and hint. Send stays enabled only if text remains, so
     * after a yell sent with no message it ends up disabled.
     */
    public final void clearYellInput() {
        yellItem = null;
        yellLayout.setVisibility(View.GONE);
        updateVisibility();
        yellLine.setBackgroundResource(R.color.press);
        sendButton.setText(R.string.send);
        editText.setHint(R.string.chat_hint);
        updateSendEnabled(!TextUtils.isEmpty(editText.getEditableText().toString()));
    }

    /**
     * Builds the message from the view model's current movie rather than the movie field. When
     * PlayItemFactory returns null, nothing is sent.
     */
    public final void sendYell(String text, YellItem yellItem) {
        VideoPinChatInputViewModel viewModel = inputViewModel.getValue();
        MessageContent message = PlayItemFactory.buildPlayItem(viewModel.getCurrentMovie(), text, null, yellItem, null);
        if (message != null) {
            viewModel.sendMessage(message);
        }
    }

    /**
     * Calls DeviceUtils.showKeyboard on the text field, then updateButtons(false, false) resets
     * both tints and hides the description without opening a selector.
     */
    public final void dismissKeyboard() {
        DeviceUtils.showKeyboard(editText);
        updateButtons(false, false);
    }

    /**
     * A picked stamp is sent at once, with no confirmation and no empty check. A null message from
     * the factory is skipped.
     */
    @Override
    public void onStampSelected(Stamp stamp) {
        VideoPinChatInputViewModel viewModel = inputViewModel.getValue();
        MessageContent message = PlayItemFactory.buildPlayItem(viewModel.getCurrentMovie(), null, stamp, null, null);
        if (message != null) {
            viewModel.sendMessage(message);
        }
    }

    /**
     * The chat terms dialog is gone (agreed and sent, or dropped): the pop-up input has done its
     * job and closes.
     */
    @Override
    public void onDismissed() {
        finish();
    }

    /** The yell selector asks for more points: yell charging opens. */
    @Override
    public void onSelectorClosed() {
        onYellClosed();
    }

    @Override
    public void onKeyboardShown() {

    }

    @Override
    public void onKeyboardHidden() {
        // When the keyboard area hides, input ends the same way as on pause.
        inputViewModel.getValue().close();
    }

    /**
     * Enters yell mode. It hides the guest panel without animation, shows the yell banner, and
     * shows the recipient icon only when the item has a non-empty toUserId. Counts go through
     * formatCount, so 10 yells costing 500 points read as the formatted 10, the yell string, " (",
     * the formatted 500, the consume_point string and ")". Send is enabled even with an empty
     * field.
     */
    @Override
    public void onYellSelected(YellDetail detail) {
        YellItem yellItem = CoroutineUtils.toYellItem(detail);
        guestChatView.hide(false);
        this.yellItem = yellItem;
        yellLayout.setVisibility(View.VISIBLE);
        ImageUtil.loadImage(yellIcon, yellItem.getImageUrl(), 0);
        if (!TextUtils.isEmpty(this.yellItem.getToUserId())) {
            yellToUserIcon.setVisibility(View.VISIBLE);
            ImageUtil.loadChannelIcon(yellToUserIcon, this.yellItem.getToUserIcon());
        } else {
            yellToUserIcon.setVisibility(View.GONE);
        }
        ImageUtil.loadImage(yellIcon, yellItem.getImageUrl(), 0);
        String yells = CoroutineUtils.formatCount(yellItem.getYells());
        String yell = AppContext.getString(R.string.yell);
        String point = CoroutineUtils.formatCount(yellItem.getPoints());
        String consumePoint = AppContext.getString(R.string.consume_point);
        yellText.setText(yells + yell + " (" + point + consumePoint + ")");
        updateButtons(false, false);
        // Runs after yellItem is set, so the stamp, yell and guest buttons all hide while the yell
        // is pending.
        updateVisibility();
        editText.setHint(R.string.input_yell_message);
        yellLine.setBackgroundResource(R.color.legacy_line);
        sendButton.setText(R.string.send_yell);
        updateSendEnabled(true);
        dismissKeyboard();
    }

    /**
     * Opens YellChargeActivity for a result with request code 291 and launch_from_manage set to
     * false. The keyboard area state is then cleared if the keyboard is visible.
     */
    public void onYellClosed() {
        Intent intent = new Intent(this, YellChargeActivity.class);
        intent.putExtra("launch_from_manage", false);

        this.startActivityForResult(intent, 291);
        KeyboardAreaFragment fragment = getKeyboardFragment();
        if (fragment != null && fragment.isKeyboardVisible()) {
            fragment.clearState();
        }
    }

    @Override
    public void setInputHint(boolean errorFlag, String errorMessage) {
        // The message text is set in every case, but it is shown only when errorFlag is true.
        descriptionText.setVisibility(errorFlag ? View.VISIBLE : View.GONE);
        descriptionText.setText(errorMessage);
    }

    /**
     * Pushes null to the completion stream, which the ExitObserver registered in bindMovie
     * receives.
     */
    public void resetInput() {
        VideoPinChatInputViewModel viewModel = inputViewModel.getValue();
        viewModel.getCompleteEvent().setValue(null);
    }

    /**
     * The text field's touch listener; it keeps the activity for the action that runs once play
     * access is granted.
     */
    public abstract static class SubmitListener implements View.OnTouchListener {
        /**
         * ChatInputSubmitAction receives the listener instance and reaches the activity through
         * this field.
         */
        public final VideoPinChatInputActivity outer;

        public SubmitListener(VideoPinChatInputActivity outer) {
            this.outer = outer;
        }
    }
}
