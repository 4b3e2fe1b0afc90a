/*
 * Sits between the player, reached through VideoControlListener, and the overlay views. The player
 * pushes state in through setters and the show methods, and most of them end in updateViews, which
 * works out every control's visibility from the shared flags. Taps come back through onClick and
 * the time bar's scrub listener. These call the listener, or cast it to VideoPlayerView for
 * actions only that class has. A main-looper handler runs hideTask to fade the controls while
 * playing. markReady clears the handler, the seek animator and the listener, and after that every
 * click is ignored.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

import app.account.ImageUtil;
import app.account.ViewUtil;
import app.fenronor.video.listeners.ChatModeratorDialogListener;
import app.fenronor.video.listeners.ControllerClickListener;
import app.fenronor.video.listeners.ControllerFadeOutListener;
import app.fenronor.video.listeners.ControlsFadeAnimatorUpdater;
import app.fenronor.video.listeners.ControlsFadeListener;
import app.fenronor.video.listeners.ControlsPreDrawListener;
import app.fenronor.video.listeners.PinChatBroadcastAction;
import app.fenronor.video.listeners.PinChatDirectAction;
import app.fenronor.video.listeners.PinChatOpenAction;
import app.fenronor.video.listeners.PlayAccessGate;
import app.fenronor.video.listeners.PremiumAppealTitleAction;
import app.legacy.navigation.BaseRelativeView;
import app.player.history.PlayerHistory;
import app.player.option.PlayerOptionFragment;
import app.playlist2.PlaylistSummary;
import app.video.pin.PlaybackController;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.player.FixDefaultTimeBar;

/**
 * The controls drawn over the player: play/pause, the time bar and times, live viewer count,
 * quality and playback rate, DVR, capture, screen size, the moderator notice and, in full
 * screen, the chat buttons and the recommendation panel. Actions go to the
 * {@link VideoControlListener} (the {@link VideoPlayerView}).
 */
public class VideoControllerView extends BaseRelativeView implements View.OnClickListener {

    /** Controls hide themselves after this long while playing. */
    public static final long HIDE_DELAY = 3000L;
    /** How long the time text runs to a seek target. */
    public static final long SEEK_ANIMATION_DURATION = 300L;

    /** What the controls ask of the player. */
    public interface VideoControlListener {
        void play();

        void pause();

        boolean isPlaying();

        boolean requestSeek(long position);

        void setScreenOnOff(boolean isOn);

        void onClickClose();

        void onClickScreenSize();
    }

    /**
     * Null before setVideoControlListener and after markReady; onClick and scheduleHide both check
     * for null before using it.
     */
    public VideoControlListener controlListener;
    public MoviePlayPage moviePlayPage;
    public Movie movie;
    public PlaylistSummary playlistSummary;
    public PlayerHistory playerHistory;

    public View layout;
    public View loadingView;
    public ImageView playButton;
    public TextView currentTimeView;
    public TextView totalTimeView;
    public TextView liveCurrentTimeView;
    public TextView liveViewerCountView;
    public View liveTimeLayout;
    public FixDefaultTimeBar timeBar;
    public FixDefaultTimeBar timeBarBottom;
    public ImageView dvrButton;
    public TextView dvrChatView;
    public ImageView captureButton;
    public ImageView screenSizeButton;
    public TextView qualityBadge;
    public TextView playbackRateView;
    public TextView topText;
    public ImageView userIcon;
    public TextView userName;
    public ImageView prevButton;
    public ImageView nextButton;
    public View screenOffLoading;
    public View errorView;
    public View commentLayout;
    public TextView commentText;
    public View chatLayout;
    public View curtain;
    public View recommendContainer;

    /** The moderator notice shown over the video, or null. */
    public String chatNotice;
    public ValueAnimator seekAnimator;

