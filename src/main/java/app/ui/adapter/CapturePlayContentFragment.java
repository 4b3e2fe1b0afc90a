/*
 * Shows one capture: its title, game, author, publish time, the movie it was cut from, a chat
 * panel, a list below, and a row of reactions the viewer can add or remove. onCreate reads the
 * capture and its optional detail from the arguments. onCreateView inflates and wires the views
 * and creates the two controllers, and onViewCreated then calls bindCapture to fill them. Reaction
 * taps go through postReaction and deleteReaction; a successful post updates captureDetailItem,
 * hands the capture back through setResultWithCapture and rebinds. Option-sheet choices are
 * handled by CaptureOptionClickListener, which reads this fragment's public fields.
 */
package app.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;

import app.account.AnalyticsUtil;
import app.account.DebugLog;
import app.account.DisplayUtil;
import app.account.ViewUtil;
import app.analytics.AnalyticsTracker;
import app.api.controller.ApiClient;
import app.api.controller.CaptureController;
import app.api.controller.MultiContextController;
import app.bridge.ServiceLocator;
import app.capture.Capture;
import app.chat.actions.VideoChatFragment;
import app.databinding2.CapturePlayBinding;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.feature.playlist.manage.PlaylistDialog.PlaylistHost;
import app.legacy.navigation.BaseFragment;
import app.ui.widget.states.TouchBlockListener;
import app.legacy.observer.CoroutineUtils;
import app.legacy.observer.ResourceUtil;
import app.network.cache.UserCache;
import app.ui.alert.AlertCallbacks;
import app.ui.playlist.PlaylistFragment;
import app.share.kit.ToastUtil;

import java.util.Iterator;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureDataItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureDetailItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ReactionItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ReactionProductListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5Item;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.reaction.ReactionPaletteView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.reaction.ReactionView;

import org.json.JSONObject;

import androidx.fragment.app.FragmentManager;

public class CapturePlayContentFragment extends BaseFragment implements View.OnClickListener, FragmentProvider, PlaylistHost {
    /**
     * Created in onCreateView and used by CaptureOptionClickListener to send the delete request.
     */
    public CaptureController captureActionPresenter;
    /**
     * Optional detail from the arguments. When it is set, its reaction list is used instead of
     * captureItem's, and without it postReaction and deleteReaction send nothing.
     */
    public CaptureDetailItem captureDetailItem;
    /**
     * The shown capture, read from the arguments; while it is null, bindCapture and both reaction
     * calls do nothing.
     */
    public CaptureItem captureItem;
    public CapturePlayFragment captureListFragment;
    /**
     * Either recovered by its tag in onCreateView or created once in bindCapture; it stays null
     * until one of them sets it.
     */
    public VideoChatFragment chatFragment;
    public CapturePlayBinding binding;
    public View curtainView;
    public View loadingView;
    public View publicLayout;
    public View reactionAppealIcon;
    public View reactionAppealLayout;
    /**
     * Last state of the reaction prompt, so that bindCapture animates it or shows a toast only
     * when the state changes.
     */
    public boolean reactionAppealShown;
    public TextView reactionAppealText;
    public View reactionPaletteLine;
    public ReactionPaletteView reactionPalette;
    /**
     * Created in onCreateView; it builds and queues the reaction post and delete requests.
     */
    public MultiContextController reactionPresenter;
    public ReactionView reactionView;
    /**
     * Re-read from the arguments on every bind. When it is non-null it is sent with reaction
     * requests and chooses the playlist list over the capture list.
     */
    public String playlistId;
    public View twitterButton;
    public TextView titleView;
    public TextView gameView;
    public TextView authorView;
    public TextView timeView;
    public TextView originalTitleView;
    public TextView originalUserNameView;
    public TextView originalViewersView;
    /**
     * Whether the public panel was last asked to show. The first pre-draw pass reads it so that a
     * show requested early is not undone.
     */
    private boolean publicPanelShown;

