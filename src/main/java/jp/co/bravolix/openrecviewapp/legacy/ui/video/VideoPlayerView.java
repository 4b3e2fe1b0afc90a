/*
 * Hosts the movie player: an ExoVideoView, its VideoControllerView, an AdVideoView for ads, a
 * content-rating confirmation overlay and two seek-hint views, all inflated in the constructor.
 * updateMovie picks a stream URL from the movie's current quality and loads it. The player then
 * reports back through the onVideo* callbacks, which drive the controller, resume seeks, ads and
 * the hosting VideoPlayerActivity. While PlaybackController is active (Chromecast or the pinned
 * player), most callbacks return early and PinPlayListener mirrors that player's state onto the
 * controller instead. Touches go through onInterceptTouch to a tap/scroll/fling detector or a
 * pinch detector. markReady sets ready and detaches the listeners, and most entry points return
 * early once it is set.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.android.libraries.cast.companionlibrary.cast.VideoCastManager;
import com.google.android.libraries.cast.companionlibrary.cast.callbacks.VideoCastConsumer;

import app.playlist.play.CapturePlaylistPlayViewModel;
import app.playlist.play.HandlePlayFinishAction;
import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;
import app.lib.shared.common.legacy.Styleable;
import app.bridge.YellBridge;
import app.lib.shared.common.legacy.data.log.ViewLogRepository;
import app.endpoints.VideoPrefs;
import app.legacy.navigation.BaseRelativeView;
import app.fenronor.video.listeners.CastConsumer;
import app.fenronor.video.listeners.EmptyAnimatorListener;
import app.fenronor.video.listeners.OriginalSizeAnimatorListener;
import app.fenronor.video.listeners.PremiumAppealClickListener;
import app.fenronor.video.listeners.SeekBackListener;
import app.fenronor.video.listeners.SeekForwardListener;
import app.fenronor.video.listeners.ZoomHintAnimatorListener;
import app.chat.actions.VideoChatFragment;
import app.video.info.ViewLimitDialog;
import app.video.pin.PlaybackController;
import app.player.exo.AdPlayerAdapter;
import app.player.exo.NullContentProgressProvider;
import app.player.exo.PlayPosition;
import app.player.exo.PlaybackPositionStore;
import app.player.exo.VideoQuality;
import app.account.AnalyticsUtil;
import app.account.DebugLog;
import app.account.DeviceUtils;
import app.account.DisplayUtil;
import app.account.ImageUtil;
import app.account.VideoUtil;
import app.account.ViewUtil;
import app.capture.Capture;
import app.player.history.PlayerHistory;
import app.playlist2.PlaylistSummary;
import app.support.util.Logger2;
import app.ui.alert.AlertBar;

import java.io.IOException;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.widget.TouchOwnerFrameLayout;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinControllerService;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.player.AdVideoView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.player.ExoVideoView;
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.SeekInteractionView;

/**
 * Registers itself as the player's VideoListener, the controller's VideoControlListener, the ad
 * view's callback and the confirm button's click listener, all in the constructor. It is also the
 * TouchInterceptor, and onTouchEvent routes to that same handler.
 */