    /**
     * True from showController until hideController; the hide timer, the chat visibility and the
     * layout's fade-out end action all read it.
     */
    public boolean controllerShown;
    public boolean enabledController = true;
    public boolean loaded;
    public boolean offAir;
    public boolean completed;
    public boolean hd;
    public boolean ull;
    public boolean chatEnabled;
    /**
     * The last visibility applied to the chat layout, kept so updateChatVisibility starts an
     * animation only when the wanted state changes.
     */
    public boolean chatVisible;
    public boolean zoomChat;
    public boolean seeking;
    public boolean screenOff;
    /**
     * When false the DVR button is drawn selected, which marks playback as behind the live edge.
     */
    public boolean latest = true;
    public boolean positionDvr;
    public boolean enabledDvr;
    public boolean enabledCapture;
    public boolean timeBarEnabled = true;
    public boolean timeBarShrinked;
    public boolean recommendShown;
    /**
     * Drag offset from the panel's resting place: negative pulls a closed panel up, positive
     * pushes an open one down.
     */
    public float recommendOffset;
    public long duration;
    /**
     * The last position the player reported; it is stored even while seeking so a seek animation
     * starts from it.
     */
    public long position;
    public long viewerCount;
    public float playbackRate = 1.0f;

    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted by scheduleHide; the same instance is used so removeCallbacks can cancel the pending
     * hide.
     */
    public final Runnable hideTask = new Runnable() {
        @Override
        public void run() {
            hideController();
        }
    };

    public VideoControllerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The layout is inflated straight into this view, so every findViewById below searches
        // this controller's own children.
        RelativeLayout.inflate(getContext(), R.layout.view_video_controller, this);

        layout = findViewById(R.id.video_controller_layout);
        loadingView = findViewById(R.id.video_controller_loading);
        playButton = findViewById(R.id.video_controller_play);
        currentTimeView = findViewById(R.id.video_controller_current_time);
        totalTimeView = findViewById(R.id.video_controller_total_time);
        liveCurrentTimeView = findViewById(R.id.video_controller_live_current_time);
        liveViewerCountView = findViewById(R.id.video_controller_live_viewer_count);
        liveTimeLayout = findViewById(R.id.video_controller_live_time_layout);
        timeBar = findViewById(R.id.video_controller_time_bar);
        timeBarBottom = findViewById(R.id.video_controller_time_bar_bottom);
        dvrButton = findViewById(R.id.video_controller_dvr);
        dvrChatView = findViewById(R.id.video_controller_dvr_chat);
        captureButton = findViewById(R.id.video_controller_capture);
        screenSizeButton = findViewById(R.id.video_controller_change_screen_size);
        qualityBadge = findViewById(R.id.video_controller_quality_setting_hd_icon);
        playbackRateView = findViewById(R.id.video_controller_playback_rate);
        topText = findViewById(R.id.video_controller_top_text);
        userIcon = findViewById(R.id.video_controller_user_icon);
        userName = findViewById(R.id.video_controller_user_name);
        prevButton = findViewById(R.id.video_controller_prev);
        nextButton = findViewById(R.id.video_controller_next);
        screenOffLoading = findViewById(R.id.video_controller_screen_off_loading);
        errorView = findViewById(R.id.video_controller_error);
        commentLayout = findViewById(R.id.video_controller_comment);
        commentText = findViewById(R.id.video_controller_comment_text);
        chatLayout = findViewById(R.id.video_controller_chat_layout);
        curtain = findViewById(R.id.video_controller_curtain);
        recommendContainer = findViewById(R.id.video_controller_recommend_container);

        playButton.setOnClickListener(this);
        dvrButton.setOnClickListener(this);
        captureButton.setOnClickListener(this);
        screenSizeButton.setOnClickListener(this);
        playbackRateView.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        findViewById(R.id.video_controller_quality_setting).setOnClickListener(this);
        findViewById(R.id.video_controller_rotation).setOnClickListener(this);
        findViewById(R.id.video_controller_comment_close).setOnClickListener(this);
        findViewById(R.id.video_controller_chat_input).setOnClickListener(this);
        findViewById(R.id.video_controller_chat_stamp).setOnClickListener(this);
        findViewById(R.id.video_controller_chat_yell).setOnClickListener(this);
        findViewById(R.id.video_controller_floating).setOnClickListener(this);
        // The two back buttons go to ControllerClickListener instead of onClick, so they are not
        // routed through onClick's rapid-click and listener checks.
        findViewById(R.id.video_controller_back).setOnClickListener(new ControllerClickListener(this));
        findViewById(R.id.video_controller_error_back).setOnClickListener(new ControllerClickListener(this));
        layout.setOnClickListener(this);

