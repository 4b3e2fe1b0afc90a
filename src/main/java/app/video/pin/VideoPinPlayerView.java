/*
 * A small video player view that wraps an ExoVideoView, chooses the stream URL and quality for a
 * movie, and drives a tap-to-toggle controller overlay. setMovie stores the movie, start position
 * and capture limits, then bindQualityData hands a source to the video view. The view's
 * VideoListener callbacks (prepared, seek, play, pause, progress, completion, error) then update
 * the play button, loading bar and the shared PlaybackController singleton. Capture movies are
 * held inside a min/max window derived from their capture data. The play, video and chat buttons
 * forward commands to VideoPinControllerService as intents, and markReady saves the position and
 * releases the player and network receivers once.
 */
package app.video.pin;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.account.DebugLog;
import app.chat.model.VideoItem;
import app.legacy.navigation.BaseRelativeView;
import app.account.NetworkWatch;
import app.account.NetworkWatchStateCallback;
import app.account.VideoUtil;
import app.account.ViewUtil;
import app.bridge.YellBridge;
import app.movie.MovieModule;
import app.movie.mapper.MovieMapper;
import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;
import app.playlist2.PlaylistSummary;
import app.player.exo.ExoVideoPlayer;
import app.player.exo.PlaybackPositionStore;
import app.player.exo.PlayerEventDispatch;
import app.player.exo.VideoQuality.QualityOption;

import java.io.IOException;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.CaptureDataItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.ui.ExternalStartActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinControllerService;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.player.ExoVideoView;

public class VideoPinPlayerView extends PinAttachView implements ExoVideoView.VideoListener, View.OnClickListener {
    /**
     * Tracks window attachment; it is set and cleared by onAttachedToWindow and
     * onDetachedFromWindow and reported by isAttached.
     */
    public boolean attached2;
    public ImageView playButton;
    public NetworkWatch stateMachine;
    /**
     * When true, the next prepared onVideoPlay pauses at once. resetData sets it from the player
     * state before a rebind, so a paused video stays paused.
     */
    public boolean wasPaused;
    public Movie movie = null;
    /**
     * Set by handlePrepared and cleared whenever new data is bound. It gates controller showing,
     * play handling and progress handling.
     */
    public boolean prepared = false;
    /**
     * Capture window in milliseconds. When both bounds are 0 there is no limit (see
     * hasPositionLimits).
     */
    public long minPosition = 0L;
    public long maxPosition = 0L;
    /**
     * Millisecond position to start from once prepared; onVideoPrepared uses it once and then
     * zeroes it.
     */
    public long resumePosition = 0L;
    /**
     * When true, bindQualityData requests quality index 100 and prefers a non-empty audio URL.
     */
    public boolean audioOnly = false;
    /**
     * Makes the controller appear automatically only on the first prepared play.
     */
    public boolean initialControlsShown = false;
    /**
     * While true, showController never makes the controller visible.
     */
    public boolean controllerPinned = false;
    public ExoVideoView videoView = null;
    public ProgressBar loadingBar = null;
    public View controllerView = null;
    public View curtainView = null;
    public TextView infoText = null;
    public ImageView toggleVideoButton = null;
    public ImageView toggleChatButton = null;
    /**
     * Event time of the last down event, used by onTouchEvent to tell a short tap from a long
     * press.
     */
    public long touchDownTime = 0;
    public NetworkWatch.NetworkWatchState networkState = NetworkWatch.NetworkWatchState.DISCONNECTED;
    /**
     * Snapshot of networkState taken each time playback is prepared.
     */
    public NetworkWatch.NetworkWatchState lastNetworkState = null;
    // Hides the controller once it has been idle while the video keeps playing.
    public Runnable autoHideRunnable = new Runnable() {
        @Override
        public void run() {
            VideoPinPlayerView videoPinPlayerView = VideoPinPlayerView.this;
            // Hides only while the ready flag from the parent class (set by markReady) is false
            // and the video is actually playing.
            if (!videoPinPlayerView.ready && videoPinPlayerView.videoView.isPlaying()) {
                VideoPinPlayerView.this.hideController(true);
            }
        }
    };