    /**
     * Sends the viewer's reaction only when captureItem, captureDetailItem and the reaction are
     * all set. The JSON body carries the capture id as target_id, target_type "capture", the
     * reaction id and, inside a playlist only, playlist_id. ReactionPostCallback merges the reply
     * into captureDetailItem.
     */
    public static void postReaction(CapturePlayContentFragment fragment, ReactionItem reactionItem) {
        CaptureItem captureItem = fragment.captureItem;
        if (captureItem != null && fragment.captureDetailItem != null && reactionItem != null) {
            String id = reactionItem.getId();
            // The impression is tracked only when the capture converts, but the request goes out
            // either way.
            Capture capture = CoroutineUtils.toCapture(captureItem);
            if (capture != null) {
                AnalyticsUtil.analytics.getValue().trackFeedImpression(capture, id);
            }
            ApiClient apiClient = fragment.reactionPresenter;
            String captureId = fragment.captureItem.getCapture().getId();
            String currentPlaylistId = fragment.playlistId;
            String reactionId = reactionItem.getId();
            ReactionPostCallback callback = new ReactionPostCallback(fragment, new ReactionProductListItem[0], reactionItem);
            String url = ServiceUrls.apiBaseUrl + "everyone/api/v5/reactions";
            JSONObject object = new JSONObject();
            try {
                object.put("target_id", captureId);
                object.put("target_type", "capture");
                object.put("reaction_id", reactionId);
                if (currentPlaylistId != null) {
                    object.put("playlist_id", currentPlaylistId);
                }
            } catch (Exception e) {
                // the request is sent with the fields set so far
            }
            apiClient.enqueue(apiClient.createBodyRequest(3, url, object.toString(), callback));
        }
    }

    /**
     * Removes the viewer's reaction under the same guards as postReaction. It sends the same
     * fields as query parameters on the reactions URL and passes the reply to
     * ReactionCountCallback.
     */
    public static void deleteReaction(CapturePlayContentFragment fragment, ReactionItem reactionItem) {
        CaptureItem captureItem = fragment.captureItem;
        if (captureItem != null && fragment.captureDetailItem != null && reactionItem != null) {
            ApiClient apiClient = fragment.reactionPresenter;
            String captureId = captureItem.getCapture().getId();
            String currentPlaylistId = fragment.playlistId;
            String reactionId = reactionItem.getId();
            ReactionCountCallback callback = new ReactionCountCallback(fragment);
            Uri.Builder builder = Uri.parse(ServiceUrls.apiBaseUrl + "everyone/api/v5/reactions").buildUpon();
            builder.appendQueryParameter("target_id", captureId);
            builder.appendQueryParameter("reaction_id", reactionId);
            builder.appendQueryParameter("target_type", "capture");
            if (currentPlaylistId != null) {
                builder.appendQueryParameter("playlist_id", currentPlaylistId);
            }
            apiClient.enqueue(apiClient.createRequest(6, builder.build().toString(), callback));
        }
    }

    /**
     * The reaction view's listener: a reaction tapped on is posted, one tapped off is deleted.
     * ReactionView's add and count buttons reach the fragment through its field.
     */
    public static class ReactionSelectHandler implements ReactionView.ReactionSelectListener {
        public final CapturePlayContentFragment fragment;

        public ReactionSelectHandler(CapturePlayContentFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onReactionSelect(ReactionItem reaction, boolean touched) {
            if (touched) {
                postReaction(fragment, reaction);
            } else {
                deleteReaction(fragment, reaction);
            }
        }
    }

    /**
     * The add button shows the palette row while checked and hides it again when unchecked.
     */
    public static void onReactionButtonToggled(CapturePlayContentFragment fragment, boolean checked) {
        setReactionViewsVisible(fragment, checked);
    }

    /**
     * The palette and its divider are always shown or hidden together; both start gone in
     * onCreateView.
     */
    public static void setReactionViewsVisible(CapturePlayContentFragment fragment, boolean visible) {
        fragment.reactionPalette.setVisibility(visible ? 0 : 8);
        fragment.reactionPaletteLine.setVisibility(visible ? 0 : 8);
    }

    /**
     * A missing capture counts as hidden, so share entries stay off until a public capture is
     * known.
     */
    public final boolean isCaptureHidden() {
        CaptureItem captureItem = this.captureItem;
        return captureItem == null || !captureItem.getCapture().isPublic();
    }

    public final void setLoadingVisible(boolean visible) {
        this.loadingView.setVisibility(visible ? 0 : 8);
    }