        timeBar.setFixListener(new FixDefaultTimeBar.FixTimeListener() {
            @Override
            public void onScrubStart(FixDefaultTimeBar bar, long position, int direction) {
                // Setting seeking stops setProgress and updateCurrentTime from moving the top bar
                // under the finger, and removing the hide task keeps the controls up during the
                // drag.
                seeking = true;
                handler.removeCallbacks(hideTask);
            }

            @Override
            public void onScrubMove(FixDefaultTimeBar bar, long position, int direction, FixDefaultTimeBar.ScrubMode scrubMode) {
                // Only the texts and the bottom bar follow the thumb here, because
                // updateCurrentTime skips the top bar while seeking is true.
                updateCurrentTime(VideoControllerView.this, position);
            }

            @Override
            public void onScrubStop(FixDefaultTimeBar bar, long position, int direction, boolean canceled) {
                // Cleared before scheduleHide so the hide timer can be posted again once the drag
                // ends.
                seeking = false;
                if (!canceled && controlListener != null) {
                    // The shown time runs from the last reported player position to the chosen
                    // target; for example, from 60000 to 90000 it covers 30 seconds over 300 ms.
                    animateSeek(VideoControllerView.this.position, position);
                    controlListener.requestSeek(position);
                }
                scheduleHide();
            }
        });
        // The bottom bar only displays progress, so touch and scrubbing on it are turned off.
        timeBarBottom.touchable = false;
        timeBarBottom.scrubbable = false;

