/*
 * Shows the replies to one comment of a video and lets the user post a text or stamp reply to it.
 * onCreate reads the intent extras and looks up the video in MovieCache, then binds that video and
 * the parent comment id to the reply view model. It hosts a VideoCommentFragment for the reply
 * list and a KeyboardAreaFragment that switches between the soft keyboard and a stamp selector.
 * Text replies are handed to the list fragment, while stamps are built into a MessageContent and
 * sent through the view model. Every input path first passes PlayAccessGate and stops when the
 * gate returns false. Leaving with back fills resultIntent so the calling screen can apply the
 * reply changes.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.comment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.base.AppExtensionsKt;
import app.base.KeyboardHeightViewModel;
import app.base.MessageViewModel;
import app.movie.keyboard.KeyboardAreaFragment;
import app.bridge.FragmentMovieBinder;
import app.bridge.MovieViewModels;
import app.movie.mapper.MovieMapper;
import app.network.cache.MovieCache;
import app.endpoints.VideoPrefs;
import app.legacy.navigation.LegacyBaseActivity;
import app.fenronor.video.listeners.PlayItemFactory;
import messaging.content.MessageContent;
import app.fenronor.video.listeners.PlayAccessGate;
import app.fenronor.video.listeners.VideoPlayerHelper;
import app.android.viewer.core.legacy.ui.video.comment.InputTouchAction;
import app.android.viewer.core.legacy.ui.video.comment.KeyboardHeightObserver;
import app.android.viewer.core.legacy.ui.video.comment.OpenKeyboardAction;
import app.comment.actions.ReplyClickAction;
import app.comment.actions.ReplyDialogObserver;
import app.comment.actions.ReplyErrorObserver;
import app.comment.actions.ReplyMoreClickAction;
import app.comment.actions.ReplyResultObserver;
import app.comment.actions.ReplyWindowInsetsListener;
import app.comment.actions.ShowPremiumSheetAction;
import app.comment.actions.VideoCommentFragment;
import app.comment.actions.VideoReplyCommentViewModel;
import app.android.viewer.core.legacy.ui.widget.SimpleTextWatcher;
import app.account.DeviceUtils;
import app.account.DisplayUtil;
import app.account.ImageUtil;
import app.account.ViewUtil;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CommentItem;
import app.channel.state.Stamp;
import app.yell.model.YellDetail;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPagePermission;

import kotlin.Lazy;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

public class VideoReplyCommentActivity extends LegacyBaseActivity implements KeyboardAreaFragment.KeyboardAreaListener, View.OnClickListener {
    /**
     * Assigned 0 in the static block below.
     */
    public static final int DEFAULT_VALUE;
    public View rootView;
    public View contentsLayout;
    public ViewGroup inputLayout;
    public EditText editInput;
    public TextView sendButton;
    public View optionButton;
    public View leftIcon;
    public View backgroundView;
    public boolean isPlaying;
    /**
     * Created in onCreate and filled in two places: the option click adds result_push_option, and
     * onBackPressed adds the comment data before it becomes the activity result.
     */
    public Intent resultIntent;
    public boolean showKeyboard;
    /**
     * Id of the parent comment whose replies are shown, taken from extra_comment_id with 0 as the
     * default. It is used as the view model's parent id and is returned as
     * result_remove_comment_id.
     */
    public long commentId;
    public ImageView stampButton;
    /**
     * True while the stamp selector, not the soft keyboard, is the active input; the stamp button
     * flips it.
     */
    public boolean stampSelected;
    public Movie movie;
    public BottomSheetDialog premiumDialog;
    public boolean isModerator;
    public MoviePlayPagePermission playPermission;
    public VideoCommentFragment commentFragment;
    public Lazy<VideoReplyCommentViewModel> inputViewModel = ViewModelCompat.viewModel(this, VideoReplyCommentViewModel.class);
    public Lazy<KeyboardHeightViewModel> layoutViewModel = ViewModelCompat.viewModel(this, KeyboardHeightViewModel.class);
    public Lazy<MessageViewModel> messageViewModel = ViewModelCompat.viewModel(this, MessageViewModel.class);

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    public void startEnterAnimation() {
        // The background fades from 0 to 1 while the contents slide up from one full measured
        // height below to their resting place.
        backgroundView.setAlpha(0.0F);
        backgroundView.animate().alpha(1.0F);
        View view = contentsLayout;
        view.setTranslationY(view.getMeasuredHeight());
        contentsLayout.animate().translationY(0.0F).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                VideoReplyCommentActivity activity = VideoReplyCommentActivity.this;
                // The keyboard is raised only when the caller asked for it and the play-access
                // gate returns true. The 200 ms delay runs insertText(null), which inserts nothing
                // but toggles the soft input and focuses the field.
                if (activity.showKeyboard) {
                    OpenKeyboardAction openKeyboardAction = new OpenKeyboardAction(activity);
                    if (PlayAccessGate.requestPlayAccess(activity, activity.movie, new ShowPremiumSheetAction(activity), openKeyboardAction)) {
                        VideoReplyCommentActivity.this.editInput.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                VideoReplyCommentActivity.this.insertText(null);
                            }
                        }, 200L);
                    }
                }
            }
        });
    }

    @Override
    public void startExitAnimation(Animator.AnimatorListener listener) {
        // Reverses the enter animation. The caller's listener is attached to the slide, so it
        // fires when the contents have left the screen.
        backgroundView.animate().alpha(0.0F);
        contentsLayout.animate().translationY(contentsLayout.getMeasuredHeight()).setListener(listener);
    }

    @Override
    public void onStampSelected(Stamp stamp) {
        VideoReplyCommentViewModel viewModel = inputViewModel.getValue();
        Long parentId = viewModel.getParentId();
        // With no parent id, nothing is sent, and a null from buildPlayItem is skipped too. In
        // both cases the keyboard area below is still closed.
        if (parentId != null) {
            long longValue = parentId;
            MessageContent comment = PlayItemFactory.buildPlayItem(viewModel.getMovie(), null, stamp, null, longValue);
            if (comment != null) {
                viewModel.sendMessage(comment);
            }
        }
        KeyboardAreaFragment keyboardFragment = findKeyboardFragment();
        // After a stamp is chosen, an open keyboard area is cleared so the selector closes.
        if (keyboardFragment != null && keyboardFragment.isKeyboardVisible()) {
            keyboardFragment.clearState();
        }
    }

    public final KeyboardAreaFragment findKeyboardFragment() {
        // Looks up the fragment placed in the keyboard area container by onCreate. The result may
        // be null, and every caller checks for that.
        return (KeyboardAreaFragment) AppExtensionsKt.safeFindFragmentById(getSupportFragmentManager(),
                R.id.video_player_keyboard_area);
    }

    public void insertText(String str) {
        // Inserts at the cursor and moves the cursor past the new text. For example, with "abc",
        // the cursor at 1 and str "XY", the text becomes "aXYbc" with the cursor at 3. A null or
        // empty str skips the insert, so the call only shows the keyboard.
        if (!TextUtils.isEmpty(str)) {
            StringBuilder sb = new StringBuilder(editInput.getText().toString());
            int selectionStart = editInput.getSelectionStart();
            int length = str.length() + selectionStart;
            sb.insert(editInput.getSelectionStart(), str);
            editInput.setText(sb.toString());
            editInput.setSelection(length);
        }
        ((InputMethodManager) getSystemService("input_method")).toggleSoftInput(0, 2);
        editInput.requestFocus();
    }

    // Switches the input area between the stamp selector and the soft keyboard.
    public final void updateStampState(boolean z) {
        KeyboardAreaFragment keyboardFragment = findKeyboardFragment();
        // Nothing changes unless both the keyboard fragment and the movie exist. The movie is
        // bound to the fragment before either input is shown.
        if (keyboardFragment != null) {
            Movie movie = this.movie;
            if (movie != null) {
                FragmentMovieBinder.bindMovieToFragment(keyboardFragment, movie);
                stampSelected = z;
                // The stamp button is tinted with the accent colour while the selector is active
                // and with the normal font colour otherwise.
                androidx.core.widget.ImageViewCompat.setImageTintList(stampButton,
                        androidx.appcompat.content.res.AppCompatResources.getColorStateList(this,
                        z ? R.color.accent_btn
                        : R.color.font_first));
                if (z) {
                    keyboardFragment.showStampSelector();
                } else {
                    DeviceUtils.showKeyboard(editInput);
                }
            }
        }
    }

    public final void updateSendButton(boolean z) {
        // The colour is set along with the enabled state so a disabled button also looks disabled.
        sendButton.setEnabled(z);
        sendButton.setTextColor(androidx.core.content.ContextCompat.getColor(this,
                z ? R.color.input_button_enabled_text
                : R.color.input_button_disabled_text));
    }

    @Override
    public void onBackPressed() {
        KeyboardAreaFragment findKeyboardFragment = findKeyboardFragment();
        boolean keyboardVisible = findKeyboardFragment != null && findKeyboardFragment.isKeyboardVisible();
        // An open keyboard area takes the back press. It is cleared and the screen stays, so a
        // second back is needed to leave.
        if (keyboardVisible) {
            KeyboardAreaFragment findKeyboardFragment2 = findKeyboardFragment();
            if (findKeyboardFragment2 != null && findKeyboardFragment2.isKeyboardVisible()) {
                findKeyboardFragment2.clearState();
            }
            return;
        }
        VideoCommentFragment videoCommentFragment = this.commentFragment;
        // dataChanged is set by the reply list fragment. The comments are returned only when it is
        // true, but the flag and the playing state are always added.
        boolean dataChanged = videoCommentFragment.dataChanged;
        if (dataChanged) {
            // With no replies left the parent comment is reported as removed.
            if (videoCommentFragment.comments.size() <= 0) {
                resultIntent.putExtra("result_remove_comment_id", commentId);
            } else {
                resultIntent.putExtra("result_comments", this.commentFragment.comments);
            }
        }
        resultIntent.putExtra("result_data_changed", dataChanged);
        resultIntent.putExtra("result_is_playing", isPlaying);
        // -1 is RESULT_OK. resultIntent may already hold result_push_option from the option
        // button.
        setResult(-1, resultIntent);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Repeated quick taps are ignored for every button.
        if (ViewUtil.isRapidClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.reply_comment_input_send) {
            // The keyboard is hidden even when the text is empty and nothing is sent.
            DeviceUtils.hideKeyboard(this);
            String text = editInput.getEditableText().toString();
            if (TextUtils.isEmpty(text)) {
                return;
            }
            ReplyClickAction replyClickAction = new ReplyClickAction(this);
            if (!PlayAccessGate.requestPlayAccess(this, movie, new ShowPremiumSheetAction(this), replyClickAction)) {
                return;
            }
            // The field is cleared only after the gate passes, so a blocked send keeps the draft.
            editInput.setText("");
            commentFragment.onYellSelected(text, null, false);
        } else if (id == R.id.reply_comment_option) {
            DeviceUtils.hideKeyboard(this);
            // The option button does not send anything. It marks the result and closes through
            // onBackPressed, so the caller gets the usual extras as well.
            resultIntent.putExtra("result_push_option", true);
            onBackPressed();
        } else if (id == R.id.reply_comment_stamp) {
            ReplyMoreClickAction replyMoreClickAction = new ReplyMoreClickAction(this);
            if (!PlayAccessGate.requestPlayAccess(this, movie, new ShowPremiumSheetAction(this), replyMoreClickAction)) {
                return;
            }
            // The gate also guards switching to the stamp selector. When it passes, the selector
            // and the keyboard swap.
            updateStampState(!stampSelected);
        } else if (id == R.id.video_appeal_premium_close) {
            // The close and join buttons belong to the premium sheet. Both dismiss it if it is
            // showing, and join also opens the premium appeal.
            AppCompatDialog dialog = premiumDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } else if (id == R.id.video_appeal_premium_join) {
            AppCompatDialog dialog = premiumDialog;
            if (dialog != null) {
                dialog.dismiss();
            }
            ImageUtil.openPremiumAppeal(this);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Keeps the landscape flag in the keyboard height view model current after rotation, as
        // onCreate does at start.
        KeyboardHeightViewModel viewModel = layoutViewModel.getValue();
        boolean isLandscape = DisplayUtil.isLandscape(this);
        viewModel.setLandscape(isLandscape);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        long longExtra = intent.getLongExtra("extra_movie_id", 0L);
        this.commentId = intent.getLongExtra("extra_comment_id", 0L);
        String stringExtra = intent.getStringExtra("extra_input_pre_fill");
        this.showKeyboard = intent.getBooleanExtra("extra_show_keyboard", false);
        this.isPlaying = intent.getBooleanExtra("extra_is_playing", false);
        this.isModerator = intent.getBooleanExtra("extra_is_moderator", false);
        this.playPermission = (MoviePlayPagePermission) intent.getSerializableExtra("extra_permission");
        this.resultIntent = new Intent();
        // When the video is not in the cache, finish() is called but the setup below still runs.
        // The later uses of movie check it for null.
        if ((this.movie = MovieCache.getInstance().getMovie(longExtra)) != null) {
            VideoReplyCommentViewModel viewModel = inputViewModel.getValue();
            Movie cachedMovie = this.movie;
            long parentId = this.commentId;
            viewModel.setChatRoom(MovieMapper.INSTANCE.toKotlinMovieDetail(cachedMovie));
            viewModel.setMovie(cachedMovie);
            viewModel.setParentId(parentId);
        } else {
            finish();
        }
        setContentView(R.layout.activity_reply_comment);
        this.rootView = findViewById(R.id.activity_reply_comment);
        // The keyboard fragment is added only on a fresh start. After recreation, the fragment
        // manager restores it.
        if (bundle == null) {
            androidx.fragment.app.FragmentManager supportFragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.replace(R.id.video_player_keyboard_area, new KeyboardAreaFragment(), null);
            transaction.commitAllowingStateLoss();
        }
        Movie currentMovie = this.movie;
        if (currentMovie != null) {
            MovieViewModels.provideMovieViewModel(this, currentMovie.getIdentifyId());
        }
        setSupportActionBar((Toolbar) findViewById(R.id.reply_comment_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.reply);
        long parentCommentId = this.commentId;
        String tag = VideoCommentFragment.class.getSimpleName();
        Bundle arguments = new Bundle();
        arguments.putLong("extra_movie_id", longExtra);
        arguments.putLong("extra_parent_comment_id", parentCommentId);
        // A new reply list fragment is created on every onCreate, with the movie id and parent
        // comment id as arguments.
        VideoCommentFragment videoCommentFragment = new VideoCommentFragment();
        videoCommentFragment.setArguments(arguments);
        this.commentFragment = videoCommentFragment;
        replaceFragment(R.id.reply_comment_container, videoCommentFragment);
        (this.sendButton = (TextView) findViewById(R.id.reply_comment_input_send))
                .setOnClickListener(this);
        (this.editInput = (EditText) findViewById(R.id.reply_comment_edit_input)).setSingleLine(true);
        // setSingleLine(true) followed by an unlimited line count and no horizontal scrolling lets
        // the text wrap over several lines while the keyboard keeps its done action.
        this.editInput.setMaxLines(Integer.MAX_VALUE);
        this.editInput.setHorizontallyScrolling(false);
        this.editInput.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the send button enabled only while the field holds text.
                boolean empty = TextUtils.isEmpty(editable.toString());
                VideoReplyCommentActivity activity = VideoReplyCommentActivity.this;
                int defaultValue = VideoReplyCommentActivity.DEFAULT_VALUE;
                activity.updateSendButton(!empty);
            }
        });
        this.editInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // 6 is IME_ACTION_DONE. The done key acts like tapping send, including its
                // rapid-click check and gate.
                if (actionId == 6) {
                    VideoReplyCommentActivity.this.sendButton.callOnClick();
                }
                return false;
            }
        });
        this.editInput.setOnTouchListener(new View.OnTouchListener() {
            // Remembers that the last ACTION_DOWN was swallowed as a rapid tap, so the ACTION_UP
            // that follows is swallowed too.
            public boolean rapidClick;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int actionMasked = motionEvent.getActionMasked();
                if (actionMasked == 0) {
                    this.rapidClick = false;
                    if (ViewUtil.isRapidClick(view)) {
                        this.rapidClick = true;
                        return true;
                    }
                }
                // On ACTION_UP the gate runs. A false result consumes the event so the field gets
                // no focus and no keyboard; otherwise false is returned and the EditText handles
                // the touch as usual.
                if (actionMasked == 1) {
                    if (this.rapidClick) {
                        return true;
                    }
                    VideoReplyCommentActivity videoReplyCommentActivity = VideoReplyCommentActivity.this;
                    InputTouchAction inputTouchAction = new InputTouchAction(videoReplyCommentActivity);
                    if (!PlayAccessGate.requestPlayAccess(videoReplyCommentActivity, videoReplyCommentActivity.movie, new ShowPremiumSheetAction(videoReplyCommentActivity), inputTouchAction)) {
                        return true;
                    }
                }
                return false;
            }
        });
        // A pre-filled draft is placed with the cursor at its end. The send button state below is
        // then derived from the resulting text.
        if (!TextUtils.isEmpty(stringExtra)) {
            this.editInput.setText(stringExtra);
            EditText editText = this.editInput;
            editText.setSelection(editText.getText().toString().length());
        }
        updateSendButton(!TextUtils.isEmpty(this.editInput.getText().toString()));
        (this.inputLayout = (ViewGroup) findViewById(R.id.reply_comment_layout_input))
                .setBackgroundResource(DisplayUtil.isTablet() ? R.drawable.round_rect_bottom
                : R.color.bg_gray);
        (this.optionButton = findViewById(R.id.reply_comment_option)).setOnClickListener(this);
        this.leftIcon = findViewById(R.id.reply_comment_left_icon);
        // The option button is shown only when the auto-play preference is on, and the left icon
        // only when the user is also a moderator. Otherwise both are GONE (8).
        if (VideoPrefs.isAutoPlayEnabled()) {
            this.optionButton.setVisibility(0);
            this.leftIcon.setVisibility(this.isModerator ? 0 : 8);
        } else {
            this.optionButton.setVisibility(8);
            this.leftIcon.setVisibility(8);
        }
        this.contentsLayout = findViewById(R.id.reply_comment_contents_layout);
        this.backgroundView = findViewById(R.id.reply_comment_background);
        (this.stampButton = (ImageView) findViewById(R.id.reply_comment_stamp)).setOnClickListener(this);
        MoviePlayPagePermission moviePlayPagePermission = this.playPermission;
        // Without video permission the field shows a centered (gravity 17), disabled hint, and
        // send and stamp are hidden. Setting the hint also triggers the text watcher, but send is
        // already GONE.
        if (moviePlayPagePermission != null && !moviePlayPagePermission.getHasVideoPermission()) {
            this.editInput.setText(VideoPlayerHelper.getEditTextPermissionHint(this, this.playPermission));
            this.editInput.setGravity(17);
            this.editInput.setEnabled(false);
            this.sendButton.setVisibility(8);
            this.stampButton.setVisibility(8);
        } else {
            // Gravity 16 centres the text vertically in the enabled field.
            this.editInput.setGravity(16);
            this.editInput.setEnabled(true);
            this.sendButton.setVisibility(0);
            this.stampButton.setVisibility(0);
        }
        // setupEnterAnimation receives the saved state along with the root view.
        setupEnterAnimation(bundle, this.rootView);
        // Lay out behind the navigation bar while keeping the system bars visible.
        int systemUiVisibility = (getWindow().getDecorView().getSystemUiVisibility() | 0x200) & ~0x400 & ~2 & ~4 & ~0x1000;
        getWindow().getDecorView().setSystemUiVisibility(systemUiVisibility);
        this.rootView.setOnApplyWindowInsetsListener(new ReplyWindowInsetsListener(this));
        KeyboardHeightViewModel keyboardHeightViewModel = layoutViewModel.getValue();
        boolean isLandscape = DisplayUtil.isLandscape(this);
        keyboardHeightViewModel.setLandscape(isLandscape);
        // The keyboard height, error events, dialog events and message results are each handled by
        // a separate observer that holds this activity. The two view-model event streams are
        // registered under this screen's tag.
        layoutViewModel.getValue().getKeyboardHeight().observe(this, new KeyboardHeightObserver(this));
        inputViewModel.getValue().getErrorEvents().observeWithTag(this, "VideoReplyCommentActivity", new ReplyErrorObserver(this));
        inputViewModel.getValue().getMessageEvents().observeWithTag(this, "VideoReplyCommentActivity", new ReplyDialogObserver(this));
        messageViewModel.getValue().getMessage().observe(this, new ReplyResultObserver(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handles the auto-play preference being turned on while the screen was in the background:
        // the option button is shown with a layout animation. It is never hidden here.
        if (this.optionButton.getVisibility() != 0 && VideoPrefs.isAutoPlayEnabled()) {
            ViewUtil.animateLayoutChange(this.inputLayout);
            this.optionButton.setVisibility(0);
            this.leftIcon.setVisibility(!this.isModerator ? 8 : 0);
        }
    }

    /**
     * These keyboard-area callbacks do nothing on this screen. Stamps come through onStampSelected
     * and text through the send button.
     */
    @Override
    public void onYellSelected(YellDetail yellDetail) {}

    @Override
    public void onKeyboardHidden() {}

    @Override
    public void setInputHint(boolean z, String str) {}

    @Override
    public void onSelectorClosed() {}

    @Override
    public void onKeyboardShown() {}

    /**
     * Does nothing on this screen.
     */
    public void onInputFocused() {}

    /** Owner of a ReplyClearAction: the reply screen whose input it clears. */
    public static class ReplyClearHandler {
        /**
         * The reply screen that this handler refers to.
         */
        public final VideoReplyCommentActivity activity;

        public ReplyClearHandler(VideoReplyCommentActivity activity) {
            this.activity = activity;
        }
    }

    /** Owner of a ReplyResetAction: the reply screen whose input it resets. */
    public static class ReplyResetHandler {
        /**
         * The reply screen that this handler refers to.
         */
        public final VideoReplyCommentActivity activity;

        public ReplyResetHandler(VideoReplyCommentActivity activity) {
            this.activity = activity;
        }
    }
}