    /**
     * Slides the public panel between its resting place and one panel height below it. Showing
     * makes it visible first and replaces the hide listener, so an unfinished hide cannot set it
     * gone afterwards. Hiding sets it gone only when the slide ends.
     */
    public void setPublicPanelVisible(boolean visible) {
        this.publicPanelShown = visible;
        if (visible) {
            this.publicLayout.setVisibility(0);
            this.publicLayout.animate().translationY(0.0f).setListener(null);
            return;
        }
        this.publicLayout.animate().translationY(this.publicLayout.getHeight()).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                CapturePlayContentFragment.this.publicLayout.setVisibility(8);
            }
        });
    }

    /**
     * Returns the capture with RESULT_OK (-1) only to a hosting VideoPlayerActivity, so the caller
     * sees the latest counts. The detail's reaction list is first copied onto the capture.
     */
    public void setResultWithCapture() {
        Activity activity = getActivity();
        if (activity != null && (activity instanceof VideoPlayerActivity)) {
            Intent intent = new Intent();
            CaptureDetailItem captureDetailItem2 = this.captureDetailItem;
            if (captureDetailItem2 != null) {
                this.captureItem.setReactionStatsList(captureDetailItem2.getReactionStatsList());
            }
            intent.putExtra("extra_capture", this.captureItem);
            activity.setResult(-1, intent);
        }
    }

    /**
     * Handles the buttons wired in onCreateView and drops rapid repeat clicks. Each share button
     * logs capture_share with its service, using "when" = viewing for the top button and published
     * for the public panel buttons, and then shares the capture's share text.
     */
    @Override
    public void onClick(View view) {
        CaptureItem captureItem2;
        if (!ViewUtil.isRapidClick(view)) {
            int id = view.getId();
            if (id == R.id.capture_play_original_play) {
                CaptureItem captureItem3 = this.captureItem;
                if (captureItem3 != null) {
                    // -1 plays the original movie from its default position
                    long startPosition = -1;
                    // The start point is parsed to seconds and scaled to milliseconds; if
                    // parseSeconds returns 90, playback starts at 90000.
                    if (!TextUtils.isEmpty(captureItem3.getCapture().getMovieStartPoint())) {
                        startPosition = CoroutineUtils.parseSeconds(captureItem3.getCapture().getMovieStartPoint()) * 1000L;
                    }
                    VideoPlayerActivity.LaunchBuilder launchBuilder = new VideoPlayerActivity.LaunchBuilder(captureItem3.getMovie().getMovieId());
                    launchBuilder.startPosition = startPosition;
                    launchBuilder.start(getActivity());
                }
                return;
            } else if (id != R.id.capture_play_option) {
                if (id == R.id.capture_play_public_facebook) {
                    Bundle bundle = new Bundle();
                    bundle.putString("sns", "facebook");
                    bundle.putString("when", "published");
                    AnalyticsUtil.sendEvent("capture_share", bundle);
                    ToastUtil.shareToFacebook(this.captureItem.getCapture().getShareText());
                    return;
                } else if (id == R.id.capture_play_twitter) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("sns", "twitter");
                    bundle2.putString("when", "viewing");
                    AnalyticsUtil.sendEvent("capture_share", bundle2);
                    ToastUtil.shareToTwitter(this.captureItem.getCapture().getShareText(), null);
                    return;
                } else if (id == R.id.capture_play_public_twitter) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("sns", "twitter");
                    bundle3.putString("when", "published");
                    AnalyticsUtil.sendEvent("capture_share", bundle3);
                    ToastUtil.shareToTwitter(this.captureItem.getCapture().getShareText(), null);
                    return;
                } else if (id == R.id.capture_play_public_line) {
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("sns", "line");
                    bundle4.putString("when", "published");
                    AnalyticsUtil.sendEvent("capture_share", bundle4);
                    ToastUtil.shareToLine(this.captureItem.getCapture().getShareText());
                    return;
                } else if (id == R.id.capture_play_public_other) {
                    Bundle bundle5 = new Bundle();
                    bundle5.putString("sns", "others");
                    bundle5.putString("when", "published");
                    AnalyticsUtil.sendEvent("capture_share", bundle5);
                    ToastUtil.shareText(this.captureItem.getCapture().getShareText());
                    return;
                } else if (id == R.id.capture_play_public_close) {
                    setPublicPanelVisible(false);
                    return;
                } else {
                    return;
                }
            }
            // The sheet ids 0, 1 and 2 must match the which values that CaptureOptionClickListener
            // handles. Share is offered only for a public capture, and edit and delete only when
            // the capture's channel is the viewer's own.
            if (this.captureItem != null && (captureItem2 = this.captureItem) != null) {
                com.cocosw.bottomsheet.BottomSheet.Builder optionDialog = new com.cocosw.bottomsheet.BottomSheet.Builder(getActivity());
                if (!isCaptureHidden()) {
                    optionDialog.sheet(0, R.string.share);
                }
                if (captureItem2.getCaptureChannel().isMe()) {
                    optionDialog.sheet(1, R.string.edit_capture);
                    optionDialog.sheet(2, R.string.delete_capture);
                }
                optionDialog.listener(new CaptureOptionClickListener(this));
                optionDialog.show();
            }
        }
    }

    /**
     * Fills the views from captureItem and adds child fragments. It returns at once without a
     * capture or before the view exists, because it writes to fields set in onCreateView. It can
     * run more than once: child fragments already present are kept, and the prompt and curtain
     * steps act only on a change.
     */
    public void bindCapture() {
        CaptureItem captureItem2 = this.captureItem;
        if (captureItem2 != null && this.isViewCreated) {
            CaptureDataItem capture = captureItem2.getCapture();
            Game game = captureItem2.getGame();
            Movie legacyMovie = captureItem2.getMovie().toMovie();
            final UserV5Item captureChannel = captureItem2.getCaptureChannel();
            UserV5Item channel = captureItem2.getMovie().getChannel();
            // The top share and tint buttons appear only for a public capture.
            ViewUtil.setVisible(this.twitterButton, !isCaptureHidden());
            ViewUtil.setVisible(this.binding.tintButton, !isCaptureHidden());
            this.titleView.setText(captureItem2.getTitle());
            this.gameView.setText(game.getTitle());
            this.authorView.setText(ResourceUtil.getString(R.string.author) + " : " + captureChannel.getNickname());
            this.authorView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A positive recxuser id opens the author's page with the cached user, or with
                    // a new user holding only that id. Any other id only logs an error.
                    long recxuserId = captureChannel.getRecxuserId();
                    User user;
                    if (recxuserId > 0) {
                        user = UserCache.getInstance().usersById.get(recxuserId);
                        if (user == null) {
                            user = new User();
                            user.setUserId(recxuserId);
                        }
                    } else {
                        user = null;
                    }
                    if (user != null) {
                        VideoPrefs.hasBitrate(user.getUserId());
                    }
                    Activity activity = CapturePlayContentFragment.this.getActivity();
                    if (activity != null && user != null) {
                        Intent intent = new Intent(activity, UserDetailActivity.class);
                        intent.putExtra("extra_user", user);
                        intent.putExtra("extra_tab_select", 2);
                        intent.putExtra("extra_disabled_team", false);
                        activity.startActivity(intent, null);
                    } else {
                        DebugLog.error(UserDetailActivity.TAG, "start error - activity is null!");
                    }
                }
            });
            String publishedAt = capture.getPublishedAt();
            String separator = "";
            // Without a publish time, the time view is cleared using the still-empty separator.
            if (publishedAt != null) {
                this.timeView.setText(new StringBuilder("\u30fb").append(CoroutineUtils.formatDate(capture.getPublishedAt())).toString());
            } else {
                this.timeView.setText(separator);
            }
            this.originalTitleView.setText(legacyMovie.getMetaData());
            this.originalUserNameView.setText(channel.getNickname());
            // The viewer line is shown only when the movie has any views; its text is set either
            // way.
            ViewUtil.setVisible(this.originalViewersView, legacyMovie.getViews() > 0);
            if (legacyMovie.isLiveOnAir()) {
                TextView textView = this.originalViewersView;
                long liveViews = legacyMovie.getLiveViews();
                // these languages write the count and its label without a space
                if (!DisplayUtil.isSimplifiedChinese() && !DisplayUtil.isKorean() && !DisplayUtil.isJapanese()) {
                    separator = " ";
                }
                // With 1200 live views in an English locale, this gives formatCount(1200), a space
                // and the live_views text in vermillon. A movie that is not live shows the
                // view_count label, a space, then the count.
                textView.setText(CoroutineUtils.formatCount(liveViews) + separator + ResourceUtil.getString(R.string.live_views));
                this.originalViewersView.setTextColor(ResourceUtil.getColor(R.color.vermillon));
            } else {
                this.originalViewersView.setText(ResourceUtil.getString(R.string.view_count) + " " + CoroutineUtils.formatCount(legacyMovie.getViews()));
                this.originalViewersView.setTextColor(ResourceUtil.getColor(R.color.font_third));
            }
            // The chat fragment is added only once. onCreateView recovers an existing one by the
            // "chat_fragment" tag, so a recreated fragment does not add a second.
            if (this.chatFragment == null) {
                long movieId = captureItem2.getMovie().getMovieId();
                String id = captureItem2.getMovie().getId();
                Bundle bundle = new Bundle();
                bundle.putLong("extra_movie_id", movieId);
                bundle.putString("extra_movie_identify_id", id);
                bundle.putBoolean("extra_is_scroll_lock", true);
                VideoChatFragment chatFragment2 = new VideoChatFragment();
                chatFragment2.setArguments(bundle);
                this.chatFragment = chatFragment2;
                FragmentManager childFragmentManager = getChildFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = childFragmentManager.beginTransaction();
                transaction.add(this.chatFragment, "chat_fragment");
                transaction.commit();
            }
            // With a playlist id the content container holds a PlaylistFragment, otherwise a
            // CapturePlayFragment; one already found in the container is reused and not replaced.
            this.playlistId = getArguments() != null ? getArguments().getString("extra_playlist_id") : null;
            String currentPlaylistId = this.playlistId;
            if (currentPlaylistId != null) {
                PlaylistFragment playlistFragment = findChildFragment(R.id.capture_play_scroll_content_container, PlaylistFragment.class);
                if (playlistFragment == null) {
                    PlaylistFragment playlistFragment2 = new PlaylistFragment();
                    playlistFragment2.setArguments(androidx.core.os.BundleKt.bundleOf(new kotlin.Pair<>("capture_item", captureItem2), new kotlin.Pair<>("playlist_id", currentPlaylistId)));
                    FragmentManager childFragmentManager2 = getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction2 = childFragmentManager2.beginTransaction();
                    transaction2.replace(R.id.capture_play_scroll_content_container, playlistFragment2, null);
                    transaction2.commit();
                }
            } else {
                this.captureListFragment = findChildFragment(R.id.capture_play_scroll_content_container, CapturePlayFragment.class);
                if (this.captureListFragment == null) {
                    CapturePlayFragment capturePlayFragment = new CapturePlayFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("extra_capture_item", captureItem2);
                    capturePlayFragment.setArguments(bundle2);
                    this.captureListFragment = capturePlayFragment;
                    FragmentManager childFragmentManager3 = getChildFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction3 = childFragmentManager3.beginTransaction();
                    transaction3.replace(R.id.capture_play_scroll_content_container, this.captureListFragment, null);
                    transaction3.commit();
                }
            }
            // The flag is cleared before the panel is shown, so it opens only once even when
            // bindCapture runs again after a reaction or the arguments are restored.
            if (getArguments() != null && getArguments().getBoolean("extra_is_notify_capture_public")) {
                getArguments().putBoolean("extra_is_notify_capture_public", false);
                setPublicPanelVisible(true);
            }
            CaptureDetailItem captureDetailItem2 = this.captureDetailItem;
            // The detail's list is preferred because ReactionPostCallback writes new counts into
            // it.
            List<ReactionItem> reactionStatsList = captureDetailItem2 != null ? captureDetailItem2.getReactionStatsList() : captureItem2.getReactionStatsList();
            this.reactionView.setReactions(reactionStatsList);
            this.reactionPalette.setCaptureReactions(reactionStatsList);
            // hasReacted ends true as soon as any reaction is marked as the viewer's; with none
            // marked, or an empty list, the prompt is shown.
            boolean hasReacted = true;
            Iterator<ReactionItem> it = this.reactionView.reactions.iterator();
            while (true) {
                if (!it.hasNext()) {
                    hasReacted = false;
                    break;
                } else if (it.next().isReaction()) {
                    break;
                }
            }
            boolean showAppeal = !hasReacted;
            // Because this acts only on a change, the thank-you toast appears just when the prompt
            // goes away, for example after a first post. A first bind of an already reacted
            // capture shows no toast, since the field starts false.
            if (this.reactionAppealShown != showAppeal) {
                this.reactionAppealShown = showAppeal;
                if (showAppeal) {
                    this.reactionAppealLayout.setVisibility(0);
                    // X offsets of 0 relative to self and an absolute Y offset of 10dp, repeated
                    // forever in reverse mode, bob the icon down and back every 600 ms.
                    TranslateAnimation translateAnimation = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, 0.0f, 0, DisplayUtil.dpToPx(10.0f));
                    translateAnimation.setDuration(600);
                    translateAnimation.setRepeatCount(-1);
                    translateAnimation.setRepeatMode(2);
                    this.reactionAppealIcon.setAnimation(translateAnimation);
                    this.reactionAppealText.setText(VideoPrefs.isAutoPlayEnabled() ? R.string.reaction_appeal_normal : R.string.reaction_appeal_no_login);
                    this.reactionAppealLayout.setVisibility(0);
                } else {
                    this.reactionAppealIcon.clearAnimation();
                    this.reactionAppealLayout.setVisibility(8);
                    Toast.makeText(ResourceUtil.context, R.string.thank_done, 0).show();
                }
            }
            // The curtain made visible in onCreateView fades out on the first bind and is set gone
            // when the fade ends.
            if (ViewUtil.isVisible(this.curtainView)) {
                this.curtainView.animate().alpha(0.0f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animator) {
                        super.onAnimationEnd(animator);
                        CapturePlayContentFragment.this.curtainView.setVisibility(8);
                    }
                });
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The player hands over the capture and its detail in the arguments.
        if (getArguments() != null) {
            captureItem = (CaptureItem) getArguments().getSerializable("extra_capture_item");
            captureDetailItem = (CaptureDetailItem) getArguments().getSerializable("extra_capture_detail_item");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        bindCapture();
    }

    /**
     * Inflates the layout, stores every view field and wires the listeners; this must happen
     * before bindCapture, which writes to these fields. The touch-blocking listeners keep touches
     * on the bottom layout and the loading overlay from reaching the views behind them.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        CapturePlayBinding capturePlayBinding = (CapturePlayBinding) androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_capture_play_content, viewGroup, false);
        this.binding = capturePlayBinding;
        View view = capturePlayBinding.getRoot();
        capturePlayBinding.tintButton.setOnClickListener(new ShareClickListener(this));
        this.chatFragment = (VideoChatFragment) getChildFragmentManager().findFragmentByTag("chat_fragment");
        view.findViewById(R.id.capture_play_bottom_layout).setOnTouchListener(new TouchBlockListener());
        AppBarLayout appBarLayout = (AppBarLayout) view.findViewById(R.id.capture_play_content_appbar);
        this.loadingView = view.findViewById(R.id.capture_play_content_loading);
        this.loadingView.setOnTouchListener(new TouchBlockListener());
        this.curtainView = view.findViewById(R.id.capture_play_content_curtain);
        this.titleView = (TextView) view.findViewById(R.id.capture_play_title);
        this.gameView = (TextView) view.findViewById(R.id.capture_play_game);
        this.authorView = (TextView) view.findViewById(R.id.capture_play_author);
        this.timeView = (TextView) view.findViewById(R.id.capture_play_time);
        this.originalTitleView = (TextView) view.findViewById(R.id.capture_play_original_title);
        this.originalUserNameView = (TextView) view.findViewById(R.id.capture_play_original_user_name);
        this.originalViewersView = (TextView) view.findViewById(R.id.capture_play_original_viewers);
        this.reactionView = (ReactionView) view.findViewById(R.id.capture_play_reactions);
        // Taps in the reaction row can post or delete, while taps in the palette can only post.
        this.reactionView.setReactionListener(new ReactionSelectHandler(this));
        this.reactionPaletteLine = view.findViewById(R.id.capture_play_reaction_palette_line);
        this.reactionPaletteLine.setVisibility(8);
        this.reactionPalette = (ReactionPaletteView) view.findViewById(R.id.capture_play_reaction_palette);
        this.reactionPalette.setVisibility(8);
        this.reactionPalette.setReactionPaletteListener(new ReactionPaletteView.ReactionPaletteListener() {
            @Override
            public void onReactionTouch(ReactionItem reactionItem) {
                if (reactionItem != null) {
                    CapturePlayContentFragment.postReaction(CapturePlayContentFragment.this, reactionItem);
                }
            }
        });
        this.publicLayout = view.findViewById(R.id.capture_play_public_layout);
        this.publicPanelShown = false;
        // once laid out, park the public panel below its own height until it is shown
        this.publicLayout.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // The listener removes itself, so the panel is parked only on the first draw. If a
                // show was already requested, as bindCapture can do from onViewCreated, the panel
                // is left where it is.
                CapturePlayContentFragment.this.publicLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                if (CapturePlayContentFragment.this.publicPanelShown) {
                    return true;
                }
                View layout = CapturePlayContentFragment.this.publicLayout;
                layout.setTranslationY(layout.getHeight());
                CapturePlayContentFragment.this.publicLayout.setVisibility(8);
                return true;
            }
        });
        this.twitterButton = view.findViewById(R.id.capture_play_twitter);
        this.reactionAppealLayout = view.findViewById(R.id.capture_play_reaction_appeal_layout);
        this.reactionAppealText = (TextView) view.findViewById(R.id.capture_play_reaction_appeal_text);
        this.reactionAppealIcon = view.findViewById(R.id.capture_play_reaction_appeal_icon);
        this.reactionAppealLayout.setVisibility(8);
        view.findViewById(R.id.capture_play_twitter).setOnClickListener(this);
        view.findViewById(R.id.capture_play_option).setOnClickListener(this);
        view.findViewById(R.id.capture_play_original_play).setOnClickListener(this);
        view.findViewById(R.id.capture_play_public_facebook).setOnClickListener(this);
        view.findViewById(R.id.capture_play_public_twitter).setOnClickListener(this);
        view.findViewById(R.id.capture_play_public_line).setOnClickListener(this);
        view.findViewById(R.id.capture_play_public_other).setOnClickListener(this);
        view.findViewById(R.id.capture_play_public_close).setOnClickListener(this);
        // The controllers are created after the views are found, so the reaction and delete paths
        // always have them once the view exists.
        this.captureActionPresenter = new CaptureController(this);
        this.reactionPresenter = new MultiContextController(this);
        // The curtain covers the content until bindCapture fades it out, and the loading overlay
        // starts hidden.
        this.curtainView.setVisibility(0);
        setLoadingVisible(false);
        return view;
    }

    /**
     * Detaches this fragment's handlers from the reaction views. onDestroyView drops only the
     * binding, so these view fields are still set here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DebugLog.trace("CapturePlayContentFragment", "onDestroy");
        this.reactionView.setReactionListener(null);
        this.reactionPalette.setReactionPaletteListener(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    /**
     * Forwards the message to the alert callbacks when any are attached; otherwise the message is
     * dropped.
     */
    @Override
    public void showMessage(String str) {
        AlertCallbacks alertCallbacks = getAlertCallbacks();
        if (alertCallbacks != null) {
            alertCallbacks.onMessageChanged(str);
        }
    }

    /**
     * Hands out the chat fragment, which stays null until onCreateView or bindCapture sets it.
     */
    @Override
    public Fragment getFragment() {
        return this.chatFragment;
    }

    /**
     * Chat touches and scrolls are passed to the chat fragment; without one, both report false.
     */
    public boolean onChatTouch(ViewGroup viewGroup) {
        VideoChatFragment videoChatFragment = this.chatFragment;
        return videoChatFragment != null && videoChatFragment.onChatTouch(viewGroup);
    }

    public boolean onChatScroll(ViewGroup viewGroup) {
        VideoChatFragment videoChatFragment = this.chatFragment;
        return videoChatFragment != null && videoChatFragment.onChatScroll(viewGroup);
    }
}