public class VideoPlayerView extends BaseRelativeView implements ExoVideoView.VideoListener,
        VideoControllerView.VideoControlListener, AdVideoView.AdVideoViewCallback, View.OnClickListener, TouchOwnerFrameLayout.TouchInterceptor {

    private static final String TAG = "VideoPlayerView";

    /**
     * 100 dp converted to pixels once, when the class loads. If a drag-to-dismiss moves the view
     * farther than this from where the gesture started, onInterceptTouch closes the player.
     */
    public static final int dismissDistance = DisplayUtil.dpToPx(100.0F);

    public ExoVideoView videoView;
    public VideoControllerView controllerView;
    /**
     * Set by the second half of onVideoPrepared and read by isLive, isReady, onVideoPlay and
     * onVideoProgress. updateMovie clears it when the content rating has just been confirmed, so
     * the next prepare again counts as the first.
     */
    public boolean prepared;
    /** Set by markReady; every callback returns early afterwards. */
    public boolean ready;
    /**
     * Set to true at the end of each full prepare pass and never cleared here.
     */
    public boolean hasPrepared;
    public VideoCastConsumer castConsumer;
    public PlayerHost videoListener;
    public PlaylistSummary playlistSummary;
    public AdVideoView adView;
    public View videoLayout;
    public View confirmLayout;

    /**
     * Absolute stream positions in ms. When a range applies, the controller shows positions and
     * duration relative to seekRangeStart. For example, with 60000..120000 a player position of
     * 90000 shows as 30000 of 60000. onVideoPrepared clears both values when the end lies beyond
     * the stream duration.
     */
    public long seekRangeStart;
    public long seekRangeEnd;

    /**
     * Base scale of the video view. It is 1.0 unless the movie is rotated to landscape, in which
     * case it becomes the fit scale. Pinch zoom is clamped around it and animates back to it.
     */
    public float zoomScale;
    /**
     * Starts from styled attribute 0 and is set again by updateMovie when it reloads a stream that
     * was playing. While it is set, onVideoPrepared first seeks to the resume position and
     * finishes only when onVideoDidSeekTo calls it again.
     */
    public boolean seekOnPrepare;
    /**
     * Set when requestAdTask fires while the ad cannot be requested. onVideoPlay then issues the
     * request.
     */
    public boolean needRequestAd;
    /**
     * Chooses the 1-minute delay instead of the 10-minute one in releaseAdVideoPlayer. Each ad
     * request clears it.
     */
    public boolean adLongInterval;
    /**
     * Last absolute position in ms, written by onPositionChanged and onVideoDidSeekTo. It is the
     * base for seekBy and for applyQuality's re-seek.
     */
    public long currentTime;
    public long duration;
    /**
     * Wall-clock ms. updateMovie turns it into the elapsed time passed to setLiveStartPlayTime.
     * Zero or less means none.
     */
    public long liveStartTime;
    /**
     * Kept so the confirm button can reload with the same tag. loadMoviePage passes null, so after
     * a reload through it no ad request is made.
     */
    public String adTagUrl;
    public Movie movie;
    public MoviePlayPage moviePlayPage;
    public ViewLimitDialog noPremiumDialog;

    /**
     * movieLogSent makes logMovieView act once per view instance. castStatusUpdated records
     * whether the cast receiver has yet reported state 2 or 3.
     */
    public boolean playStarted;
    public boolean movieLogSent;
    public boolean castStatusUpdated;
    /**
     * True while the special trailer URL is loaded. It keeps updateMovie from treating a trailer
     * as resumable playback.
     */
    public boolean trailerPlaying;
    /**
     * Retry bookkeeping for DVR seeks to 0. seekTo sets and counts it, and onVideoDidSeekTo
     * re-seeks while the result lands past one second.
     */
    public boolean seekRetryPending;
    public int seekRetryCount;
    public boolean adPlayerReady;
    /**
     * Position to seek to after the next prepare, or -1 for none. switchToDvrQuality sets it
     * before a reload, and onVideoPrepared consumes it.
     */
    public long pendingSeekPosition = -1L;

    /**
     * Looks up each child view and wires it back to this view. scaleIndicator and the seek views
     * are declared near the end of the class but must be assigned here, because the gesture code
     * and applyTimeBarOffset use them.
     */
    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        RelativeLayout.inflate(getContext(), R.layout.view_video_player, this);

        videoLayout = findViewById(R.id.video_player_layout_video);

        videoView = findViewById(R.id.video_player_main_video);
        videoView.setVideoListener(this);

        controllerView = findViewById(R.id.video_player_controller);
        controllerView.setVideoControlListener(this);
        controllerView.showLoading();

        // attrs is null when the view is built in code, and seekOnPrepare then stays false.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, Styleable.VideoPlayerView);
            seekOnPrepare = typedArray.getBoolean(0, false);
            typedArray.recycle();
        }
        castConsumer = new CastConsumer(this);

        adView = findViewById(R.id.video_player_ad);
        adView.setVisibility(GONE);
        adView.setAdVideoCallback(this);

        confirmLayout = findViewById(R.id.video_player_confirm_layout);
        confirmLayout.setVisibility(GONE);
        findViewById(R.id.video_player_confirm_button).setOnClickListener(this);

        scaleIndicator = findViewById(R.id.video_player_scale_interaction_layout);
        scaleIndicator.setVisibility(GONE);

        seekPrevView = findViewById(R.id.video_player_seek_interaction_prev);
        seekPrevView.setListener(new SeekBackListener(this));

        seekNextView = findViewById(R.id.video_player_seek_interaction_next);
        seekNextView.setListener(new SeekForwardListener(this));

        zoomScale = 1.0f;
    }

    /**
     * onInterceptTouch returns true unless the screen is off, so this view consumes whole gestures
     * itself.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return onInterceptTouch(e);
    }

    public void setEnabledCapture(boolean enabled) {
        controllerView.setEnabledCapture(enabled);
    }

    /**
     * Also kept locally because viewing-time reports send it.
     */
    public void setPlaylistSummary(PlaylistSummary playlistSummary) {
        this.playlistSummary = playlistSummary;
        controllerView.setPlaylistSummary(playlistSummary);
    }

    /** The id of the watch-history entry of the movie being played; null when there is none. */
    public Long playerHistoryId;

    public void setPlayerHistoryId(Long playerHistoryId) {
        this.playerHistoryId = playerHistoryId;
    }

    public void setPlayerHistory(PlayerHistory playerHistory) {
        controllerView.setPlayerHistory(playerHistory);
    }

    public void setVideoListener(PlayerHost videoListener) {
        this.videoListener = videoListener;
    }

    /**
     * Reads the activity's fullScreen flag. Any other host counts as not full screen.
     */
    public boolean isFullScreen() {
        Activity activity = getActivity();
        if (activity != null && activity instanceof VideoPlayerActivity) {
            return ((VideoPlayerActivity) activity).fullScreen;
        }
        return false;
    }

    public void setPlaybackRate(float playbackRate) {
        DebugLog.trace(TAG, "setPlaybackRate: " + playbackRate);
        if (videoView == null) {
            return;
        }
        videoView.setPlaybackRate(playbackRate);
    }

    public float getPlaybackRate() {
        return videoView != null ? videoView.getPlaybackRate() : 1.0f;
    }

    /**
     * First half resolves the resume position and seeks. The second half records duration and
     * size, then decides between playing and pausing. When the resume seek runs, the method
     * returns and is re-entered from onVideoDidSeekTo with seekOnPrepare cleared, so the second
     * half runs once per load.
     */
    @Override
    public void onVideoPrepared(ExoVideoView view) {
        DebugLog.trace(TAG, "onVideoPrepared");

        if (ready) {
            return;
        }
        // A player with no play page only settles the controller into its playing state and hides
        // it.
        if (moviePlayPage == null) {
            controllerView.showPlaying();
            controllerView.hideLoading();
            controllerView.hideController();
            return;
        }
        if (!videoView.playerPrepared) {
            DebugLog.debug(TAG, "onVideoPrepared not prepared");
            return;
        }
        // A movie still marked on air whose stream is not live, with no playable special trailer,
        // has its on-air status set to 2.
        if (movie.isLiveOnAir() && !videoView.isLive() &&
                !VideoUtil.isSpecialTrailerPlayable(movie)) {
            movie.getMovieLive().setOnairStatus(2);
        }
        controllerView.setQualityBadge(videoView.isHd(), movie.isPlayingUll());
        // The stored position replaces the play page's one when positive, and the movie's start
        // time is a floor. For example, page 5000, stored 20000 and start 30 s give 30000.
        if (seekOnPrepare && !hasNoVideo() && !videoView.isLive()) {
            long position = movie.getPlayPositionTimeMsec();
            long startPosition = movie.getStartTime() * 1000L;
            long playTimeMapPosition = PlaybackPositionStore.getPosition(movie);
            DebugLog.trace(TAG, "onVideoPrepared position:" + position + " startPosition:" + startPosition + ", playTimeMapPosition:" + playTimeMapPosition);
            if (playTimeMapPosition > 0) {
                position = playTimeMapPosition;
            }
            if (startPosition > position) {
                position = startPosition;
            }

            // A range ending past the stream is dropped. A position outside [start, end) snaps to
            // the start, so start 60000, end 120000 and position 150000 seek to 60000.
            if (hasSeekRange()) {
                if (seekRangeEnd > view.getDuration()) {
                    seekRangeStart = 0;
                    seekRangeEnd = 0;
                } else if (position < seekRangeStart || position >= seekRangeEnd) {
                    position = seekRangeStart;
                }
            }
            // A position of 0 needs no seek and falls through to finish preparing at once.
            if (position > 0) {
                seekWithinRange(position);
                return; // SEEK_COMPLETEになってからナンヤカンヤ処理しよう
            }
        }

        // Cleared so that the re-entered call, and later prepares, skip the resume block.
        seekOnPrepare = false;
        if (pendingSeekPosition >= 0) {
            seekTo(pendingSeekPosition);
            pendingSeekPosition = -1;
        }
        hasPrepared = true;
        // Read before prepared is set, so only the first prepare since the last reset counts as
        // first.
        boolean first = !prepared;
        prepared = true;
        duration = videoView.getDuration();
        // The controller's duration is the range length when a range applies, for example 60000
        // for 60000..120000.
        if (hasSeekRange()) {
            controllerView.setDuration(seekRangeEnd - seekRangeStart);
        } else {
            controllerView.setDuration(duration);
        }
        movie.setWidth(videoView.getVideoWidth());
        movie.setHeight(videoView.getVideoHeight());
        DebugLog.trace(TAG, "onVideoPrepared isLive:" + videoView.isLive() + ", duration:" + duration);
        controllerView.setPlaybackRate(videoView.getPlaybackRate());
        controllerView.refreshController();

        // Captured before deciding below whether to start local playback.
        boolean adVisible = isAdVisible();
        controllerView.setEnabledDvr(movie.isEnabledDvrUrl());
        if (movie.isLiveOffAir()) {
            showOffAirState();
        } else {
            // Rotation is applied on the first prepare only. The runnable checks ready because the
            // view may be released within those 300 ms.
            if (first && movie.isEnabledRotation() && movie.getOrientation() != 0) {
                // 300msec待たないとセットされない環境があるのでDelayをつける
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // すでにreleaseされている場合はなにもしない
                        if (!ready) {
                            setVideoRotation(movie.getOrientation());
                        }
                    }
                }, 300);
            }

            // While PlaybackController is active the local player stays paused. Otherwise it plays
            // unless an ad is blocking or visible, in which case it pauses.
            if (PlaybackController.getInstance().isActive()) {
                videoView.pause();
            } else if (!isAdBlocking() && !adVisible) {
                if (!isPlaying()) {
                    play();
                }
            } else {
                pause();
            }
        }
        notifyActivityPrepared(first, false);
    }

    /**
     * Hands the current movie to a connected Chromecast. If the preferred quality differs,
     * applyQuality does the work and this call returns. If the receiver already has this exact URL
     * loaded, playback resumes there. Otherwise the media is loaded from the local position, and a
     * 15-second error check is armed until updateCastPlayerStatus sees the receiver reach state 2
     * or 3. Coming-soon and off-air movies are never cast.
     */
    public void readyCast() {
        DebugLog.trace(TAG, "readyCast");
        try {
            if (!VideoCastManager.getInstance().isConnected()) {
                return;
            }
            if (movie.isLiveComingSoon() || movie.isLiveOffAir()) {
                return;
            }
            // Local rendering is turned off through the activity before casting, unless it already
            // is.
            if (!isScreenOff()) {
                DebugLog.trace(TAG, "readyCast screenOff");
                Activity activity = getActivity();
                if (activity instanceof VideoPlayerActivity) {
                    ((VideoPlayerActivity) activity).requestScreenOff(true);
                }
            }
            if (applyPrefQualityIfChanged()) {
                DebugLog.trace(TAG, "readyCast changedPrefVideoQuality");
                return;
            }

            String url = movie.getSelectedQualityHlsUrl();
            // Compares the receiver's media URL with the selected quality's HLS URL to avoid
            // reloading the same stream.
            boolean playing = VideoCastManager.getInstance().isRemoteMediaLoaded() && VideoCastManager.getInstance().getRemoteMediaUrl().equals(url);

            // Routes PlaybackController events to this view's controller and switches the
            // controller into Chromecast mode for this play page.
            PlaybackController.getInstance().listener = castListener;
            PlaybackController.getInstance().setMode(PlaybackController.PlaybackMode.CHROMECAST, moviePlayPage);
            if (playing) {
                PlaybackController.getInstance().play2();
                updateCastPlayerStatus();
            } else {
                controllerView.showLoading();

                castStatusUpdated = false;
                // The position is narrowed to int for loadMedia. Integer.MAX_VALUE, used for
                // non-premium DVR, still fits.
                long position = videoView.getCurrentPosition();
                if (videoView.dvr && !ImageUtil.isPremium()) {
                    // 強制的に最新位置にするために十分に大きい値を入れる
                    position = Integer.MAX_VALUE;
                }
                boolean autoPlay = true;
                PlaybackController.getInstance().state = PlaybackController.PlaybackState.IDLE; // 再生状態を初期化する
                DebugLog.trace(TAG, "readyCast url:" + url);
                // autoPlay is always true here, so the receiver starts on load.
                VideoCastManager.getInstance().loadMedia(movie.createMediaInfo(url), autoPlay, (int) position);
                Movie tmpMovie = getMovie();
                if (tmpMovie != null) {
                    Bundle params = new Bundle();
                    params.putString("movie_id", tmpMovie.getIdentifyId());
                    params.putString("movie_title", tmpMovie.getMetaData());
                    params.putString("game_title", tmpMovie.getGameTitle());
                    AnalyticsUtil.sendEvent("chromecast_play", params);
                }
                scheduleCastErrorUpdater();
            }
        } catch (Exception e) {
            // 例外は握りつぶす
        }
    }

    /**
     * Fires 15 s after scheduleCastErrorUpdater unless updateCastPlayerStatus removed it first. It
     * asks the user only while Chromecast mode is still on. OK lowers the quality and recasts.
     * Cancel re-arms the check for another 15 s.
     */
    public Runnable castErrorUpdater = new Runnable() {
        @Override
        public void run() {
            DebugLog.trace(TAG, "CastErrorUpdater");
            if (ready) {
                return;
            }
            if (PlaybackController.getInstance().isChromecastMode()) {
                CoroutineUtils.showDialog(getActivity(),
                        R.string.fenronor_tv,
                        R.string.message_confirm_chromecast_cannot_play,
                        false,
                        R.string.change_low_quality,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // OKを押したときのアナリティクス
                                Movie tmpMovie = getMovie();
                                if (tmpMovie != null) {
                                    Bundle params = new Bundle();
                                    params.putString("action", "ok");
                                    params.putString("movie_id", tmpMovie.getIdentifyId());
                                    params.putString("movie_title", tmpMovie.getMetaData());
                                    params.putString("game_title", tmpMovie.getGameTitle());
                                    AnalyticsUtil.sendEvent("chromecast_alert", params);
                                }

                                // 低画質に変更する
                                DebugLog.trace(TAG, "[Q]changeLowQuality");
                                // With no current quality yet, the preferred one is the base for
                                // comparison.
                                VideoQuality.QualityOption currentQuality = movie.getCurrentQuality();
                                VideoQuality.QualityOption baseQuality = currentQuality == null ? movie.getPrefQuality() : currentQuality;

                                List<VideoQuality.QualityOption> qualityOptions;
                                // The candidates come from the same family as the playing stream:
                                // the ULL list only when ULL is playing and enabled for all,
                                // otherwise the normal list.
                                if (movie.isPlayingUll() && movie.isEnabledUllAll()) {
                                    qualityOptions = movie.getQualityUllList();
                                } else {
                                    qualityOptions = movie.getNormalQualityList();
                                }

                                // Picks the first listed option with a known bitrate below both
                                // the current one and 2621440, so list order decides. For example,
                                // current 0 is treated as 2621440, and [6000000, 2000000, 1000000]
                                // yields 2000000. When nothing matches, readyCast still runs with
                                // the unchanged quality.
                                long currentBitrate = baseQuality.bitrate;
                                // bitrateが取得できない場合は上限値を基準にする
                                if (currentBitrate == 0L) {
                                    currentBitrate = 2621440L;
                                }

                                // 現在より低く、上限値未満の最初の画質を選ぶ
                                for (VideoQuality.QualityOption quality : qualityOptions) {
                                    long bitrate = quality.bitrate;
                                    if (bitrate > 0L && bitrate < currentBitrate && bitrate < 2621440L) {
                                        changeVideoQuality(quality);
                                        break;
                                    }
                                }

                                readyCast();
                            }
                        },
                        R.string.cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // キャンセルを押したときのアナリティクス
                                Movie tmpMovie = getMovie();
                                if (tmpMovie != null) {
                                    Bundle params = new Bundle();
                                    params.putString("action", "cancel");
                                    params.putString("movie_id", tmpMovie.getIdentifyId());
                                    params.putString("movie_title", tmpMovie.getMetaData());
                                    params.putString("game_title", tmpMovie.getGameTitle());
                                    AnalyticsUtil.sendEvent("chromecast_alert", params);
                                }
                                // 再度スケジュールする
                                scheduleCastErrorUpdater();
                            }
                        });
            }
        }
    };

    /**
     * Attached to PlaybackController.listener by readyCast and when the screen turns off.
     * markReady detaches it.
     */
    public PlaybackController.PlaybackListener castListener = new PinPlayListener(this);

    /**
     * Not guarded by ready. While PlaybackController is active both badges are cleared. Otherwise
     * the controller's hd and ull flags are set directly and redrawn.
     */
    @Override
    public void onVideoSizeChanged(ExoVideoView view, long position, boolean isHD) {
        DebugLog.trace(TAG, "onVideoChangeVideoQuality position: " + position + ", isHD: " + isHD);
        if (moviePlayPage == null) {
            return;
        }
        if (movie != null) {
            if (PlaybackController.getInstance().isActive()) {
                controllerView.setQualityBadge(false, false);
            } else {
                VideoControllerView controller = controllerView;
                boolean isPlayingUll = movie.isPlayingUll();
                controller.hd = isHD;
                controller.ull = isPlayingUll;
                controller.updateViews();
            }
        }
    }

    /**
     * Acts only when the player's own completed flag is set. A live movie (with no playable
     * special trailer) ends in the off-air state. Any other movie has its stored position reset to
     * 0 so the next play starts over, and the controller shows the completed state.
     * handlePlayFinish runs in both cases.
     */
    @Override
    public void onVideoCompleted(ExoVideoView view) {
        DebugLog.trace(TAG, "onVideoCompleted");
        if (ready) {
            return;
        }
        if (moviePlayPage == null) {
            return;
        }
        if (PlaybackController.getInstance().isActive()) {
            return;
        }
        if (videoView.completed) {
            YellBridge.addMovie(this.movie);
            if (movie != null && movie.isLive() && !VideoUtil.isSpecialTrailerPlayable(movie)) {
                showOffAirState();
            } else {
                long movieId = this.movie.getMovieId();
                PlaybackPositionStore.getInstance().positionsById.put(movieId, 0L);
                controllerView.showCompleted();
                controllerView.hideLoading();
                controllerView.showController(true);
            }
            handlePlayFinish();
        } else {
            DebugLog.debug(TAG, "onVideoCompleted not completed");
        }
    }

    /**
     * Sends final viewing time with position -1, then picks the next step. In playlist mode it
     * moves to the queue's next capture, or runs HandlePlayFinishAction in the view model's scope
     * when the queue is empty, or replays from 0 without a view model. Outside playlist mode, with
     * a playlist and not full screen, the pager moves to page 2. videoListener must be a
     * VideoPlayerActivity for the cast to succeed.
     */
    public final void handlePlayFinish() {
        VideoUtil.postViewingTime(videoView, movie, playlistSummary, -1L);

        if (videoListener != null) {
            VideoPlayerActivity playerActivity = (VideoPlayerActivity) videoListener;
            if (playerActivity.isPlaylistMode()) {
                CapturePlaylistPlayViewModel playViewModel = playerActivity.playViewModel;
                if (playViewModel != null) {
                    if (playViewModel.queue.hasNext()) {
                        // 次のアイテムへ
                        Capture capture = playViewModel.queue.next();
                        if (capture != null) {
                            playViewModel.navigateTo(capture);
                        }
                    } else {
                        // 再生終了時の動作
                        kotlinx.coroutines.BuildersKt.launch(
                                playViewModel.getScope(),
                                kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                                (scope, continuation) -> new HandlePlayFinishAction(playViewModel).invoke(continuation));
                    }
                } else {
                    playerActivity.playerView.seekWithinRange(0L);
                }
            } else if (playerActivity.playlistSummary != null && !playerActivity.fullScreen) {
                playerActivity.viewPager.setCurrentItem(2);
            }
        }
    }

    /**
     * Shows the spinner only for local playback of a loaded page.
     */
    @Override
    public void onVideoLoading(ExoVideoView view) {
        DebugLog.trace(TAG, "onVideoLoading");
        if (ready) {
            return;
        }
        if (moviePlayPage == null) {
            return;
        }
        if (PlaybackController.getInstance().isActive()) {
            return;
        }
        controllerView.showLoading();
    }

    /**
     * Ignored until the first prepare finishes. The spinner is hidden only if the player really is
     * playing. An ad request deferred by requestAdTask is issued now.
     */
    @Override
    public void onVideoPlay(ExoVideoView view) {
        DebugLog.trace(TAG, "onVideoPlay");
        if (ready) {
            return;
        }
        if (moviePlayPage == null) {
            return;
        }
        if (PlaybackController.getInstance().isActive()) {
            return;
        }
        if (!prepared) {
            DebugLog.debug(TAG, "onVideoPlay not prepared");
            return;
        }

        if (videoListener != null) {
            ((VideoPlayerActivity) videoListener).refreshUi();
        }
        // Reset on each play callback.
        playStarted = false;
        controllerView.showPlaying();
        if (videoView.isPlaying()) {
            controllerView.hideLoading();
        } else {
            DebugLog.debug(TAG, "onVideoPlay not played");
        }

        if (needRequestAd) {
            requestAdVideoPlayer();
        }
    }

    /**
     * Shows completed instead of paused once currentTime has reached the range end. The position
     * is stored only when the player has actually stopped.
     */
    @Override
    public void onVideoPause(ExoVideoView view) {
        DebugLog.trace(TAG, "onVideoPause");
        if (ready) {
            return;
        }
        if (moviePlayPage == null) {
            return;
        }
        if (PlaybackController.getInstance().isActive()) {
            return;
        }
        if (videoListener != null) {
            ((VideoPlayerActivity) videoListener).refreshUi();
        }
        if (hasSeekRange() && currentTime >= seekRangeEnd) {
            controllerView.showCompleted();
        } else {
            controllerView.showPaused();
        }
        if (!videoView.isPlaying()) {
            PlaybackPositionStore.savePosition(movie, videoView.getCurrentPosition());
            controllerView.hideLoading();
        } else {
            DebugLog.trace(TAG, "onVideoPause not played");
        }
    }

    /**
     * Runs after each finished seek and settles the controller for the new position. It first
     * handles the DVR seek-to-0 retries and the deferred finish of onVideoPrepared.
     */
    @Override
    public void onVideoDidSeekTo(ExoVideoView view, boolean playWhenFinished) {
        DebugLog.trace(TAG, "onVideoDidSeekTo");
        if (ready) {
            return;
        }
        if (moviePlayPage == null) {
            return;
        }
        // seeking中はなにもしない
        if (videoView.seeking) {
            DebugLog.debug(TAG, "onVideoDidSeekTo not didSeekTo");
            return;
        }
        // currentTime is updated here as well as in onPositionChanged.
        long position = currentTime = videoView.getCurrentPosition();

        // 0秒を指定したseekで0秒付近に届かなかった場合はリトライ
        if (seekRetryPending && position > 1000 && seekRetryCount <= 3) {
            DebugLog.trace(TAG, "onVideoDidSeekTo retry:" + seekRetryCount);
            seekTo(0);
            return;
        }
        seekRetryPending = false;
        seekRetryCount = 0;

        // This seek was the resume seek issued by onVideoPrepared, so clearing the flag and
        // re-entering lets the second half of prepare run.
        if (seekOnPrepare) {
            seekOnPrepare = false;
            onVideoPrepared(view);
            return;
        }

        DebugLog.trace(TAG, "seekTo positionMsec:" + videoView.getCurrentPosition());
        VideoUtil.updateViewingTimeOnSeek(videoView, movie, currentTime);
        if (hasSeekRange()) {
            controllerView.setProgress(currentTime - seekRangeStart, videoView.getBufferedPosition() - seekRangeStart);
        } else {
            controllerView.setProgress(currentTime, videoView.getBufferedPosition());
        }

        // A seek can end in play only when playback was requested and neither the screen is off
        // nor an ad is blocking. Otherwise the controller reflects the player's actual state.
        if (isScreenOff() || isAdBlocking()) {
            videoView.pause();
        } else if (playWhenFinished) {
            play();
            controllerView.showPlaying();
        } else if (videoView.isPlaying()) {
            controllerView.showPlaying();
        } else {
            controllerView.showPaused();
        }

        // In Chromecast mode the spinner is left to the receiver status that
        // updateCastPlayerStatus reports.
        if (!PlaybackController.getInstance().isChromecastMode()) {
            controllerView.hideLoading();
        }
    }

    /**
     * Periodic local progress. For live streams the duration follows each tick.
     */
    @Override
    public void onVideoProgress(ExoVideoView view,
                                long positionMsec, long bufferedPositionMsec, long durationMsec) {
        if (ready) {
            return;
        }
        if (moviePlayPage == null) {
            return;
        }
        if (PlaybackController.getInstance().isActive()) {
            return;
        }
        if (!prepared) {
            return;
        }
        if (isLive()) {
            duration = durationMsec;
            controllerView.setDuration(durationMsec);
        }
        // Range-relative progress: position 90000 and range start 60000 show as 30000.
        if (hasSeekRange()) {
            controllerView.setProgress(positionMsec - seekRangeStart, bufferedPositionMsec - seekRangeStart);
        } else {
            controllerView.setProgress(positionMsec, bufferedPositionMsec);
        }
        onPositionChanged(positionMsec);

        // Reaching the range end acts as completion. Setting completed makes this block run once
        // per playback, so handlePlayFinish is not repeated on later ticks.
        if (hasSeekRange() && !videoView.completed && positionMsec >= seekRangeEnd) {
            controllerView.showCompleted();
            videoView.pause();
            videoView.setCompleted(true);
            handlePlayFinish();
        }
    }

    /**
     * Responds to a player error by calling play() again, unless an ad is blocking.
     */
    @Override
    public void onVideoError(ExoVideoView view, IOException e) {
        DebugLog.trace(TAG, "onVideoError: " + e);
        if (ready) {
            return;
        }
        if (moviePlayPage == null) {
            return;
        }
        if (PlaybackController.getInstance().isActive()) {
            return;
        }
        if (!isAdBlocking()) {
            play();
        }
    }

    /**
     * Not guarded by ready or the play page. It only shows a toast through the activity.
     */
    @Override
    public void onVideoUllReBuffer(ExoVideoView view) {
        if (videoListener != null) {
            VideoPlayerActivity activity = (VideoPlayerActivity) videoListener;
            activity.showToast(activity.getString(R.string.message_notify_selected_video_quality_ull_rebuffer));
        }
    }

    /**
     * Tells the activity that loading finished, with isNoVideo true when the page has no playable
     * video. Each call records the network state at prepare time, dismisses the loading dialog and
     * stores the no-video flag. The first call after a load also posts the view log, adjusts full
     * screen for portrait videos, shows quality toasts and applies the activity's pending seek. In
     * Chromecast mode it also hands off to readyCast.
     */
    public final void notifyActivityPrepared(boolean first, boolean isNoVideo) {
        DebugLog.trace(TAG, "prepared first:" + first + ", positionMsec:" + videoView.getCurrentPosition() + ", isNoVideo:" + isNoVideo);
        if (videoListener != null) {
            VideoPlayerActivity activity = (VideoPlayerActivity) videoListener;
            String activityTag = VideoPlayerActivity.TAG;
            DebugLog.trace(activityTag, "onVideoPrepared: " + first + ", isNoVideo:" + isNoVideo);
            VideoPlayerViewModel viewModel = activity.viewModel.getValue();
            Logger2.INSTANCE.log("setPlayPrepared networkState:" + viewModel.networkState + ' ', true,
                    "VideoPlayerViewModel");
            viewModel.preparedNetworkState = viewModel.networkState;
            Dialog loadingDialog = activity.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                activity.loadingDialog = null;
            }
            activity.noVideo = isNoVideo;
            Movie playingMovie = activity.moviePlayPage.getMovie();
            if (first) {
                // The view log is posted once per activity, skipped when skipViewLog is set, and
                // only for coming-soon movies or pages with video.
                if (!activity.viewLogPosted && (playingMovie.isLiveComingSoon() || !isNoVideo) && !activity.skipViewLog) {
                    DebugLog.trace(activityTag, "onVideoPrepared postViewLog");
                    ViewLogRepository viewLogger = activity.viewLogger;
                    PlaylistSummary summary = activity.playlistSummary;
                    String playlistId = summary != null ? summary.getId() : null;
                    viewLogger.viewLog.getValue().post(playingMovie, playlistId);
                    activity.viewLogPosted = true;
                }
                // Orientation modes 2 and 3 count as fixed. A portrait video leaves full screen
                // when the device is landscape and the orientation is not fixed. It enters full
                // screen when the device is portrait, the view is not full screen, and the movie
                // is not rotated to landscape.
                int orientationMode = activity.orientationMode;
                boolean fixedOrientation = orientationMode == 2 || orientationMode == 3;
                boolean landscape = DisplayUtil.isLandscape(activity);
                boolean fullScreen = activity.fullScreen;
                if (activity.playerView.isPortraitVideo()) {
                    if (fullScreen && landscape && !fixedOrientation) {
                        activity.setScreenSize(Boolean.FALSE);
                    } else if (!landscape && !fullScreen && !playingMovie.isRotationLandscape()) {
                        activity.setScreenSize(Boolean.TRUE);
                    }
                }
                // Prepare has finished, so the activity's prepared-timeout task is cancelled.
                Handler handler = activity.playerView.getHandler();
                if (handler != null) {
                    handler.removeCallbacks(activity.preparedTimeoutTask);
                }
                if (!isNoVideo) {
                    if (playingMovie.hasUrlLowLatency()) {
                        VideoPlayerView playerView = activity.playerView;
                        if (playerView.getMovie() != null && playerView.getMovie().isPlayingUll()) {
                            activity.showToast(AppContext.getString(R.string.message_notify_selected_video_quality_low_latency));
                        } else {
                            activity.showToast(AppContext.getString(R.string.description_enabled_low_latency));
                        }
                    }
                    // The high-bitrate toast appears when the selected bitrate exceeds 3000000.
                    if (activity.playerView.getSelectedVideoBitrate() > 3000000L) {
                        activity.showToast(AppContext.getString(R.string.message_notify_selected_video_quality_high_bitrate));
                    }
                    // The activity's pending seek goes through a DVR quality switch when Wi-Fi is
                    // preferred and a DVR URL exists. Otherwise it is a range-clamped seek. Either
                    // way it is cleared.
                    if (activity.pendingSeekPosition >= 0L) {
                        if (VideoPrefs.isWifiPreferred() && playingMovie.isEnabledDvrUrl()) {
                            activity.playerView.switchToDvrQuality(activity.pendingSeekPosition);
                        } else {
                            activity.playerView.seekWithinRange(activity.pendingSeekPosition);
                        }
                        activity.pendingSeekPosition = -1L;
                    }
                }
            }
            // A page that allows casting is handed to the receiver here after each prepare while
            // Chromecast mode is on.
            if (PlaybackController.getInstance().isChromecastMode() && !activity.moviePlayPage.isDisableChromeCast()) {
                activity.applyScreenOn(true, false);
                activity.playerView.readyCast();
                if (activity.viewPager == null) {
                    activity.initViewPager();
                }
            }
        }
    }

    /**
     * Content size as seen after rotation: width and height swap unless the movie is rotated to
     * landscape. Callers pass these to getFitScale height first, then width.
     */
    public int getRotatedContentWidth() {
        if (movie.isRotationLandscape()) {
            return videoView.getContentWidth();
        }
        return videoView.getContentHeight();
    }

    public int getRotatedContentHeight() {
        if (movie.isRotationLandscape()) {
            return videoView.getContentHeight();
        }
        return videoView.getContentWidth();
    }

    /**
     * False while the video size is still unknown (0).
     */
    public boolean isPortraitVideo() {
        if (videoView.videoWidth > 0 &&
                videoView.videoHeight > 0 &&
                videoView.videoHeight > videoView.videoWidth) {
            return true;
        }
        return false;
    }

    /**
     * Screen off hands playback over to PlaybackController. It drops any ad, pauses locally, syncs
     * the controller to the other player's state and attaches castListener. Screen on takes
     * playback back. The resume position comes from PlaybackController when it was active, or from
     * the store otherwise, and the other player is stopped (cast disconnect or stopPip). Then it
     * seeks there.
     */
    public void onScreenStateChanged(boolean isOff) {
        if (movie == null) {
            return;
        }
        Activity activity = getActivity();
        if (activity != null && activity instanceof VideoPlayerActivity) {
            if (isOff) {
                controllerView.setScreenOff(true);
                if (isAdVisible()) {
                    releaseAdVideoPlayer();
                }
                pause();

                // In Chromecast mode the screen-off flow skips the local sync. The receiver keeps
                // playing on its own.
                if (!PlaybackController.getInstance().isChromecastMode()) {
                    if (PlaybackController.getInstance().isActive()) {
                        if (PlaybackController.getInstance().adPlaying) {
                            videoView.setAudioOnly(true);
                        }
                        if (PlaybackController.getInstance().isPlaybackComplete()) {
                            controllerView.showCompleted();
                        } else if (PlaybackController.getInstance().isPlaying()) {
                            controllerView.showPlaying();
                        } else {
                            controllerView.showPaused();
                        }
                    }

                    PlaybackController.getInstance().listener = castListener;

                    movie.setWidth(videoView.getVideoWidth());
                    movie.setHeight(videoView.getVideoHeight());
                    ((VideoPlayerActivity) getActivity()).setPendingSeek(null);
                }
            } else {
                // Audio-only mode follows PlaybackController.adPlaying and is changed only when it
                // differs.
                boolean audioOnly = PlaybackController.getInstance().adPlaying;
                if (audioOnly != videoView.videoDisabled) {
                    videoView.setAudioOnly(audioOnly);
                }
                long position = PlaybackPositionStore.getPosition(movie);
                if (PlaybackController.getInstance().isActive()) {
                    position = PlaybackController.getInstance().position;
                    if (PlaybackController.getInstance().isChromecastMode()) {
                        VideoCastManager.getInstance().disconnect();
                    } else {
                        VideoPinControllerService.stopPip();
                    }
                }

                controllerView.setEnabledDvr(movie.isEnabledDvrUrl());
                controllerView.setScreenOff(false);

                // For a live DVR stream (unless an active Chromecast session owns it),
                // switchToDvrQuality may reload the page. A reload already resumes at the
                // position, so the direct seek is skipped.
                boolean seek = true;
                if (videoView.isLive() && videoView.dvr && (!PlaybackController.getInstance().isActive() ||
                        !PlaybackController.getInstance().isChromecastMode())) {
                    seek = !switchToDvrQuality(position);
                }
                if (seek && !isAdBlocking()) {
                    seekWithinRange(position);
                }
            }
        }
    }

    /**
     * Puts both the movie and the controller into the off-air state, lets the screen sleep again
     * and shows the controller. It stops the pinned player when PlaybackController is active.
     */
    public void showOffAirState() {
        pause();
        if (movie != null && movie.getMovieLive() != null) {
            movie.getMovieLive().setOnairStatus(2);
        }
        controllerView.showOffAir();
        VideoControllerView controller = controllerView;
        DisplayUtil.setKeepScreenOn(controller.getActivity(), false);
        controller.offAir = true;
        controller.updateOffAir(true);
        controllerView.showController(true);

        if (PlaybackController.getInstance().isActive()) {
            VideoPinControllerService.stopPip();
        }
    }

    /**
     * Sets ready first so callbacks already in flight return, then detaches every listener this
     * view registered. It also clears PlaybackController.listener whichever view set it.
     */
    @Override
    public void markReady() {
        ready = true;
        if (controllerView != null) {
            controllerView.setVideoControlListener(null);
            controllerView.markReady();
        }
        if (videoView != null) {
            videoView.setVideoListener(null);
            videoView.markReady();
        }
        if (adView != null) {
            adView.markReady();
        }
        if (seekPrevView != null) {
            seekPrevView.setListener(null);
        }
        if (seekNextView != null) {
            seekNextView.setListener(null);
        }
        PlaybackController.getInstance().listener = null;
    }

    /**
     * Declares no members. Every use casts the host to VideoPlayerActivity.
     */
    public interface PlayerHost {
    }

    /**
     * Mirrors the state of the player that owns playback while this view is paused (Chromecast,
     * or the pop-up / audio player once the screen is off) on this view's controller.
     */
    public static class PinPlayListener implements PlaybackController.PlaybackListener {
        public final VideoPlayerView outer;

        public PinPlayListener(VideoPlayerView outer) {
            this.outer = outer;
        }

        public void onPinPlayLoading(boolean loading) {
            if (outer.ready) {
                return;
            }
            if (loading) {
                outer.controllerView.showLoading();
            } else {
                outer.controllerView.hideLoading();
            }
        }

        /** Positions are absolute in the stream, as onVideoProgress gets them. */
        public void onPinPlayProgress(long position, long bufferedPosition, long duration) {
            // Same range arithmetic as onVideoProgress, but without viewing-time reports or
            // range-end completion.
            if (outer.ready || outer.moviePlayPage == null) {
                return;
            }
            if (outer.isLive()) {
                outer.duration = duration;
                outer.controllerView.setDuration(duration);
            }
            if (outer.hasSeekRange()) {
                outer.controllerView.setProgress(position - outer.seekRangeStart, bufferedPosition - outer.seekRangeStart);
            } else {
                outer.controllerView.setProgress(position, bufferedPosition);
            }
        }

        public void onPinPlayPause() {
            if (outer.ready) {
                return;
            }
            outer.controllerView.showPaused();
        }

        public void onPinPlayStart() {
            if (outer.ready) {
                return;
            }
            outer.controllerView.showPlaying();
        }
    }

    public void setViewerCount(long viewerCount) {
        controllerView.setViewerCount(viewerCount);
    }

    /**
     * Takes a controller position (range-relative when a range applies) and returns false when the
     * seek is refused. For example, range start 60000 and controller position 30000 seek to 90000.
     * Non-premium users on live streams get a login screen when isAutoPlayEnabled is false, and a
     * premium appeal otherwise.
     */
    public boolean requestSeek(long position) {
        DebugLog.trace(TAG, "onSeekStopTrackingTouch");

        if (hasSeekRange()) {
            position += seekRangeStart;
        }

        if (videoView.isLive() && !ImageUtil.isPremium()) {
            if (!VideoPrefs.isAutoPlayEnabled()) {
                LoginActivity.start(getActivity());
            } else {
                if (videoListener != null) {
                    ((VideoPlayerActivity) videoListener).showPremiumAppeal(R.string.premium_appeal_popup_title_dvr);
                }
            }
            return false;
        }
        // A DVR switch reloads the stream and resumes at the position on its own. If
        // PlaybackController is active, it also gets the DVR tracking flag, and the activity gets
        // the pending seek to forward.
        if (movie.isEnabledDvrUrl() && switchToDvrQuality(position)) {
            if (PlaybackController.getInstance().isActive()) {
                PlaybackController.getInstance().trackingEnabled = videoView.dvr;
                if (getActivity() instanceof VideoPlayerActivity) {
                    VideoPlayerActivity activity = (VideoPlayerActivity) getActivity();
                    long pending = pendingSeekPosition;
                    activity.setPendingSeek(pending >= 0L ? Long.valueOf(pending) : null);
                }
            }
            return true;
        }
        if (PlaybackController.getInstance().isActive()) {
            PlaybackController.getInstance().seekTo(position);
        } else {
            seekTo(position);
        }

        return true;
    }

    public MoviePlayPage getMoviePlayPage() {
        return moviePlayPage;
    }

    public Movie getMovie() {
        return movie;
    }

    /**
     * Always pauses the local player. The pinned player is paused too, but a Chromecast receiver
     * is not.
     */
    public void pause() {
        DebugLog.trace(TAG, "pause");
        controllerView.hideLoading();
        videoView.pause();
        if (PlaybackController.getInstance().isActive() && !PlaybackController.getInstance().isChromecastMode()) {
            PlaybackController.getInstance().pause2();
        }
    }

    /**
     * Does nothing for pages without video. While the pinned player is active, the local player is
     * kept paused and the pinned one resumes instead.
     */
    public void play() {
        DebugLog.trace(TAG, "play");
        if (hasNoVideo()) {
            return;
        }
        if (PlaybackController.getInstance().isActive() && !PlaybackController.getInstance().isChromecastMode()) {
            videoView.pause();
            PlaybackController.getInstance().play2();
        } else {
            videoView.start();
        }
    }

    /**
     * False before the first prepare, even for live streams.
     */
    public boolean isLive() {
        return prepared && videoView.isLive();
    }

    public boolean hasNoVideo() {
        return moviePlayPage == null || moviePlayPage.isNoVideo();
    }

    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    public boolean isReady() {
        return prepared && videoView.playerPrepared;
    }

    /**
     * Evaluated as (!isLive() && seekRangeStart > 0) || seekRangeEnd > 0. An end alone enables a
     * range even on a live stream, while a start alone counts only off live. Start 0 and end
     * 120000 gives true. Live with start 60000 and end 0 gives false.
     */
    public final boolean hasSeekRange() {
        return !isLive() && seekRangeStart > 0L || seekRangeEnd > 0L;
    }

    public ExoVideoView getVideoView() {
        return videoView;
    }

    /**
     * Stores the orientation on the movie, then animates the rotation together with the new base
     * scale. Clearing the listener keeps an earlier zoom animation's listener from firing on this
     * animation.
     */
    public void setVideoRotation(float rotation) {
        movie.setOrientation(rotation);

        zoomScale = 1.0f;
        if (movie.isRotationLandscape()) {
            zoomScale = VideoUtil.getFitScale(getWidth(), getHeight(), getRotatedContentHeight(), getRotatedContentWidth());
        }
        videoView.animate().setInterpolator(new AccelerateDecelerateInterpolator()).rotation(rotation)
                .scaleX(zoomScale).scaleY(zoomScale).setListener(null);
        controllerView.updateViews();
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public long getDuration() {
        return duration;
    }

    public long getSelectedVideoBitrate() {
        return videoView.getSelectedVideoBitrate();
    }

    public void setLiveStartTime(long liveStartTime) {
        this.liveStartTime = liveStartTime;
    }

    public final void showConfirmLayout(boolean b) {
        confirmLayout.setVisibility(b ? VISIBLE : GONE);
        DebugLog.trace(TAG, "showConfirmLayout: " + b);
    }

    /**
     * Switching on clears the activity's screenOffRequested flag. The analytics value is the
     * inverse of isOn, so it records whether the screen-off mode is on.
     */
    public void setScreenOnOff(boolean isOn) {
        DebugLog.trace(TAG, "setScreenOnOff:" + isOn);
        Activity activity = getActivity();
        if (activity instanceof VideoPlayerActivity) {
            DeviceUtils.hideKeyboard(activity);
            VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) activity;
            if (isOn) {
                videoPlayerActivity.screenOffRequested = false;
            }
            videoPlayerActivity.applyScreenOn(isOn, true);
            AnalyticsUtil.sendEventWithParam("video_setting_change", "screen", AnalyticsUtil.toOnOff(!isOn));
        }
    }

    /**
     * The video, ad, confirm and scale-indicator layouts are raised by half the time bar's height
     * only when the time bar is enabled and not shrunk. Otherwise the offset is 0.
     */
    public void applyTimeBarOffset(boolean enabled, boolean shrinked) {
        controllerView.setTimeBarMode(enabled, shrinked);

        int offset = enabled ? getResources().getDimensionPixelSize(R.dimen.time_bar_half_height) : 0;
        if (enabled && shrinked) {
            offset = 0;
        }
        ViewUtil.setBottomMargin(videoLayout, offset);
        ViewUtil.setBottomMargin(adView, offset);
        ViewUtil.setBottomMargin(confirmLayout, offset);
        ViewUtil.setBottomMargin(scaleIndicator, offset);
    }

    /**
     * The activity's flags are set before onBackPressed so that the back handling sees an explicit
     * close: finish requested, screen-size change not requested.
     */
    public void onClickClose() {
        DebugLog.trace(TAG, "onClickClose");
        if (videoListener != null) {
            VideoPlayerActivity playerActivity = (VideoPlayerActivity) videoListener;
            playerActivity.hideOverlay();
            playerActivity.playbackGuard.finishRequested = true;
            playerActivity.screenSizeRequested = false;
            playerActivity.onBackPressed();
        }
    }

    /**
     * Toggles full screen and marks the change as user-requested. Nothing happens without a host.
     */
    public void onClickScreenSize() {
        DebugLog.trace(TAG, "onClickScreenSize");
        boolean fullScreen = !isFullScreen();

        if (videoListener != null) {
            VideoPlayerActivity playerActivity = (VideoPlayerActivity) videoListener;
            playerActivity.hideOverlay();
            playerActivity.setScreenSize(fullScreen);
            playerActivity.screenSizeRequested = true;
        }
    }

    /**
     * After a real size change, a video whose scale is not 1 has its fit scale recomputed for the
     * new size. Unscaled videos and zero-sized layouts are left alone.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        if (!changed || right - left <= 0 || bottom - top <= 0) {
            return;
        }

        if (videoView.getScaleX() != 1f) {
            zoomScale = 1.0f;
            if (movie.isRotationLandscape()) {
                zoomScale = VideoUtil.getFitScale(getWidth(), getHeight(), getRotatedContentHeight(), getRotatedContentWidth());
            }
            videoView.setScaleX(zoomScale);
            videoView.setScaleY(zoomScale);
        }
    }

    /**
     * Single-pointer gestures: taps toggle panels, double taps and horizontal flings seek, and
     * scrolls drive drag-to-dismiss or dragging of the recommendations panel. onDown records the
     * view's own position, not the touch point, as the drag origin and resets all drag state.
     */
    public GestureDetector gestureDetector = new GestureDetector(AppContext.context, new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            dragging = false;
            downX = getX();
            downY = getY();
            scrolled = false;
            verticalScroll = false;
            lastDragY = e.getY();
            return true;
        }

        // Each tap closes the top-most panel first. With chat enabled: recommendations, then the
        // side panel, then the controller is shown. Without chat: recommendations, then the
        // controller.
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (controllerView.chatEnabled) {
                if (controllerView.isRecommendShown()) {
                    controllerView.hideRecommend(true);
                    controllerView.setZoomChatLayout(true);
                } else if (controllerView.isSidePanelShown()) {
                    controllerView.hideRecommend(true);
                    controllerView.hideSidePanel(true);
                } else {
                    controllerView.showController(true);
                }
            } else {
                if (controllerView.isRecommendShown()) {
                    controllerView.hideRecommend(true);
                } else {
                    controllerView.showController(true);
                }
            }
            return true;
        }

        // Live streams can be double-tap seeked only with a DVR URL and premium. The step size is
        // VideoPrefs.getStoredQualityIndex(), forward or back.
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (hasNoVideo()) {
                return false;
            }
            if (isLive()) {
                if (!movie.isEnabledDvrUrl() || !ImageUtil.isPremium()) {
                    return false;
                }
            }

            // 操作エリアを除いた幅を2分割し、どちらを押しているかを判定する
            int width = getWidth();
            // The left 2/5 of the width is excluded while the side panel is shown. With width 1000
            // the remaining area is 400..1000, its center is 700, and a tap at x 800 seeks
            // forward.
            int left = controllerView.isSidePanelShown() ? width * 2 / 5 : 0;
            int right = width;
            int center = left + (right - left) / 2;
            if (center < left) {
                return true;
            }
            if (center < e.getX()) {
                VideoPlayerView.seekBy(VideoPlayerView.this, VideoPrefs.getStoredQualityIndex());
            } else {
                VideoPlayerView.seekBy(VideoPlayerView.this, -VideoPrefs.getStoredQualityIndex());
            }
            return true;
        }

        // Before a drag starts, the first scroll decides the mode. In full screen with
        // recommendations shown, an angle of 150 or more makes the gesture a vertical scroll, and
        // the panel then follows each step's dy. Once dragging, each event moves the view by the
        // offset from the gesture's first event added to its current x and y.
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!dragging) {
                double degree = Math.abs(ViewUtil.angleBetween(e1.getX(), e1.getY(), e2.getX(), e2.getY()));
                DebugLog.trace(TAG, "onScroll degree:" + degree);
                if (isFullScreen()) {
                    if (!scrolled) {
                        if (controllerView.isRecommendShown()) {
                            if (Math.abs(degree) >= 150) {
                                verticalScroll = true;
                            }
                        }
                    }
                    if (verticalScroll) {
                        float dy = e2.getY() - lastDragY;
                        controllerView.onRecommendDrag(dy);
                        lastDragY = e2.getY();
                    }
                } else {
                    // In non-full-screen mode, a scroll within 60 degrees starts a
                    // drag-to-dismiss. From then on, onScroll moves the view itself, and
                    // onInterceptTouch decides on release.
                    if (degree <= 60) {
                        int ret;
                        if (videoListener != null) {
                            VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) videoListener;
                            videoPlayerActivity.playerContainer.setBackgroundColor(0);
                            videoPlayerActivity.hideOverlay();
                            videoPlayerActivity.dismissPopups();
                            AlertBar alertBar = videoPlayerActivity.alertBar;
                            if (alertBar != null) {
                                alertBar.getView().setVisibility(GONE);
                            }
                            videoPlayerActivity.controlsVisible.postValue(Boolean.TRUE);
                            ret = 1;
                        } else {
                            ret = 0;
                        }
                        // A drag starts only when a host exists, because ret is 1 only then.
                        // Recommendations are hidden without animation.
                        if (ret != 0) {
                            dragging = true;
                            if (controllerView.isRecommendShown()) {
                                controllerView.hideRecommend(false);
                            }
                        }
                    }
                }
            } else {
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                setTranslationX(getX() + dx);
                setTranslationY(getY() + dy);
            }
            scrolled = true;
            return true;
        }

        // A fling during a drag is consumed without seeking. Live streams need a DVR URL and
        // premium. Only angles from 60 to 120 seek, in the direction of the x movement.
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (hasNoVideo()) {
                return false;
            }
            if (dragging) {
                return true;
            }
            if (isLive()) {
                if (!movie.isEnabledDvrUrl() || !ImageUtil.isPremium()) {
                    return true;
                }
            }

            double degree = Math.abs(ViewUtil.angleBetween(e1.getX(), e1.getY(), e2.getX(), e2.getY()));
            boolean horizontal = (degree >= 60 && degree <= 120);
            if (horizontal) {
                if (e2.getX() - e1.getX() > 0) {
                    VideoPlayerView.seekBy(VideoPlayerView.this, VideoPrefs.getStoredQualityIndex());
                } else {
                    VideoPlayerView.seekBy(VideoPlayerView.this, -VideoPrefs.getStoredQualityIndex());
                }
            }
            return true;
        }
    });

    /**
     * Pinch zoom is allowed only after prepare. The scale is clamped while pinching, and on
     * release it animates either to the fit scale or back to zoomScale.
     */
    public ScaleGestureDetector scaleDetector = new ScaleGestureDetector(AppContext.context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        // Scale before the latest onScale step. onScaleEnd compares against it to tell the last
        // pinch direction.
        public float lastScale;

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            if (!prepared) {
                return false;
            }
            scaling = true;
            zoomedBeforeScale = videoView.getScaleX() > 1.0f;
            lastScale = videoView.getScaleX();
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The scale stays between zoomScale - 0.05 and fit + 0.05. With zoomScale 1.0 and a
            // fit of 1.3, a factor of 1.5 at scale 1.0 gives min(1.35, max(0.95, 1.5)) = 1.35.
            float baseScale = zoomScale;
            float marginScale = 0.05f;
            float fitScale = VideoUtil.getScaleForRatio(getWidth(), getHeight(), videoView.getContentWidth(), videoView.getContentHeight(), zoomScale) + marginScale;
            float minimumScale = baseScale - marginScale;
            // 拡縮制限つきスケール
            float scale = Math.min(fitScale, Math.max(minimumScale, detector.getScaleFactor() * videoView.getScaleX()));
            DebugLog.trace(TAG, "onScale:" + scale);
            lastScale = videoView.getScaleX();
            videoView.setScaleX(scale);
            videoView.setScaleY(scale);
            return true;
        }

        // The gesture counts as a zoom when it ends at or past the fit scale, or when the last
        // step grew. Analytics fire only when the zoom state changes: a zoom from unzoomed when
        // the fit exceeds the base, or a return to the base from zoomed.
        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            scaleIndicator.setVisibility(GONE);
            float fitScale = VideoUtil.getScaleForRatio(getWidth(), getHeight(), videoView.getContentWidth(), videoView.getContentHeight(), zoomScale);
            float currentScale = videoView.getScaleX();
            boolean isZooming = currentScale >= fitScale ||
                    // 数値上fitScale未満でも直前と比較して大きいときはZoomとみなす
                    currentScale > lastScale;
            if (isZooming) {
                if (!zoomedBeforeScale && fitScale > zoomScale) {
                    AnalyticsUtil.sendEventWithParam("video_setting_change", "zoom", "zoom_by_gesture");
                }
            } else {
                if (zoomedBeforeScale) {
                    AnalyticsUtil.sendEventWithParam("video_setting_change", "zoom", "origin_by_gesture");
                }
            }

            // Running animations are cancelled so the new target animates from the current scale,
            // which is passed to the listener as start.
            videoView.animate().cancel();
            scaleIndicator.animate().cancel();
            float start = videoView.getScaleX();
            if (isZooming) {
                // アスペクト比を維持したフルスクリーン時最大スケール
                float zoomScale = VideoUtil.getScaleForRatio(getWidth(), getHeight(), videoView.getContentWidth(), videoView.getContentHeight(), VideoPlayerView.this.zoomScale);
                videoView.animate().scaleX(zoomScale).scaleY(zoomScale).setInterpolator(new OvershootInterpolator())
                        .setListener(new ZoomHintAnimatorListener(VideoPlayerView.this, zoomScale, start));
            } else {
                videoView.animate().scaleX(zoomScale).scaleY(zoomScale).setInterpolator(new OvershootInterpolator())
                        .setListener(new OriginalSizeAnimatorListener(VideoPlayerView.this, start));
            }
        }
    });

    /** Set when the ad could not be shown, so the content plays without it. */
    public boolean adFailed;

    /** The hosting activity as the app's BaseActivity, or null when it is another kind. */
    public app.base.BaseActivity getBaseActivity() {
        android.app.Activity activity = getActivity();
        return activity instanceof app.base.BaseActivity ? (app.base.BaseActivity) activity : null;
    }

    /**
     * Same as releaseAdVideoPlayer, including scheduling the next ad request.
     */
    public void hideAdLayout() {
        releaseAdVideoPlayer();
    }

    public boolean isAdVisible() {
        return adView != null && ViewUtil.isVisible(adView);
    }

    /**
     * Rapid repeat clicks are ignored. Confirming stores the content-rating confirmation through
     * the static Movie.setConfirmedCeroNG and reloads with the saved ad tag. Passing true resets
     * prepared.
     */
    @Override
    public void onClick(View v) {
        if (ViewUtil.isRapidClick(v)) {
            return;
        }
        if (v.getId() == R.id.video_player_confirm_button) {
            showConfirmLayout(false);
            Movie.setConfirmedCeroNG(true);
            updateMovie(moviePlayPage, adTagUrl, true);
        }
    }

    public boolean isScreenOff() {
        Activity activity = getActivity();
        if (activity != null && activity instanceof VideoPlayerActivity) {
            return ((VideoPlayerActivity) activity).screenOff;
        }
        return false;
    }

    /**
     * While the screen is off touches are not handled and false is returned. Otherwise all touches
     * are consumed.
     */
    @Override
    public boolean onInterceptTouch(MotionEvent ev) {
        if (isScreenOff()) {
            return false;
        }
        // One pointer, or an ongoing drag, goes to the tap/scroll detector unless a pinch is in
        // progress. Two or more pointers go to the pinch detector.
        if (dragging || ev.getPointerCount() == 1) {
            if (!scaling) {
                if (gestureDetector != null) {
                    gestureDetector.onTouchEvent(ev);
                }
            }
        } else {
            scaleDetector.onTouchEvent(ev);
        }

        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scaling = false;
                // dragging is not cleared here. It stays set until the next onDown.
                if (dragging) {
                    if (Math.abs(ViewUtil.distanceBetween(downX, downY, getX(), getY())) > dismissDistance) {
                        onClickClose();
                    } else {
                        // Too short a drag springs back. The toolbar, capture button, bottom bar
                        // and alert bar are restored, and the shared-element transition name moves
                        // back to the container.
                        animate().translationX(0).translationY(0);
                        if (videoListener != null) {
                            VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) videoListener;
                            videoPlayerActivity.toolbar.animate().translationY(0);
                            if (ViewUtil.isVisible(videoPlayerActivity.captureButton)) {
                                videoPlayerActivity.captureButton.animate().alpha(1);
                                videoPlayerActivity.bottomBarContent.animate().setStartDelay(0).alpha(1);
                            }
                            videoPlayerActivity.playerContainer.setTransitionName(AppContext.getString(R.string.share_element_video));
                            videoPlayerActivity.playerView.setTransitionName(null);
                            videoPlayerActivity.controlsVisible.postValue(Boolean.FALSE);
                            AlertBar alertBar = videoPlayerActivity.alertBar;
                            if (alertBar != null) {
                                alertBar.getView().setVisibility(VISIBLE);
                            }
                        }
                    }
                } else {
                    controllerView.onTouchRelease();
                }
                break;
        }
        return true;
    }

    /**
     * Called on each local progress tick and each cast poll. It sends viewing time, updates
     * currentTime, and gives the view model the position with the current duration and chapter.
     */
    public final void onPositionChanged(long position) {
        VideoUtil.postViewingTime(videoView, movie, playlistSummary, position);

        currentTime = position;

        if (videoListener != null) {
            VideoPlayerActivity playerActivity = (VideoPlayerActivity) videoListener;
            VideoPlayerViewModel viewModel = playerActivity.viewModel.getValue();
            long playerDuration = playerActivity.playerView.getDuration();
            viewModel.positionState.setValue(new PlayPosition(position, playerDuration));
            viewModel.updateCurrentChapter(position);
        }
    }

    /**
     * Relative seek used by taps and flings. The base is made range-relative because requestSeek
     * adds seekRangeStart back. Within a burst of taps only the first one, issued while the hint
     * is hidden, calls requestSeek. Later taps only add to the hint's total through addSeek.
     */
    public static void seekBy(VideoPlayerView view, long milliseconds) {
        long base = view.currentTime;
        if (view.hasSeekRange()) {
            base -= view.seekRangeStart;
        }
        if (milliseconds > 0) {
            view.seekPrevView.setVisibility(INVISIBLE);
            ExoVideoView videoView = view.videoView;
            // Forward seeks are skipped on a low-latency stream unless it is the DVR stream.
            if (videoView.dvr || !videoView.isLowLatency()) {
                if (!ViewUtil.isVisible(view.seekNextView)) {
                    view.requestSeek(base + milliseconds);
                }
                view.seekNextView.addSeek(Math.abs(milliseconds));
            }
        } else {
            view.seekNextView.setVisibility(INVISIBLE);
            if (!ViewUtil.isVisible(view.seekPrevView)) {
                long nextPosition = base + milliseconds;
                // With a DVR URL but not on the DVR stream, a target within 30 s of the end is
                // moved back. Duration 600000, base 590000 and step -10000 give 580000 > 570000,
                // so the target becomes 600000 - 40000 - 10000 = 550000.
                if (view.movie.isEnabledDvrUrl()) {
                    ExoVideoView videoView = view.videoView;
                    if (!videoView.dvr && nextPosition > videoView.getDuration() - 30000) {
                        nextPosition = view.videoView.getDuration() - 40000 + milliseconds;
                    }
                }
                view.requestSeek(nextPosition);
            }
            view.seekPrevView.addSeek(Math.abs(milliseconds));
        }
    }

    /**
     * Absolute seek. The position is clamped into the range, then stored as the resume position. A
     * DVR seek to 0 arms the retry check in onVideoDidSeekTo, and any other seek resets it.
     */
    public void seekTo(long positionMsec) {
        DebugLog.trace(TAG, "seekTo:" + positionMsec);
        if (hasNoVideo()) {
            return;
        }
        if (hasSeekRange()) {
            positionMsec = Math.min(Math.max(positionMsec, seekRangeStart), seekRangeEnd);
        }
        if (videoView.dvr && positionMsec == 0) {
            seekRetryPending = true;
            seekRetryCount++;
        } else {
            seekRetryPending = false;
            seekRetryCount = 0;
        }
        videoView.seekTo(positionMsec);
        PlaybackPositionStore.savePosition(movie, positionMsec);
    }

    /**
     * Like seekTo but through seekToPosition. It shows the playing state and neither stores the
     * position nor touches the retry flags.
     */
    public void seekWithinRange(long positionMsec) {
        if (hasNoVideo()) {
            return;
        }
        if (hasSeekRange()) {
            positionMsec = Math.min(Math.max(positionMsec, seekRangeStart), seekRangeEnd);
        }
        controllerView.showPlaying();
        videoView.seekToPosition(positionMsec);
    }

    public TextView scaleIndicator;
    public SeekInteractionView seekPrevView;
    public SeekInteractionView seekNextView;

    /**
     * The view's own x and y when the gesture began, used to measure drag-to-dismiss distance.
     */
    public float downX;
    public float downY;

    public boolean dragging;
    public boolean scaling;
    public boolean zoomedBeforeScale;

    public boolean verticalScroll;
    public boolean scrolled;
    public float lastDragY;

    /**
     * Quality that was playing before switchToDvrQuality moved to DVR. Returning near the live
     * edge restores it. applyQuality keeps it aligned when the bitrate changes.
     */
    public VideoQuality.QualityOption savedQuality;
    /**
     * Posted by releaseAdVideoPlayer. It requests now only while playing with no ad blocking.
     * Otherwise it leaves the request to onVideoPlay.
     */
    public Runnable requestAdTask = new Runnable() {
        @Override
        public void run() {
            if (!isAdBlocking() && videoView.isPlaying()) {
                requestAdVideoPlayer();
            } else {
                needRequestAd = true;
            }
            DebugLog.debug(TAG, "requestAdTask needRequestAd:" + needRequestAd);
        }
    };

    /**
     * Polls the receiver every 500 ms through this view's handler. The chain stops once ready is
     * set or the cast disconnects, because those exits do not re-post. While the user drags the
     * seek bar the read is skipped but polling goes on. For live streams the live start offset is
     * added, and the duration equals the position. Exceptions are ignored.
     */
    public Runnable castPositionUpdater = new Runnable() {
        @Override
        public void run() {
            if (ready) {
                return;
            }
            if (!VideoCastManager.getInstance().isConnected()) {
                return;
            }
            try {
                if (!controllerView.seeking) {
                    long currentPositionMilis = VideoCastManager.getInstance().getCurrentMediaPosition();
                    long durationMilis = VideoCastManager.getInstance().getMediaDuration();
                    if (isLive()) {
                        currentPositionMilis += videoView.getLiveStartPlayTime();
                        durationMilis = currentPositionMilis;
                    }
                    PlaybackController.getInstance().updateProgress(currentPositionMilis, currentPositionMilis, durationMilis);
                    onPositionChanged(currentPositionMilis);
                }
            } catch (Exception e) {
            }
            if (getHandler() != null) {
                getHandler().postDelayed(this, 500);
            }
        }
    };

    /**
     * Removing first keeps a single pending check, restarting the 15-second wait. Without a
     * handler, no check is scheduled.
     */
    public final void scheduleCastErrorUpdater() {
        Handler handler = getHandler();
        if (handler != null) {
            DebugLog.trace(TAG, "scheduleCastErrorUpdater");
            handler.removeCallbacks(castErrorUpdater);
            handler.postDelayed(castErrorUpdater, 15 * 1000);
        }
    }

    /**
     * The first time the receiver reports state 2 or 3, position polling starts and the error
     * check is cancelled. From then on each call restarts polling and maps state 2 to startPlayer,
     * state 3 to pausePlayer, and any other state to the loading spinner. Before that first report
     * it only shows loading.
     */
    public final void updateCastPlayerStatus() {
        int playerState = VideoCastManager.getInstance().getPlaybackStatus();
        DebugLog.trace(TAG, "updateCastPlayerStatus playerState:" + playerState);
        if (!castStatusUpdated && (playerState == 2 || playerState == 3)) {
            castStatusUpdated = true;
            Handler handler = getHandler();
            if (handler != null) {
                handler.removeCallbacks(castPositionUpdater);
                handler.post(castPositionUpdater);
            }
            Handler errorHandler = getHandler();
            if (errorHandler != null) {
                DebugLog.trace(TAG, "cancelCastErrorUpdater");
                errorHandler.removeCallbacks(castErrorUpdater);
            }
        }

        if (castStatusUpdated) {
            Handler handler = getHandler();
            if (handler != null) {
                handler.removeCallbacks(castPositionUpdater);
                handler.post(castPositionUpdater);
            }
            switch (playerState) {
                case 2:
                    PlaybackController.getInstance().setPinLoading(false);
                    PlaybackController.getInstance().startPlayer();
                    break;
                case 3:
                    PlaybackController.getInstance().setPinLoading(false);
                    PlaybackController.getInstance().pausePlayer();
                    break;
                default:
                    PlaybackController.getInstance().setPinLoading(true);
                    break;
            }
        } else {
            PlaybackController.getInstance().setPinLoading(true);
        }
    }

    /**
     * Not guarded by ready. Premium users outside Chromecast get full DVR handling: the activity
     * and chat fragment switch between DVR and latest modes, and the chat fragment is notified
     * only on an actual change. Returning to the latest position resets the playback rate to 1 and
     * calls switchToDvrQuality with the duration, which restores the saved quality while on DVR.
     * Other users on a live stream always see the latest state.
     */
    @Override
    public void onVideoChangedPositionLatest(ExoVideoView view, boolean isLatest) {
        DebugLog.trace(TAG, "onVideoChangedPositionLatest isLatest: " + isLatest);
        if (moviePlayPage == null) {
            return;
        }

        if (ImageUtil.isPremium() && !PlaybackController.getInstance().isChromecastMode()) {
            float playbackRate;
            if (PlaybackController.getInstance().isActive()) {
                playbackRate = PlaybackController.getInstance().getPlaybackRate();
            } else {
                playbackRate = videoView.getPlaybackRate();
            }

            controllerView.setLatest(isLatest);
            if (movie.isEnabledDvrUrl()) {
                // DVRモード
                boolean dvr = !isLatest;
                if (videoListener != null) {
                    VideoPlayerActivity playerActivity = (VideoPlayerActivity) videoListener;
                    playerActivity.dvrPositionMode = dvr;
                    playerActivity.updateDvrUi();

                    VideoChatFragment chatFragment = playerActivity.getChatFragment();
                    if (chatFragment != null && chatFragment.dvrMode != dvr) {
                        chatFragment.dvrMode = dvr;
                        if (dvr) {
                            chatFragment.onDvrStart();
                        } else {
                            chatFragment.onDvrEnd();
                        }
                    }
                    playerActivity.refreshUi();
                }

                controllerView.setPositionDvr(!isLatest);
                if (isLatest) {
                    // 最新位置に戻ったときのみRateを戻す
                    if (playbackRate != 1) {
                        controllerView.setPlaybackRate(1);
                        videoView.setPlaybackRate(1);
                        if (PlaybackController.getInstance().isActive()) {
                            PlaybackController.getInstance().setPlaybackRate(1);
                        }
                    }
                    switchToDvrQuality(getDuration());
                }
            }
        } else {
            if (view.isLive()) {
                controllerView.setLatest(true);
            } else {
                controllerView.setLatest(isLatest);
            }
        }
    }

    /**
     * The flags are cleared before the checks, so a skipped request is not retried by onVideoPlay.
     * A new AdsLoader is built on each call, after unhooking the old one's listeners. The IMA
     * language follows the app locale. requesting is set only after requestAds returns, and any
     * exception reports failure to the ad view.
     */
    public final void requestAdVideoPlayer() {
        AdVideoView currentAdView = adView;
        DebugLog.debug(TAG, "requestAdVideoPlayer isRequesting:" + (currentAdView != null && currentAdView.requesting));
        needRequestAd = false;
        adLongInterval = false;
        if (TextUtils.isEmpty(adTagUrl) || adView == null || adView.requesting || hasNoVideo()) {
            return;
        }
        AdVideoView targetView = adView;
        Movie targetMovie = movie;
        String tagUrl = adTagUrl;
        DebugLog.trace("AdVideoView", "requestAds:" + tagUrl);
        try {
            ImaSdkFactory factory = ImaSdkFactory.getInstance();
            ImaSdkSettings settings = new ImaSdkSettings();
            Context appContext = DisplayUtil.context;
            settings.setLanguage(AppContext.context.getResources().getConfiguration().locale.getLanguage());
            AdsLoader adsLoader = targetView.adsLoader;
            if (adsLoader != null) {
                adsLoader.removeAdErrorListener(targetView);
                targetView.adsLoader.removeAdsLoadedListener(targetView);
                targetView.adsLoader = null;
            }
            targetView.adsLoader = factory.createAdsLoader(AppContext.context, settings);
            targetView.adsLoader.addAdErrorListener(targetView);
            targetView.adsLoader.addAdsLoadedListener(targetView);
            targetView.movie = targetMovie;
            AdDisplayContainer container = factory.createAdDisplayContainer();
            container.setPlayer(new AdPlayerAdapter(targetView));
            container.setAdContainer(targetView.adContainer);
            AdsRequest request = factory.createAdsRequest();
            request.setAdTagUrl(tagUrl);
            request.setAdDisplayContainer(container);
            request.setContentProgressProvider(new NullContentProgressProvider(targetView));
            targetView.adsLoader.requestAds(request);
            targetView.requesting = true;
        } catch (Exception e) {
            DebugLog.error("AdVideoView", "requestAds adsLoader null");
            targetView.onAdsRequestFailed();
        }
    }

    /**
     * Hides the ad view and re-enables the controller. For an archive locked for this user, the
     * next request is scheduled after 60000 ms when adLongInterval is set and after 600000 ms
     * otherwise. Removing first keeps a single pending task.
     */
    public final void releaseAdVideoPlayer() {
        DebugLog.debug(TAG, "releaseAdVideoPlayer");
        if (adView != null) {
            adView.setVisibility(GONE);
        }
        controllerView.setEnabledController(true);

        if (VideoUtil.isArchiveLockedForUser(movie)) {
            long interval = (adLongInterval ? 1 : 10) * 60 * 1000;
            DebugLog.debug(TAG, "postRequestAdVideoPlayer:" + interval);
            if (getHandler() != null) {
                getHandler().removeCallbacks(requestAdTask);
            }
            if (getHandler() != null) {
                getHandler().postDelayed(requestAdTask, interval);
            }
        }
    }

    /**
     * Central load path, also used for reloads by loadMoviePage. It returns false when there is no
     * page, the content rating is unconfirmed (the overlay shows), or the page has no video. It
     * returns true once a stream is loaded, or is kept because it is already prepared.
     */
    public final boolean updateMovie(MoviePlayPage moviePlayPage, String adTagUrl, boolean confirmedCeroNG) {
        if (moviePlayPage == null) {
            return false;
        }
        this.moviePlayPage = moviePlayPage;
        movie = moviePlayPage.getMovie();
        controllerView.setMovie(this.moviePlayPage);
        this.adTagUrl = adTagUrl;

        DebugLog.trace(TAG, "updateMovie:" + movie.getMovieId() + ", url:" + movie.getUrl());
        if (movie.isCeroNGNotConfirmed()) {
            // 再生しない
            showConfirmLayout(true);
            return false;
        }
        // Without video the activity is notified right away. first is true unless the controller
        // has already loaded.
        if (hasNoVideo()) {
            controllerView.hideLoading();
            notifyActivityPrepared(!controllerView.loaded, true);
            controllerView.refreshController();
            // 視聴制限アラート
            if (this.moviePlayPage != null && movie != null) {
                // The view-limit appeal requires isAutoPlayEnabled, an archive locked for the
                // user, a views limit not yet shown, and video permission. An open dialog is
                // dismissed once the limit is viewed and updated otherwise. A new dialog marks the
                // limit as shown so that it appears once.
                boolean premiumAppeal = VideoPrefs.isAutoPlayEnabled() &&
                        VideoUtil.isArchiveLockedForUser(movie) && movie.getViewsLimit() != null && !movie.getViewsLimit().isShowed();
                if (premiumAppeal && !this.moviePlayPage.getPermission().getHasVideoPermission()) {
                    premiumAppeal = false;
                }
                if (premiumAppeal) {
                    if (noPremiumDialog != null) {
                        DebugLog.trace(TAG, "checkNoPremiumHasPermissionArchive update [" + movie.getViewsLimit() + "]");
                        if (movie.getViewsLimit().isViewed()) {
                            noPremiumDialog.dismiss();
                        } else {
                            ViewLimitDialog dialog = noPremiumDialog;
                            dialog.setViewsLimit(movie.getViewsLimit());
                        }
                    } else {
                        ViewLimitDialog dialog = new ViewLimitDialog(getActivity(), movie.getViewsLimit(), false);
                        noPremiumDialog = dialog;
                        dialog.listener = new PremiumAppealClickListener(this);
                        dialog.show();
                        movie.getViewsLimit().setShowed(true);
                        DebugLog.trace(TAG, "checkNoPremiumHasPermissionArchive show [" + movie.getViewsLimit() + "]");
                    }
                }
            }
            videoView.pause();

            // If the screen was off, onScreenStateChanged(false) brings playback back to this
            // view.
            if (isScreenOff()) {
                onScreenStateChanged(false);
            }
            return false;
        }
        if (noPremiumDialog != null) {
            noPremiumDialog.dismiss();
        }

        // Reloading a prepared, non-trailer stream covers it with the curtain (unless the screen
        // is off), stores the position, and sets seekOnPrepare so the new stream resumes there.
        if (prepared && movie != null && !trailerPlaying && videoView.playerPrepared) {
            controllerView.loaded = false;
            if (!isScreenOff()) {
                VideoControllerView controller = controllerView;
                controller.curtain.setVisibility(VISIBLE);
                controller.curtain.animate().cancel();
                controller.curtain.animate().alpha(1).setListener(new EmptyAnimatorListener(controller));
            }
            PlaybackPositionStore.savePosition(movie, videoView.getCurrentPosition());
            seekOnPrepare = true;
        }
        if (confirmedCeroNG) {
            prepared = false;
        }
        // Every load tries an ad request. With a null ad tag, as from loadMoviePage, it returns at
        // once.
        requestAdVideoPlayer();

        VideoQuality.QualityOption quality = movie.getCurrentQuality();
        if (quality == null) {
            quality = movie.getPrefQuality();
            movie.setCurrentQuality(quality);
        }
        DebugLog.trace(TAG, "updateMovie quality:" + quality);
        trailerPlaying = false;
        String url;
        // URL priority: playable special trailer, then ULL, then DVR, then the normal URL.
        if (VideoUtil.isSpecialTrailerPlayable(movie)) {
            trailerPlaying = true;
            url = movie.getSpecial().getTrailerUrl();
        } else if (quality.ull) {
            url = movie.getUrlUll();
        } else if (quality.dvr) {
            url = movie.getUrlDvr();
        } else {
            url = movie.getUrl();
        }
        // Rotation needs a texture view. Switching away from a surface view forces a reload even
        // for the same URL.
        boolean force = false;
        if (movie.isEnabledRotation() && videoView.useSurfaceView) {
            videoView.useTextureView();
            force = true;
        }
        // Milliseconds since liveStartTime, narrowed to int. It stays 0 when no start time is set.
        int liveStartPlayTime = 0;
        if (liveStartTime > 0) {
            liveStartPlayTime = (int) (System.currentTimeMillis() - liveStartTime);
        }
        videoView.setLiveStartPlayTime(liveStartPlayTime);

        // The same URL already prepared is not reloaded. If this view has not finished preparing,
        // onVideoPrepared is called directly.
        if (!force && !TextUtils.isEmpty(videoView.getUrl()) && videoView.getUrl().equals(url) && videoView.playerPrepared) {
            // 同じURLを準備済みの場合はreloadせずcallbackを呼ぶ
            DebugLog.trace(TAG, "updateMovie already played isPrepared:" + prepared);
            if (!prepared) {
                onVideoPrepared(videoView);
            }
        } else {
            if (quality.ull) {
                videoView.setData(url, quality.index);
            } else if (quality.dvr) {
                videoView.setData(url, false, true, quality.index);
            } else {
                videoView.setData(url, false, false, quality.index);
            }
            logMovieView();
        }
        return true;
    }

    /**
     * Stores the choice as preferred and makes it current. A plain choice while on DVR becomes the
     * preferred DVR quality instead. The stream is rebuilt only when there is no current quality
     * or the ULL flag changes. Otherwise the bitrate is switched in place and the player re-seeks
     * to currentTime. For example, choosing normal 1000000 while on DVR keeps the preferred DVR
     * quality.
     */
    public final void applyQuality(VideoQuality.QualityOption quality) {
        if (movie == null) {
            return;
        }
        movie.setPrefQuality(quality);
        VideoQuality.QualityOption currentQuality = movie.getCurrentQuality();
        if (!(quality.ull || quality.dvr) && currentQuality != null && currentQuality.dvr) {
            quality = movie.getPrefDvrQuality();
        }
        movie.setCurrentQuality(quality);
        // A ULL choice drops the saved quality. A new bitrate replaces it with the option of that
        // bitrate from the list matching the saved kind.
        if (savedQuality != null) {
            if (quality.ull) {
                savedQuality = null;
            } else if (quality.bitrate != savedQuality.bitrate) {
                List<VideoQuality.QualityOption> list = savedQuality.ull ? movie.getQualityUllList() : movie.getNormalQualityList();
                savedQuality = Movie.findQuality(list, quality.bitrate);
            }
        }

        boolean rebuild = currentQuality == null || quality.ull != currentQuality.ull;
        if (!rebuild) {
            videoView.selectBitrate(quality.bitrate);
            seekTo(getCurrentTime());
            if (PlaybackController.getInstance().isChromecastMode()) {
                readyCast();
            }
        } else {
            loadMoviePage(moviePlayPage);
        }
    }

    /**
     * null means the preferred quality. After applying, the host's menus close and toasts announce
     * entering ULL from non-ULL, and crossing above 3000000 from at or below it. For example,
     * 2000000 to 6000000 toasts, while 4000000 to 6000000 does not.
     */
    public void changeVideoQuality(VideoQuality.QualityOption quality) {
        DebugLog.trace(TAG, "[Q]changeVideoQuality:" + quality);

        if (moviePlayPage == null || moviePlayPage.isNoVideo()) {
            DebugLog.trace(TAG, "changeVideoQuality noVideo");
            return;
        }

        VideoQuality.QualityOption oldQuality = movie.getCurrentQuality();
        applyQuality(quality != null ? quality : movie.getPrefQuality());
        VideoQuality.QualityOption newQuality = movie.getCurrentQuality();

        boolean lowLatencyModeNotification = ((oldQuality == null || !oldQuality.ull) && newQuality.ull);

        boolean isOverHdChanged = false;
        if (oldQuality == null || !(oldQuality.bitrate > 3000000L)) {
            if (newQuality.bitrate > 3000000L) {
                isOverHdChanged = true;
            }
        }

        if (videoListener != null) {
            VideoPlayerActivity playerActivity = (VideoPlayerActivity) videoListener;
            playerActivity.closeMenus();
            if (lowLatencyModeNotification) {
                playerActivity.showToast(AppContext.getString(R.string.message_notify_selected_video_quality_low_latency));
            }
            if (isOverHdChanged) {
                playerActivity.showToast(AppContext.getString(R.string.message_notify_selected_video_quality_high_bitrate));
            }
        }
    }

    /**
     * Premium only; returns true when it reloaded. With no saved quality and either no prepare yet
     * or a position more than 30 s before the end, it saves the current quality, loads the
     * preferred DVR quality and resumes at position. Near the end while on DVR, it restores the
     * saved (or preferred) quality. For example, duration 600000 at 500000 goes to DVR, while
     * 590000 on DVR goes back.
     */
    public boolean switchToDvrQuality(long position) {
        if (ImageUtil.isPremium()) {
            if (savedQuality == null && (!prepared || duration - position > 30000)) {
                pendingSeekPosition = position;
                savedQuality = movie.getCurrentQuality();
                movie.setCurrentQuality(movie.getPrefDvrQuality());
                movie.setPrefQuality(movie.getPrefDvrQuality());
                loadMoviePage(moviePlayPage);
            } else if (duration - position > 30000 || movie.getCurrentQuality() == null || !movie.getCurrentQuality().dvr) {
                return false;
            } else {
                VideoQuality.QualityOption newQuality = savedQuality;
                if (newQuality == null) {
                    newQuality = movie.getPrefQuality();
                }
                movie.setCurrentQuality(newQuality);
                savedQuality = null;
                pendingSeekPosition = -1;
                movie.setPrefQuality(movie.getCurrentQuality());
                loadMoviePage(moviePlayPage);
            }
            return true;
        }
        return false;
    }

    // 現在の画質とprefQualityが異なっていれば、prefQualityの画質に変更する
    public final boolean applyPrefQualityIfChanged() {
        // 再生動画に対する現在の画質
        VideoQuality.QualityOption currentQuality = movie.getCurrentQuality();

        VideoQuality.QualityOption prefQuality = movie.getPrefQuality();
        DebugLog.trace(TAG, "[Q]changePrefVideoQuality current:" + currentQuality);
        DebugLog.trace(TAG, "[Q]changePrefVideoQuality pref:" + prefQuality);

        // Compared by identity, not by bitrate.
        if (currentQuality != prefQuality) {
            DebugLog.trace(TAG, "[Q]changePrefVideoQuality updateMoviePref");
            applyQuality(prefQuality);
            return true;
        }
        return false;
    }

    /**
     * Passes a null ad tag, so this view's adTagUrl becomes null, and a false confirmation flag,
     * so prepared is kept.
     */
    public final boolean loadMoviePage(MoviePlayPage moviePlayPage) {
        return updateMovie(moviePlayPage, null, false);
    }

    /**
     * Bookmarks the movie once per view instance. Later loads of other movies are not bookmarked.
     */
    public final void logMovieView() {
        if (!movieLogSent) {
            movieLogSent = true;
            YellBridge.bookmarkMovie(movie);
        }
    }
}