        // The moderator notice starts hidden; it is shown only once a notice arrives.
        commentLayout.getViewTreeObserver().addOnPreDrawListener(new ControlsPreDrawListener(this));
        chatLayout.setVisibility(GONE);
        recommendContainer.setVisibility(GONE);
        errorView.setVisibility(GONE);
        // Applies the starting flags (time bar on, latest, no movie) to every control before any
        // movie is set.
        updateViews();
    }

    public void setVideoControlListener(VideoControlListener listener) {
        this.controlListener = listener;
    }

    public void setMovie(MoviePlayPage moviePlayPage) {
        this.moviePlayPage = moviePlayPage;
        // A null page also clears the movie, and then updateViews treats the stream as not live.
        this.movie = moviePlayPage != null ? moviePlayPage.getMovie() : null;
        // A new movie never starts in the completed state, so the play button goes back to play or
        // pause instead of replay.
        completed = false;
        if (movie != null) {
            userName.setText(movie.getUserName());
            ImageUtil.loadChannelIcon(userIcon, movie.getUserIcon());
            topText.setText(movie.getMetaData());
            // Chat is turned on for a live or an archived live; with a null movie the earlier
            // value is kept.
            chatEnabled = movie.isLive() || movie.isArchiveLive();
        }
        updateViews();
    }

    public void setPlaylistSummary(PlaylistSummary playlistSummary) {
        this.playlistSummary = playlistSummary;
        updateViews();
    }

    public void setPlayerHistory(PlayerHistory playerHistory) {
        this.playerHistory = playerHistory;
        updateViews();
    }

    // ---- states ------------------------------------------------------------------------------

    public void showLoading() {
        loadingView.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        loadingView.setVisibility(GONE);
        // Marks that the stream has shown once; this is set even when loading ends because the
        // live went off air.
        loaded = true;
        // The curtain that covers a reload lifts once the new stream shows.
        if (curtain.getVisibility() == VISIBLE) {
            // Any running curtain animation is cancelled first so its alpha fade starts from the
            // current value.
            curtain.animate().cancel();
            curtain.animate().alpha(0f).withEndAction(new Runnable() {
                @Override
                public void run() {
                    // The curtain is only made GONE at the end of the fade, so it covers the video
                    // until it is fully transparent.
                    curtain.setVisibility(GONE);
                }
            });
        }
    }

    /** Cast connecting: loading shown and the play button hidden until the remote player answers. */
    public void showLoadingState() {
        showLoading();
        // INVISIBLE keeps the button's space in the layout so nothing shifts when it comes back.
        playButton.setVisibility(INVISIBLE);
    }

    public void showPlayButtonIfAvailable() {
        // The button stays hidden after an off-air live, because there is nothing left to play.
        if (movie != null && !offAir) {
            playButton.setVisibility(VISIBLE);
        }
    }

    public void showPlaying() {
        completed = false;
        playButton.setVisibility(VISIBLE);
        playButton.setImageResource(R.drawable.icon_player_pause);
        // Playing starts the auto-hide timer; the paused and completed states below cancel it so
        // the controls stay up.
        scheduleHide();
    }

    public void showPaused() {
        playButton.setVisibility(VISIBLE);
        playButton.setImageResource(R.drawable.icon_player_play);
        handler.removeCallbacks(hideTask);
    }

    public void showCompleted() {
        completed = true;
        playButton.setVisibility(VISIBLE);
        playButton.setImageResource(R.drawable.icon_player_replay);
        handler.removeCallbacks(hideTask);
    }

    public void showOffAir() {
        // Loading is also hidden so a spinner does not stay over a finished live.
        playButton.setVisibility(GONE);
        hideLoading();
        updateOffAir(true);
    }

    public void updateOffAir(boolean offAir) {
        this.offAir = offAir;
        if (offAir) {
            // The top text switches to the finished-live message, and the movie's metadata comes
            // back when off-air is cleared.
            topText.setText(R.string.live_finished);
        } else if (movie != null) {
            topText.setText(movie.getMetaData());
        }
        updateViews();
    }

    /** Follows the cast / pop-up controller state. */
    public void updatePlaybackState() {
        PlaybackController playback = PlaybackController.getInstance();
        // Only an active playback controller changes the play and loading state; updateViews still
        // runs when it is inactive.
        if (playback.isActive()) {
            // Completion is checked before playing, so a finished stream shows replay even if it
            // still reports playing.
            if (playback.isPlaybackComplete()) {
                showCompleted();
            } else if (playback.isPlaying()) {
                showPlaying();
            } else {
                showPaused();
            }
            if (playback.loading) {
                showLoading();
            } else {
                hideLoading();
            }
        }
        updateViews();
    }

    public void showController(boolean animated) {
        // Disabled controls and the screen-off mode both block showing, and the call then leaves
        // every flag as it was.
        if (!enabledController || screenOff) {
            return;
        }
        controllerShown = true;
        layout.setVisibility(VISIBLE);
        // Cancels a running fade-out so its end action cannot hide the layout right after this
        // show.
        layout.animate().cancel();
        if (animated) {
            layout.setAlpha(0f);
            layout.animate().alpha(1f).setDuration(200L);
        } else {
            layout.setAlpha(1f);
        }
        // Full-screen chat follows the controls, so showing them can bring the chat in.
        updateChatVisibility();
        scheduleHide();
    }

    public void hideController() {
        // The pending timer is removed so a manual hide does not leave a second hide waiting.
        handler.removeCallbacks(hideTask);
        controllerShown = false;
        layout.animate().cancel();
        layout.animate().alpha(0f).setDuration(200L).withEndAction(new Runnable() {
            @Override
            public void run() {
                // A showController during the 200 ms fade sets the flag back, and the layout then
                // stays visible.
                if (!controllerShown) {
                    layout.setVisibility(INVISIBLE);
                }
            }
        });
        updateChatVisibility();
    }

    public final void scheduleHide() {
        // Removing first keeps at most one pending hide, so each call restarts the full 3000 ms
        // count.
        handler.removeCallbacks(hideTask);
        // Nothing is posted when the controls are hidden, during a scrub, without a listener or
        // when playback is paused or done.
        if (controllerShown && !seeking && controlListener != null && controlListener.isPlaying()) {
            handler.postDelayed(hideTask, HIDE_DELAY);
        }
    }

    public void setEnabledController(boolean enabled) {
        enabledController = enabled;
        if (!enabled) {
            hideController();
        }
    }

    public void setEnabledCapture(boolean enabled) {
        enabledCapture = enabled;
        updateViews();
    }

    public void setEnabledDvr(boolean enabled) {
        enabledDvr = enabled;
        updateViews();
    }

    public void setLatest(boolean latest) {
        this.latest = latest;
        updateViews();
    }

    public void setPositionDvr(boolean positionDvr) {
        this.positionDvr = positionDvr;
        updateViews();
    }

    public void setScreenOff(boolean screenOff) {
        this.screenOff = screenOff;
        // The screen-off loading view is hidden whichever mode is set.
        ViewUtil.setVisible(screenOffLoading, false);
        if (screenOff) {
            // Leaving screen-off does not bring the controls back; the next tap or showController
            // does that.
            hideController();
        }
        updateViews();
    }

    public void setTimeBarMode(boolean enabled, boolean shrinked) {
        timeBarEnabled = enabled;
        timeBarShrinked = shrinked;
        updateViews();
    }

    public void setQualityBadge(boolean hd, boolean ull) {
        this.hd = hd;
        this.ull = ull;
        updateViews();
    }

    public void setPlaybackRate(float playbackRate) {
        this.playbackRate = playbackRate;
        // Trailing zeros and then a bare point are cut: 1.0 gives "x1.00", then "x1.", then "x1";
        // 1.5 gives "x1.5"; 1.25 stays "x1.25".
        playbackRateView.setText(String.format(Locale.US, "x%.2f", playbackRate).replaceAll("0+$", "").replaceAll("\\.$", ""));
    }

    public void setViewerCount(long viewerCount) {
        this.viewerCount = viewerCount;
        // Locale.US groups thousands with commas, so 12345 is shown as "12,345".
        liveViewerCountView.setText(String.format(Locale.US, "%,d", viewerCount));
    }

    public void setDuration(long duration) {
        this.duration = duration;
        timeBar.setDuration(duration);
        timeBarBottom.setDuration(duration);
        totalTimeView.setText(formatTime(duration));
    }

    public void setProgress(long position, long bufferedPosition) {
        this.position = position;
        // While the user drags or the seek animation runs, the views keep the target time instead
        // of jumping back to the old position; only the stored position is updated.
        if (seeking || seekAnimator != null) {
            return;
        }
        timeBar.setBufferedPosition(bufferedPosition);
        timeBarBottom.setBufferedPosition(bufferedPosition);
        updateCurrentTime(this, position);
    }

    public static void updateCurrentTime(VideoControllerView view, long time) {
        // The top bar is left to the user's thumb while seeking; the bottom bar and both time
        // texts always follow.
        if (!view.seeking) {
            view.timeBar.setPosition(time);
        }
        view.timeBarBottom.setPosition(time);
        view.currentTimeView.setText(formatTime(time));
        view.liveCurrentTimeView.setText(formatTime(time));
    }

    /** Runs the shown time from one position to another while the player seeks. */
    public final void animateSeek(long from, long to) {
        // A newer seek cancels the previous animation so two animators never write the time
        // together.
        if (seekAnimator != null) {
            seekAnimator.cancel();
        }
        seekAnimator = ValueAnimator.ofFloat(0f, 1f);
        seekAnimator.setDuration(SEEK_ANIMATION_DURATION);
        seekAnimator.setInterpolator(new LinearInterpolator());
        // The updater gets the start and the distance (to - from); for a seek back the distance is
        // negative.
        seekAnimator.addUpdateListener(new ControlsFadeAnimatorUpdater(this, from, to - from));
        seekAnimator.addListener(new ControlsFadeListener(this));
        seekAnimator.start();
    }

    public static String formatTime(long millis) {
        // Millis are cut to whole seconds and negative values become 0, so -500 shows "0:00".
        long seconds = Math.max(0L, millis / 1000L);
        long h = seconds / 3600L;
        long m = seconds / 60L % 60L;
        long s = seconds % 60L;
        // Hours appear only from one hour up: 3725000 ms is 3725 s, giving "1:02:05"; 65000 ms
        // gives "1:05".
        if (h > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%d:%02d", m, s);
    }

    public void refreshController() {
        updateViews();
    }

    /** Re-reads everything; called when the player state changed outside the controls. */
    public void refresh() {
        updatePlaybackState();
        updateCommentVisibility();
    }

    public void updateViews() {
        // An off-air live is treated like a recording, so it gets the total time and the full time
        // bar.
        boolean live = movie != null && movie.isLive() && !offAir;
        ViewUtil.setVisible(liveTimeLayout, live);
        ViewUtil.setVisible(totalTimeView, !live);
        // On a live the current time and the rate control appear only when playback sits behind
        // the live edge in DVR.
        ViewUtil.setVisible(currentTimeView, !live || positionDvr);
        // The full bar and the bottom bar never show together: shrinked picks the bottom bar, and
        // a live needs DVR for the full bar.
        ViewUtil.setVisible(timeBar, timeBarEnabled && !timeBarShrinked && (!live || enabledDvr));
        ViewUtil.setVisible(timeBarBottom, timeBarEnabled && timeBarShrinked);
        ViewUtil.setVisible(dvrButton, live && enabledDvr);
        dvrButton.setSelected(!latest);
        ViewUtil.setVisible(dvrChatView, live && positionDvr);
        ViewUtil.setVisible(captureButton, enabledCapture && !offAir);
        ViewUtil.setVisible(qualityBadge, hd || ull);
        // ULL takes priority over HD when both flags are set.
        qualityBadge.setText(ull ? R.string.ull : R.string.hd);
        ViewUtil.setVisible(playbackRateView, !live || positionDvr);
        ViewUtil.setVisible(prevButton, playerHistory != null && playerHistory.hasPrevious());
        ViewUtil.setVisible(nextButton, playlistSummary != null);
        screenSizeButton.setSelected(isFullScreen());
        updateChatVisibility();
    }

    public final boolean isFullScreen() {
        Activity activity = getActivity();
        // Full screen is read from the hosting VideoPlayerActivity; any other host counts as not
        // full screen.
        return activity instanceof VideoPlayerActivity && ((VideoPlayerActivity) activity).fullScreen;
    }

    // ---- moderator notice and chat -------------------------------------------------------------

    public void updateCommentVisibility() {
        // The text is set even when hidden, so the notice is ready when screen-off ends.
        boolean visible = chatNotice != null && !screenOff;
        commentText.setText(chatNotice);
        ViewUtil.setVisible(commentLayout, visible);
    }

    /** The chat over the video is shown in full screen while the controls are shown. */
    public final void updateChatVisibility() {
        // Zoomed chat stays up even when the controls are hidden; screen-off always hides it.
        boolean visible = chatEnabled && isFullScreen() && (controllerShown || zoomChat) && !screenOff;
        // Returning early when nothing changed keeps repeated calls, such as every updateViews,
        // from restarting the fade.
        if (visible == chatVisible) {
            return;
        }
        chatVisible = visible;
        chatLayout.animate().cancel();
        if (visible) {
            chatLayout.setVisibility(VISIBLE);
            // The listener is cleared so a fade-out listener left from an earlier hide does not
            // act on this fade-in.
            chatLayout.animate().alpha(1f).setListener(null);
        } else {
            chatLayout.animate().alpha(0f).setListener(new ControllerFadeOutListener(this));
        }
    }

    public void setZoomChatLayout(boolean zoom) {
        zoomChat = zoom;
        updateChatVisibility();
    }

    public boolean isSidePanelShown() {
        return chatVisible;
    }

    public void hideSidePanel(boolean animated) {
        // Both flags are reset directly so the next updateChatVisibility compares against the
        // hidden state.
        zoomChat = false;
        chatVisible = false;
        chatLayout.animate().cancel();
        if (animated) {
            chatLayout.animate().alpha(0f).setListener(new ControllerFadeOutListener(this));
        } else {
            chatLayout.setVisibility(GONE);
            // Alpha is set to 0 so a later fade-in starts from transparent.
            chatLayout.setAlpha(0f);
        }
    }

    // ---- recommendation panel ----------------------------------------------------------------

    public boolean isRecommendShown() {
        return recommendShown;
    }

    /** Drags the recommendations up from the bottom edge (dy < 0 opens). */
    public void onRecommendDrag(float dy) {
        int height = getHeight();
        // Before layout the height is 0, and there is no edge to drag from.
        if (height <= 0) {
            return;
        }
        recommendContainer.setVisibility(VISIBLE);
        // Keeps the panel's translation between 0 (open) and the height (closed): with height
        // 1000, closed, offset 0 and dy -300, it becomes clamp(700) - 1000 = -300, and the
        // translation is 700.
        recommendOffset = Math.max(0f, Math.min(height, (recommendShown ? 0f : height) + recommendOffset + dy)) - (recommendShown ? 0f : height);
        // The panel rests at the height when closed and at 0 when open, and the drag offset is
        // added to that rest position.
        recommendContainer.setTranslationY((recommendShown ? 0f : height) + recommendOffset);
    }

    /** Snaps a dragged panel open or closed at the end of the touch. */
    public void onTouchRelease() {
        // A panel that was never dragged into view has nothing to snap.
        if (recommendContainer.getVisibility() != VISIBLE) {
            return;
        }
        float y = recommendContainer.getTranslationY();
        recommendOffset = 0f;
        // Past halfway the panel opens: with height 1000, a translation of 400 opens it and 700
        // closes it.
        if (y < getHeight() / 2f) {
            recommendShown = true;
            recommendContainer.animate().translationY(0f).setListener(null);
            // The controls are hidden so they do not draw over the open panel.
            hideController();
        } else {
            hideRecommend(true);
        }
    }

    public void hideRecommend(boolean animated) {
        recommendShown = false;
        recommendOffset = 0f;
        if (animated) {
            recommendContainer.animate().translationY(getHeight()).withEndAction(new Runnable() {
                @Override
                public void run() {
                    // If the panel was opened again during the slide, it is not made GONE.
                    if (!recommendShown) {
                        recommendContainer.setVisibility(GONE);
                    }
                }
            });
        } else {
            recommendContainer.setTranslationY(getHeight());
            recommendContainer.setVisibility(GONE);
        }
    }

    // ---- clicks ------------------------------------------------------------------------------

    @Override
    public void onClick(View v) {
        // Clicks are ignored after markReady (null listener) and on quick repeat taps.
        if (controlListener == null || ViewUtil.isRapidClick(v)) {
            return;
        }
        int id = v.getId();
        Activity activity = getActivity();
        if (id == R.id.video_controller_layout) {
            if (controllerShown) {
                hideController();
            } else {
                showController(true);
            }
        } else if (id == R.id.video_controller_play) {
            // At the end of the stream the play button restarts from 0 instead of toggling.
            if (completed) {
                completed = false;
                controlListener.requestSeek(0L);
                controlListener.play();
            } else if (controlListener.isPlaying()) {
                controlListener.pause();
            } else {
                controlListener.play();
            }
        } else if (id == R.id.video_controller_change_screen_size) {
            controlListener.onClickScreenSize();
        } else if (id == R.id.video_controller_dvr) {
            // Back to the live edge.
            controlListener.requestSeek(duration);
        } else if (id == R.id.video_controller_rotation) {
            if (controlListener instanceof VideoPlayerView && movie != null) {
                ((VideoPlayerView) controlListener).setVideoRotation((movie.getOrientation() + 90) % 360);
            }
        } else if (id == R.id.video_controller_playback_rate) {
            // The rate steps by 0.25 and wraps: 1.0, 1.25, 1.5, 1.75, 2.0, then 0.5, 0.75 and back
            // to 1.0.
            float next = playbackRate >= 2.0f ? 0.5f : playbackRate + 0.25f;
            if (controlListener instanceof VideoPlayerView) {
                ((VideoPlayerView) controlListener).setPlaybackRate(next);
            }
            // The label is updated even when the listener is not a VideoPlayerView and the rate
            // was not applied.
            setPlaybackRate(next);
        } else if (id == R.id.video_controller_quality_setting) {
            if (activity instanceof FragmentActivity && controlListener instanceof VideoPlayerView) {
                PlayerOptionFragment sheet = new PlayerOptionFragment();
                android.os.Bundle args = new android.os.Bundle();
                // The options sheet reads the player state from the "data" argument, taken from
                // the player when the sheet opens.
                args.putSerializable("data", app.fenronor.video.listeners.VideoPlayerStateFactory.INSTANCE
                        .createPlayerState((VideoPlayerView) controlListener));
                sheet.setArguments(args);
                sheet.show(((FragmentActivity) activity).getSupportFragmentManager(), "player_option");
            }
        } else if (id == R.id.video_controller_capture) {
            // Capture opens only for a movie that has a capture id.
            if (movie != null && movie.getCaptureId() != null) {
                jp.co.bravolix.openrecviewapp.legacy.ui.video.capture.CaptureEditActivity.start(activity, movie.getCaptureId());
            }
        } else if (id == R.id.video_controller_prev) {
            if (activity instanceof VideoPlayerActivity) {
                ((VideoPlayerActivity) activity).historyViewModel.handleBack();
            }
        } else if (id == R.id.video_controller_next) {
            if (controlListener instanceof VideoPlayerView) {
                ((VideoPlayerView) controlListener).handlePlayFinish();
            }
        } else if (id == R.id.video_controller_comment_close) {
            if (activity != null && controlListener instanceof VideoPlayerView) {
                // Hiding the moderator notice asks for confirmation first; the OK button hands the
                // work to ChatModeratorDialogListener.
                new AlertDialog.Builder(activity)
                        .setMessage(R.string.message_confirm_hide_moderator_chat)
                        .setPositiveButton(R.string.ok, new ChatModeratorDialogListener((VideoPlayerView) controlListener))
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }
        } else if (id == R.id.video_controller_chat_input) {
            openPinChat(activity, new PinChatOpenAction(this));
        } else if (id == R.id.video_controller_chat_stamp) {
            openPinChat(activity, new PinChatBroadcastAction(this));
        } else if (id == R.id.video_controller_chat_yell) {
            openPinChat(activity, new PinChatDirectAction(this));
        } else if (id == R.id.video_controller_floating) {
            // The pop-up player needs the overlay permission; it starts once that is granted.
            if (activity instanceof VideoPlayerActivity) {
                final VideoPlayerActivity player = (VideoPlayerActivity) activity;
                player.requestOverlayPermission((dialog, which) -> player.updatePlayerMode(true, false));
            }
        }
    }

    /** Opens the chat input over the player once play access is granted. */
    public final void openPinChat(Activity activity, kotlin.jvm.functions.Function0 action) {
        // The chat actions need VideoPlayerActivity both for the gate and for the premium appeal
        // title.
        if (!(activity instanceof VideoPlayerActivity)) {
            return;
        }
        // The action runs here only when the gate grants access at once; otherwise it is handed to
        // the gate together with the appeal action.
        if (PlayAccessGate.requestPlayAccess(activity, movie, new PremiumAppealTitleAction((VideoPlayerActivity) activity), action)) {
            action.invoke();
        }
    }

    @Override
    public void markReady() {
        // A null token removes every pending callback and message, not only hideTask.
        handler.removeCallbacksAndMessages(null);
        if (seekAnimator != null) {
            seekAnimator.cancel();
            seekAnimator = null;
        }
        // With the listener gone, onClick and scheduleHide stop talking to the player.
        controlListener = null;
    }

    @Override
    public void onDetachedFromWindow() {
        // A pending hide is dropped so it cannot run on a detached view.
        handler.removeCallbacks(hideTask);
        super.onDetachedFromWindow();
    }
}