    /**
     * Builds the network watcher, inflates the layout, looks up the child views and routes the
     * controller buttons to onClick. The receivers registered at the end are unregistered in
     * markReady.
     */
    public VideoPinPlayerView(Context context) {
        super(context, null, 0);
        NetworkChangeHandler networkChangeHandler = new NetworkChangeHandler(this);
        this.stateMachine = new NetworkWatch(new NetworkWatchStateCallback(networkChangeHandler));
        RelativeLayout.inflate(getContext(), R.layout.view_video_pin_player, this);
        ExoVideoView exoVideoView = (ExoVideoView) findViewById(R.id.video_pin_player_video);
        this.videoView = exoVideoView;
        exoVideoView.setVideoListener(this);
        ProgressBar progressBar = (ProgressBar) findViewById(R.id.video_pin_player_loading);
        this.loadingBar = progressBar;
        Context context2 = progressBar.getContext();
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(ContextCompat.getColor(context2, R.color.press)));
        ImageView imageView = (ImageView) findViewById(R.id.video_pin_player_controller_play);
        this.playButton = imageView;
        // The play button starts at level 1, the same level set whenever playback starts.
        imageView.setImageLevel(1);
        this.toggleVideoButton = (ImageView) findViewById(R.id.video_pin_player_controller_toggle_video);
        this.toggleChatButton = (ImageView) findViewById(R.id.video_pin_player_controller_toggle_chat);
        this.controllerView = findViewById(R.id.video_pin_player_controller);
        this.curtainView = findViewById(R.id.video_pin_player_curtain);
        this.infoText = (TextView) findViewById(R.id.video_controller_controller_info);
        // The chat toggle starts hidden (8 is View.GONE) until setMovie shows it for a live.
        this.toggleChatButton.setVisibility(8);
        findViewById(R.id.video_pin_player_controller_play).setOnClickListener(this);
        findViewById(R.id.video_controller_controller_floating).setOnClickListener(this);
        findViewById(R.id.video_controller_controller_close).setOnClickListener(this);
        findViewById(R.id.video_pin_player_controller_toggle_video).setOnClickListener(this);
        findViewById(R.id.video_pin_player_controller_toggle_chat).setOnClickListener(this);
        this.stateMachine.registerReceivers();
    }

    /**
     * Applies the movie orientation to the video view. For rotations that are not a multiple of
     * 180, the fit scale is computed with the content height passed before the width, to match the
     * turned frame. Example: 90 gives 90 % 180 = 90, so a fit scale is used; 180 gives 0, so the
     * scale stays 1.
     */
    private void setVideoRotation(final float rotation) {
        final float scale;
        if (Math.abs(rotation % 180.0f) != 0.0f) {
            scale = VideoUtil.getFitScale(getWidth(), getHeight(), this.videoView.getContentHeight(), this.videoView.getContentWidth());
        } else {
            scale = 1.0f;
        }
        this.videoView.setScaleX(scale);
        this.videoView.setScaleY(scale);
        this.videoView.setRotation(rotation);
    }

    /**
     * Chooses the stream URL and quality index for the current movie, passes them to the video
     * view, and then refreshes the info text. Precondition: movie is non-null.
     */
    public final void bindQualityData() {
        String str;
        boolean useDvr;
        boolean useUll;
        QualityOption currentQuality = this.movie.getCurrentQuality();
        // With no quality chosen yet, the preferred quality is adopted and stored on the movie, so
        // later rebinds reuse it.
        if (currentQuality == null) {
            currentQuality = this.movie.getPrefQuality();
            this.movie.setCurrentQuality(currentQuality);
        }
        DebugLog.trace("VideoPinPlayerView", "[P][Q]setData:" + currentQuality);
        Integer num = currentQuality.index;
        // Audio-only playback requests index 100 whatever the selected quality is.
        if (this.audioOnly) {
            num = 100;
        }
        // Source priority: a playable special trailer first, then the low-latency URL for an ull
        // quality, then the DVR URL when tracking is enabled, otherwise the plain URL. Audio URLs
        // replace the DVR or plain URL only when audio-only is on and they are non-empty.
        if (VideoUtil.isSpecialTrailerPlayable(this.movie)) {
            str = this.movie.getSpecial().getTrailerUrl();
            useDvr = false;
            useUll = false;
        } else if (currentQuality.ull) {
            useDvr = false;
            useUll = true;
            str = this.movie.getUrlUll();
        } else {
            if (PlaybackController.getInstance().trackingEnabled) {
                useDvr = true;
                str = this.movie.getUrlDvr();
                if (this.audioOnly && !TextUtils.isEmpty(this.movie.getUrlDvrAudio())) {
                    str = this.movie.getUrlDvrAudio();
                }
            } else {
                useDvr = false;
                str = this.movie.getUrl();
                if (this.audioOnly && !TextUtils.isEmpty(this.movie.getAudioUrl())) {
                    str = this.movie.getAudioUrl();
                }
            }
            useUll = false;
        }
        // An empty choice falls back to the plain URL, for example an ull quality whose ull URL is
        // empty.
        if (TextUtils.isEmpty(str)) {
            str = this.movie.getUrl();
        }
        // The setData form follows the chosen mode. DVR passes flags (false, true), an archived
        // live passes (false, false), and ULL and all other movies use the two-argument form.
        if (useDvr) {
            this.videoView.setData(str, false, true, num);
        } else if (useUll) {
            this.videoView.setData(str, num);
        } else if (this.movie.isArchiveLive()) {
            this.videoView.setData(str, false, false, num);
        } else {
            this.videoView.setData(str, num);
        }
        // A non-default rate kept by the controller is applied again after the new source is set.
        float playbackRate = PlaybackController.getInstance().getPlaybackRate();
        if (playbackRate != 1.0f) {
            setPlaybackRate(playbackRate);
        }
        // Info text example: an ull quality described as 720p playing at rate 1.5 reads as the
        // low-latency string, a space, then "720p, x1.5". At rate 1.0 the rate suffix is left out.
        QualityOption currentQuality2 = this.movie.getCurrentQuality();
        if (currentQuality2 != null) {
            StringBuilder sb = new StringBuilder();
            if (currentQuality2.ull) {
                sb.append(AppContext.context.getString(R.string.low_latency));
                sb.append(" ");
            }
            sb.append(currentQuality2.description);
            float playbackRate2 = this.videoView.getPlaybackRate();
            if (playbackRate2 != 1.0f) {
                sb.append(", x");
                sb.append(playbackRate2);
            }
            this.infoText.setText(sb.toString());
        }
    }

    /**
     * Rebinds the current movie, for example after audio-only is toggled. If playback was
     * prepared, it remembers the paused state and position, so onVideoPlay and onVideoPrepared can
     * restore them. If it was not prepared, any earlier resumePosition is kept.
     */
    public final void resetData() {
        DebugLog.trace("VideoPinPlayerView", "[P]resetData");
        if (this.prepared) {
            this.wasPaused = !this.videoView.isPlaying();
            this.resumePosition = this.videoView.getCurrentPosition();
        } else {
            this.wasPaused = false;
        }
        // Cleared so that play and progress callbacks are ignored until the new source reports
        // prepared.
        this.prepared = false;
        this.videoView.releasePlayer();
        bindQualityData();
    }

    /**
     * Final teardown that runs at most once because of the ready flag. It shares the movie, saves
     * the position of non-live videos, releases the player and unregisters the network receivers
     * registered in the constructor.
     */
    @Override
    public void markReady() {
        if (this.ready) {
            return;
        }
        YellBridge.shareMovie(this.movie);
        ExoVideoView exoVideoView = this.videoView;
        if (exoVideoView != null) {
            if (this.movie != null && !exoVideoView.isLive()) {
                PlaybackPositionStore.savePosition(this.movie, this.videoView.getCurrentPosition());
            }
            this.videoView.release();
        }
        this.stateMachine.unregisterReceivers();
        this.ready = true;
    }

    /**
     * True when either capture bound is nonzero; setMovie leaves both at 0 for non-capture movies.
     */
    public final boolean hasPositionLimits() {
        return this.minPosition > 0L || this.maxPosition > 0L;
    }

    /**
     * Marks playback prepared, snapshots the network state, reports the start to the controller
     * and hides the loading bar.
     */
    public final void handlePrepared() {
        DebugLog.trace("VideoPinPlayerView", "[P][Q]prepared in networkState:" + this.networkState);
        this.prepared = true;
        this.lastNetworkState = this.networkState;
        this.playButton.setImageLevel(1);
        PlaybackController.getInstance().startPlayer();
        setLoadingVisible(false);
        // When rotation applies, it runs after a 300 ms delay and the curtain is hidden in the
        // same step, so the frame stays covered until it is rotated. Otherwise the curtain is
        // hidden at once.
        if (!this.videoView.skipRotation && this.movie.isEnabledRotation() && this.movie.getOrientation() != 0.0f) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    VideoPinPlayerView videoPinPlayerView = VideoPinPlayerView.this;
                    videoPinPlayerView.setVideoRotation(videoPinPlayerView.movie.getOrientation());
                    VideoPinPlayerView.this.curtainView.setVisibility(8);
                }
            }, 300L);
        } else {
            this.curtainView.setVisibility(8);
        }
        DebugLog.trace("VideoPinPlayerView", "[P]prepared positionMsec:" + this.videoView.getCurrentPosition());
    }

    /**
     * Acts only on a real change, so the controller's pin-loading flag is updated once per
     * transition (0 is View.VISIBLE, 8 is View.GONE).
     */
    public final void setLoadingVisible(boolean visible) {
        if (ViewUtil.isVisible(this.loadingBar) != visible) {
            this.loadingBar.setVisibility(visible ? 0 : 8);
            PlaybackController.getInstance().setPinLoading(visible);
        }
    }

    /**
     * Restarts the 2 s idle timer. Any pending hide is removed first, so repeated calls leave a
     * single pending hide. getHandler returns null while the view is detached, and then nothing is
     * posted.
     */
    public final void scheduleAutoHide() {
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(this.autoHideRunnable);
        }
        Handler handler2 = getHandler();
        if (handler2 != null) {
            handler2.postDelayed(this.autoHideRunnable, 2000L);
        }
    }

    public Movie getMovie() {
        return this.movie;
    }

    /**
     * Starts the movie from position (ms), as the audio source when audioOnly. A capture plays
     * only its captured range, which its capture data gives in seconds.
     */
    public void setMovie(Movie movie, long position, boolean audioOnly) {
        DebugLog.trace("VideoPinPlayerView", "[P]setMovie position:" + position + ", audioOnly:" + audioOnly);
        this.movie = movie;
        this.audioOnly = audioOnly;
        // Resets per-movie state so the new source is prepared from scratch.
        this.prepared = false;
        this.wasPaused = false;
        this.resumePosition = position;
        CaptureDataItem capture = movie.isCaptureMovie() ? movie.getCaptureData() : null;
        if (capture != null) {
            // Seconds become milliseconds: a capture from 30 s to 90 s gives min 30000 and max
            // 90000.
            this.minPosition = capture.getStartTime() * 1000L;
            this.maxPosition = capture.getEndTime() * 1000L;
        } else {
            this.minPosition = 0L;
            this.maxPosition = 0L;
        }
        this.toggleChatButton.setVisibility(movie.isLive() ? 0 : 8);
        // The loading bar stays visible until prepare, play, pause or a finished seek hides it.
        setLoadingVisible(true);
        bindQualityData();
    }

    public boolean isControllerVisible() {
        return this.controllerView.getVisibility() == 0;
    }

    /**
     * Does nothing before preparation. Each call restarts the auto-hide timer, even when the
     * controller is already visible or pinned.
     */
    public void showController(boolean animate) {
        if (!this.prepared) {
            return;
        }
        scheduleAutoHide();
        if (!isControllerVisible() && !this.controllerPinned) {
            int i = 0;
            if (animate) {
                CoroutineUtils.animateVisibility(this.controllerView, true, animate ? 300 : i, null);
            } else {
                this.controllerView.setAlpha(1.0f);
                this.controllerView.setVisibility(0);
            }
        }
    }

    /**
     * Cancels any pending auto-hide first, so a stale hide cannot fire later, and returns early if
     * the controller is already hidden.
     */
    public void hideController(boolean animate) {
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(this.autoHideRunnable);
        }
        if (!isControllerVisible()) {
            return;
        }
        if (animate) {
            CoroutineUtils.animateVisibility(this.controllerView, false, animate ? 300 : 0, null);
        } else {
            this.controllerView.setVisibility(8);
        }
    }

    @Override
    public void setPinEnabled(boolean pinned) {
        if (this.controllerPinned != pinned) {
            this.controllerPinned = pinned;
            if (pinned) {
                hideController(false);
            }
        }
    }

    public void setPlaybackRate(float rate) {
        ExoVideoView exoVideoView = this.videoView;
        if (exoVideoView != null) {
            exoVideoView.setPlaybackRate(rate);
        }
    }

    public void setAudioMuted(boolean muted) {
        // The controller's adPlaying flag mirrors the mute state.
        PlaybackController.getInstance().adPlaying = muted;
        this.videoView.setMuted(muted);
    }

    public void setLiveStartPlayTime(int i) {
        this.videoView.setLiveStartPlayTime(i);
    }

    /**
     * Turns the video track off or on in the video view and its player, and tells the view's
     * listener the new HD state. When the state differs from audioOnly, it switches audio-only
     * mode and rebinds through resetData, so an audio URL can be chosen.
     */
    public void setVideoDisabled(boolean disabled) {
        ExoVideoView exoVideoView = this.videoView;
        exoVideoView.logTrace("disabledVideo: " + disabled);
        exoVideoView.videoDisabled = disabled;
        ExoVideoPlayer exoVideoPlayer = exoVideoView.player;
        if (exoVideoPlayer != null) {
            exoVideoPlayer.setVideoDisabled(disabled);
        }
        ExoVideoView.VideoListener listener = exoVideoView.listener;
        if (listener != null) {
            // HD is reported only when video is enabled and the view says it is HD.
            listener.onVideoSizeChanged(exoVideoView, exoVideoView.getCurrentPosition(), (disabled || !exoVideoView.isHd()) ? false : true);
        }
        // Level 1 marks video off and level 0 marks video on.
        this.toggleVideoButton.setImageLevel(disabled ? 1 : 0);
        if (this.audioOnly != disabled) {
            this.audioOnly = disabled;
            resetData();
        }
    }

    @Override
    public boolean isAttached() {
        return this.attached2;
    }

    @Override
    public void onVideoPrepared(ExoVideoView exoVideoView) {
        handlePrepared();
        long startPosition = Math.max(this.minPosition, this.resumePosition);
        this.resumePosition = 0L;
        DebugLog.trace("VideoPinPlayerView", "onVideoPrepared startPosition:" + startPosition);
        if (this.videoView.isLive() && !this.videoView.dvr) {
            return;
        }
        this.videoView.seekTo(startPosition);
    }

    @Override
    public void onVideoDidSeekTo(ExoVideoView exoVideoView, boolean shouldPlay) {
        setLoadingVisible(false);
        if (shouldPlay) {
            PlaybackController.getInstance().startPlayer();
        }
        if (!this.prepared) {
            handlePrepared();
        } else {
            VideoUtil.updateViewingTimeOnSeek(exoVideoView, this.movie, this.videoView.getCurrentPosition());
        }
        if (shouldPlay) {
            DebugLog.trace("VideoPinPlayerView", "[P]seekTo positionMsec:" + this.videoView.getCurrentPosition());
            this.playButton.setImageLevel(1);
            this.videoView.start();
            onVideoPlay(exoVideoView);
        }
    }

    /**
     * Forwards the first-frame event to the player event dispatcher.
     */
    public void onVideoFirstFrame(ExoVideoView exoVideoView) {
        PlayerEventDispatch.dispatchStop(this, exoVideoView);
    }

    @Override
    public void onVideoCompleted(ExoVideoView exoVideoView) {
        DebugLog.trace("VideoPinPlayerView", "[P]completed positionMsec:" + this.videoView.getCurrentPosition());
        YellBridge.addMovie(this.movie);
        PlaybackController.getInstance().onPlaybackCompleted();
        this.playButton.setImageLevel(2);
        showController(true);
        if (this.movie.isLive()) {
            VideoPinControllerService.stopPip();
        }
    }

    @Override
    public void onVideoError(ExoVideoView exoVideoView, IOException exception) {
        DebugLog.trace("VideoPinPlayerView", "[P]error positionMsec:" + this.videoView.getCurrentPosition());
        if (this.resumePosition <= 0L) {
            this.resumePosition = this.videoView.getCurrentPosition();
        }
        if (this.movie.isLiveOnAir()) {
            startPlayback();
        } else {
            pausePlayback();
        }
    }

    @Override
    public void onVideoLoading(ExoVideoView exoVideoView) {
        setLoadingVisible(true);
    }

    @Override
    public void onVideoPlay(ExoVideoView exoVideoView) {
        this.playButton.setImageLevel(1);
        if (!this.prepared) {
            return;
        }
        DebugLog.trace("VideoPinPlayerView", "[P]play positionMsec:" + this.videoView.getCurrentPosition());
        PlaybackController.getInstance().startPlayer();
        setLoadingVisible(false);
        if (!this.initialControlsShown) {
            this.initialControlsShown = true;
            showController(true);
        }
        if (this.wasPaused) {
            this.playButton.setImageLevel(0);
            this.videoView.pause();
            this.wasPaused = false;
        }
    }

    @Override
    public void onVideoPause(ExoVideoView exoVideoView) {
        DebugLog.trace("VideoPinPlayerView", "[P]pause positionMsec:" + this.videoView.getCurrentPosition());
        PlaybackController.getInstance().pausePlayer();
        this.playButton.setImageLevel(0);
        setLoadingVisible(false);
        if (this.maxPosition > 0L && this.videoView.getCurrentPosition() >= this.maxPosition) {
            this.videoView.setCompleted(true);
            onVideoCompleted(this.videoView);
        }
    }

    @Override
    public void onVideoProgress(ExoVideoView exoVideoView, long position, long duration, long bufferedPosition) {
        if (!this.prepared) {
            return;
        }
        PlaybackController.getInstance().updateProgress(position, duration, bufferedPosition);
        PlaylistSummary playlistSummary = PlaybackController.getInstance().mediaInfo;
        VideoUtil.postViewingTime(exoVideoView, this.movie, playlistSummary, position);
        if (this.maxPosition > 0L && !this.videoView.completed && this.videoView.getCurrentPosition() >= this.maxPosition) {
            pausePlayback();
            this.videoView.setCompleted(true);
            onVideoCompleted(this.videoView);
        }
    }

    @Override
    public void onVideoSizeChanged(ExoVideoView exoVideoView, long positionMsec, boolean isHd) {
        DebugLog.trace("VideoPinPlayerView", "[P]changeVideoQuality positionMsec:" + positionMsec + ", isHD:" + isHd);
        PlaybackController.PlaybackListener listener = PlaybackController.getInstance().listener;
        if (listener != null) {
            ((VideoPlayerView.PinPlayListener) listener).outer.onVideoSizeChanged(exoVideoView, positionMsec, isHd);
        }
    }

    /**
     * Only the start of buffering is relayed, as a loading event to the same outer view.
     */
    public void onBufferingChanged(ExoVideoView exoVideoView, boolean buffering) {
        PlaybackController.PlaybackListener listener = PlaybackController.getInstance().listener;
        if (listener != null && buffering) {
            ((VideoPlayerView.PinPlayListener) listener).outer.onVideoLoading(exoVideoView);
        }
    }

    /**
     * Clamps the position into the capture window when limits exist. With min 30000 and max 90000,
     * a request for 120000 seeks to 90000 and a request for 5000 seeks to 30000.
     */
    public void seekTo(long position) {
        if (hasPositionLimits()) {
            position = Math.min(Math.max(position, this.minPosition), this.maxPosition);
        }
        this.videoView.seekTo(position);
    }

    public void pausePlayback() {
        PlaybackController.getInstance().pausePlayer();
        this.playButton.setImageLevel(0);
        this.videoView.pause();
        setLoadingVisible(false);
    }

    public void startPlayback() {
        PlaybackController.getInstance().startPlayer();
        this.playButton.setImageLevel(1);
        // After completion playback restarts from the lower limit, except for an archive not yet viewed.
        if (this.videoView.completed) {
            if (!VideoUtil.isArchiveNotViewed(this.movie)) {
                this.videoView.seekTo(this.minPosition);
            }
        } else {
            this.videoView.start();
        }
        ExoVideoView exoVideoView = this.videoView;
        // Audio is unmuted only when video was turned off automatically, is still off, and the
        // controller reports the stream as not seekable.
        if (exoVideoView.videoAutoDisabled && exoVideoView.videoDisabled && !PlaybackController.getInstance().seekable) {
            setAudioMuted(false);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached2 = true;
    }

    @Override
    public void onClick(View view) {
        if (ViewUtil.isRapidClick(view)) {
            return;
        }
        int id = view.getId();
        if (id == R.id.video_pin_player_controller_play) {
            int i = VideoPinControllerService.SCREEN_MIN_SIZE;
            DebugLog.trace("VideoPinControllerService", "mediaActionTogglePlayback isServiceRunning:" + VideoPinControllerService.isServiceRunning);
            if (VideoPinControllerService.isServiceRunning) {
                Intent intent = new Intent(AppContext.context, VideoPinControllerService.class);
                intent.putExtra("extra_command", 0);
                intent.putExtra("extra_action", 0);
                ContextCompat.startForegroundService(AppContext.context, intent);
            }
            // Only the play button restarts the auto-hide timer.
            scheduleAutoHide();
        } else if (id == R.id.video_pin_player_controller_toggle_video) {
            int i2 = VideoPinControllerService.SCREEN_MIN_SIZE;
            DebugLog.trace("VideoPinControllerService", "mediaActionToggleVideo isServiceRunning:" + VideoPinControllerService.isServiceRunning);
            if (VideoPinControllerService.isServiceRunning) {
                Intent intent2 = new Intent(AppContext.context, VideoPinControllerService.class);
                intent2.putExtra("extra_command", 0);
                intent2.putExtra("extra_action", 6);
                ContextCompat.startForegroundService(AppContext.context, intent2);
            }
        } else if (id == R.id.video_pin_player_controller_toggle_chat) {
            this.toggleChatButton.setImageLevel(!PlaybackController.getInstance().pinLoading ? 1 : 0);
            int i3 = VideoPinControllerService.SCREEN_MIN_SIZE;
            DebugLog.trace("VideoPinControllerService", "mediaActionToggleChat isServiceRunning:" + VideoPinControllerService.isServiceRunning);
            if (VideoPinControllerService.isServiceRunning) {
                Intent intent3 = new Intent(AppContext.context, VideoPinControllerService.class);
                intent3.putExtra("extra_command", 0);
                intent3.putExtra("extra_action", 7);
                ContextCompat.startForegroundService(AppContext.context, intent3);
            }
        } else if (id == R.id.video_controller_controller_floating) {
            VideoPinControllerService.stopPip();
            // The extras carry the movie ids, secret key, current rate, DVR flag, capture id and
            // playlist summary, so the movie reopens in the same state.
            Intent intent4 = new Intent(AppContext.context, ExternalStartActivity.class);
            intent4.putExtra("key_media_info_movie_id", this.movie.getMovieId());
            intent4.putExtra("key_media_info_movie_identify_id", this.movie.getIdentifyId());
            intent4.putExtra("key_media_info_secret_key", this.movie.getSecretKey());
            intent4.putExtra("key_media_info_playback_rate", this.videoView.getPlaybackRate());
            intent4.putExtra("key_media_info_is_dvr", this.videoView.dvr);
            intent4.putExtra("key_media_info_capture_id", this.movie.getCaptureId());
            intent4.putExtra("key_media_info_playlist_summary", PlaybackController.getInstance().mediaInfo);
            intent4.setFlags(268435456);
            AppContext.context.startActivity(intent4);
        } else if (id == R.id.video_controller_controller_close) {
            // A null movie skips the tracking call, but pin playback still stops.
            VideoItem pinMovie = this.movie != null ? MovieMapper.toKotlinMovie(this.movie, null) : null;
            if (pinMovie != null) {
                MovieModule.analyticsTracker.getValue().trackMovieShare(pinMovie);
            }
            VideoPinControllerService.stopPip();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.attached2 = false;
    }

    // A short tap toggles the controller.
    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        // A down event (action 0) records its time. An up (1) or cancel (3) less than 300 ms later
        // counts as a tap. Every path returns false, so the event is never consumed here.
        int actionMasked = motionEvent.getActionMasked() & 255;
        if (actionMasked != 0) {
            if (actionMasked == 1 || actionMasked == 3) {
                if (motionEvent.getEventTime() - this.touchDownTime < 300) {
                    if (isControllerVisible()) {
                        hideController(true);
                    } else {
                        showController(true);
                    }
                }
                return false;
            }
            return false;
        }
        this.touchDownTime = motionEvent.getEventTime();
        return false;
    }
}
