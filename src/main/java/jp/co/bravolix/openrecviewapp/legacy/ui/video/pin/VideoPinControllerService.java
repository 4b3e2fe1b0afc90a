/*
 * Runs a foreground service that plays a movie either in floating overlay windows or as audio
 * only, and is driven entirely by intents. Static helpers build an intent carrying a command
 * (start or control), an action and extras, and send it through startForegroundService.
 * onStartCommand decodes the intent and acts on the VideoPinPlayerView and VideoPinChatView that
 * the service owns. After each handled intent it rebuilds a media-style notification whose buttons
 * send control intents back to this same service. The static isServiceRunning flag gates the
 * control helpers, and PipTouchListener drags and pinch-resizes the overlay windows.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.pin;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleService;
import androidx.media.app.NotificationCompat.MediaStyle;

import jp.co.bravolix.openrecviewapp.R;
import com.google.android.libraries.cast.companionlibrary.utils.FetchBitmapTask;
import com.google.android.libraries.cast.companionlibrary.utils.Utils;

import app.account.AnalyticsUtil;
import app.account.AudioNoisyListener;
import app.account.ChatTtsManager;
import app.account.DebugLog;
import app.account.DeviceUtils;
import app.account.DisplayUtil;
import app.account.ImageUtil;
import app.account.ViewUtil;
import app.bridge.MovieViewModels;
import app.bridge.YellBridge;
import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;
import app.playlist2.PlaylistSummary;
import app.video.pin.PinAttachView;
import app.video.pin.PinServiceListener;
import app.video.pin.PlaybackController;
import app.video.pin.ServiceStartAction;
import app.video.pin.SocketListener;
import app.video.pin.VideoPinChatView;
import app.video.pin.VideoPinPlayerView;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.ui.ExternalStartActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.player.ExoVideoView;
import jp.co.bravolix.openrecviewapp.legacy.util.AudioBecomingNoisyWatch;

public class VideoPinControllerService extends LifecycleService {

    private static final String TAG = "VideoPinControllerService";
    /**
     * Intent extra keys shared by the static senders, the notification buttons and onStartCommand;
     * a value only arrives if the sender and the reader use the same key.
     */
    private static final String EXTRA_COMMAND = "extra_command";
    private static final String EXTRA_ACTION = "extra_action";
    private static final String EXTRA_MOVIE = "extra_movie";
    private static final String EXTRA_SEEK_POSITION = "extra_seek_position";
    private static final String EXTRA_MUTE = "extra_mute";
    private static final String EXTRA_PLAYBACK_RATE = "extra_playback_rate";

    /**
     * Channel id used by both the real notification and the placeholder notification built in
     * onStartCommand.
     */
    private static final String CHANNEL_ID = "Media";
    /**
     * One id for the foreground notification. Every startForeground call and the cancel in
     * onDestroy use it, so each rebuild replaces the previous notification. It is also the request
     * code of the content PendingIntent.
     */
    private static final int NOTIFICATION_ID = 2147483646;

    // commands
    private static final int COMMAND_CONTROL = 0;
    /**
     * Commands are read with a default of -1, so an intent without EXTRA_COMMAND falls into the
     * default branch and finishes the service.
     */
    private static final int COMMAND_START = 1;

    // actions for COMMAND_START
    private static final int ACTION_START_AUDIO_ONLY = 0;
    /**
     * Action values are only meaningful together with a command; 0 and 1 mean different actions
     * under COMMAND_START and under COMMAND_CONTROL.
     */
    private static final int ACTION_START_PIP = 1;

    // actions for COMMAND_CONTROL
    private static final int ACTION_TOGGLE_PLAY = 0;
    private static final int ACTION_PLAY = 1;
    private static final int ACTION_PAUSE = 2;
    /**
     * Handled by clamping the seek into the player's min/max position window and seeking the inner
     * video view directly, instead of going through playerView.seekTo as ACTION_SEEK does.
     */
    private static final int ACTION_SEEK_IN_CAPTURE = 3;
    private static final int ACTION_SEEK = 4;
    private static final int ACTION_MUTE = 5;
    private static final int ACTION_TOGGLE_SCREEN = 6;
    private static final int ACTION_TOGGLE_CHAT = 7;
    private static final int ACTION_PLAYBACK_RATE = 8;
    private static final int ACTION_STOP = 9;

    /**
     * Not focusable, so key input stays with the window below. Not touch-modal, so touches outside
     * the overlay reach other windows. Laid out in screen coordinates, and given outside-touch
     * notifications.
     */
    private static final int LAYOUT_FLAGS = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
            | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
    /**
     * Used only for the player window of movies flagged as secure contents; FLAG_SECURE keeps that
     * window out of screenshots and non-secure displays. The chat window always uses LAYOUT_FLAGS.
     */
    private static final int SECURE_LAYOUT_FLAGS = LAYOUT_FLAGS | WindowManager.LayoutParams.FLAG_SECURE;

    /**
     * Computed once when the class is initialised, so later changes to the screen size do not
     * affect these sizes. For a 1080x1920 screen, SCREEN_MIN_SIZE is 1080 and PIP_SIZE is 1404.
     */
    public static final int SCREEN_MIN_SIZE = Math.min(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight());
    public static final int PIP_SIZE = (int) (SCREEN_MIN_SIZE * 1.3f);

    /**
     * Static, so it outlives service instances. The start helpers set it before the service has
     * handled anything. stopPip, finishService and onDestroy clear it. While it is false, the
     * control helpers send nothing.
     */
    public static boolean isServiceRunning = false;

    /**
     * In-flight thumbnail fetch. It is cancelled when a newer fetch starts or when the service is
     * destroyed, and it clears itself when it completes.
     */
    public FetchBitmapTask thumbnailTask;
    /**
     * Scaled thumbnail used as the large icon of the notification; the previous bitmap is recycled
     * before this field is replaced.
     */
    public Bitmap thumbnail;
    /**
     * Last notification built by buildNotification; setupNotification and the thumbnail callback
     * post it with startForeground.
     */
    public Notification notification;

    public PipTouchListener playerTouchListener;
    public PipTouchListener chatTouchListener;

    /**
     * Both objects are created with the service and are attached as lifecycle observers in
     * onCreate, so they follow the service lifecycle.
     */
    public VideoPinSocketConnector socketConnector = new VideoPinSocketConnector(new SocketListener(this));
    public AudioBecomingNoisyWatch audioNoisyWatch = new AudioBecomingNoisyWatch(new AudioNoisyListener(new ServiceStartAction(this)));
    public Movie movie;
    public VideoPinPlayerView playerView;
    public VideoPinChatView chatView;
    /**
     * Makes finishService take effect only once per service instance, so stopSelf is requested a
     * single time even if several stop paths run.
     */
    public boolean isFinished;

    public VideoPinControllerService() {
    }

    /**
     * Clears the flag before sending, so repeated calls return at the first check. The stop intent
     * is delivered even to a fresh instance, which then finishes because it has no player. The
     * mode returns to NORMAL unless the controller reports cast mode.
     */
    public static void stopPip() {
        DebugLog.trace(TAG, "stop isServiceRunning:" + isServiceRunning);
        if (!isServiceRunning) return;
        isServiceRunning = false;

        Intent intent = new Intent(AppContext.context, VideoPinControllerService.class);
        intent.putExtra(EXTRA_COMMAND, COMMAND_CONTROL);
        intent.putExtra(EXTRA_ACTION, ACTION_STOP);
        ContextCompat.startForegroundService(AppContext.context, intent);

        if (!PlaybackController.getInstance().isChromecastMode()) {
            PlaybackController.getInstance().setMode(PlaybackController.PlaybackMode.NORMAL, null);
        }
    }

    /**
     * Hands playback over to the service with the video hidden and only the audio playing. The
     * movie comes from the play page, and the rates, DVR flags and position come from the
     * activity's video view when there is one.
     */
    public static void startAudioOnly(MoviePlayPage movie, PlaylistSummary mediaInfo, ExoVideoView videoView, Long position) {
        DebugLog.trace(TAG, "startActionAudioOnly");

        if (movie != null && movie.getMovie() != null) {
            // Movies that forbid background playback return here without starting anything and
            // without touching isServiceRunning.
            if (movie.isDisableBackground()) {
                DebugLog.logFile(TAG, "startAudio disableBackground movie");
                return;
            }

            isServiceRunning = true;
            Intent intent = new Intent(AppContext.context, VideoPinControllerService.class);
            intent.putExtra(EXTRA_COMMAND, COMMAND_START);
            intent.putExtra(EXTRA_ACTION, ACTION_START_AUDIO_ONLY);
            intent.putExtra(EXTRA_MUTE, videoView != null && videoView.muted);
            intent.putExtra(EXTRA_MOVIE, movie.getMovie());
            // Both DVR flags are set from the same videoView.dvr value, so with a view present the
            // condition below is always true: dvr=true gives !true||true, and dvr=false gives
            // !false.
            if (videoView != null) {
                PlaybackController.getInstance().setPlaybackRate(videoView.getPlaybackRate());
                PlaybackController.getInstance().dvrEnabled = videoView.dvr;
                PlaybackController.getInstance().trackingEnabled = videoView.dvr;
            }
            // Without a video view, this depends on the controller's earlier flags. The position
            // source is tried in order: the explicit argument, then the view's current position,
            // then the controller's stored position. If no position is sent, the service reads 0.
            if (!PlaybackController.getInstance().dvrEnabled || PlaybackController.getInstance().trackingEnabled) {
                if (position != null) {
                    intent.putExtra(EXTRA_SEEK_POSITION, position);
                } else if (videoView != null) {
                    intent.putExtra(EXTRA_SEEK_POSITION, videoView.getCurrentPosition());
                } else {
                    intent.putExtra(EXTRA_SEEK_POSITION, PlaybackController.getInstance().position);
                }
            }
            ContextCompat.startForegroundService(AppContext.context, intent);
            // The mode and mediaInfo are stored right after sending; buildNotification reads
            // mediaInfo, the playback rate and the mode when the service handles the intent.
            PlaybackController.getInstance().setMode(PlaybackController.PlaybackMode.AUDIO, movie);
            PlaybackController.getInstance().mediaInfo = mediaInfo;
        } else {
            DebugLog.logFile(TAG, "startAudio movie null!");
        }
    }

    /** Starts the pop-up (floating) player on the movie, from the activity player's position. */
    public static void startPip(MoviePlayPage movie, PlaylistSummary mediaInfo, ExoVideoView videoView) {
        // Unlike startAudioOnly, this does not check isDisableBackground. Without a video view no
        // seek extra is sent, so the service starts the movie at position 0.
        if (movie == null || movie.getMovie() == null) {
            return;
        }
        isServiceRunning = true;
        Intent intent = new Intent(AppContext.context, VideoPinControllerService.class);
        intent.putExtra(EXTRA_COMMAND, COMMAND_START);
        intent.putExtra(EXTRA_ACTION, ACTION_START_PIP);
        intent.putExtra(EXTRA_MOVIE, movie.getMovie());
        if (videoView != null) {
            intent.putExtra(EXTRA_SEEK_POSITION, videoView.getCurrentPosition());
        }
        ContextCompat.startForegroundService(AppContext.context, intent);
        PlaybackController.getInstance().setMode(PlaybackController.PlaybackMode.FLOATING, movie);
        PlaybackController.getInstance().mediaInfo = mediaInfo;
    }

    /**
     * This helper and the ones below do nothing while isServiceRunning is false, so they never
     * start the service just to deliver a command.
     */
    public static void pausePlayback() {
        DebugLog.trace(TAG, "mediaActionPause isServiceRunning:" + isServiceRunning);
        if (!isServiceRunning) return;
        Intent intent = new Intent(AppContext.context, VideoPinControllerService.class);
        intent.putExtra(EXTRA_COMMAND, COMMAND_CONTROL);
        intent.putExtra(EXTRA_ACTION, ACTION_PAUSE);
        ContextCompat.startForegroundService(AppContext.context, intent);
    }

    public static void resumePlayback() {
        DebugLog.trace(TAG, "mediaActionPlay isServiceRunning:" + isServiceRunning);
        if (!isServiceRunning) return;
        Intent intent = new Intent(AppContext.context, VideoPinControllerService.class);
        intent.putExtra(EXTRA_COMMAND, COMMAND_CONTROL);
        intent.putExtra(EXTRA_ACTION, ACTION_PLAY);
        ContextCompat.startForegroundService(AppContext.context, intent);
    }

    /**
     * The position is forwarded unchanged to playerView.seekTo; only ACTION_SEEK_IN_CAPTURE
     * clamps.
     */
    public static void seekTo(long position) {
        DebugLog.trace(TAG, "mediaActionSeek isServiceRunning:" + isServiceRunning);
        if (!isServiceRunning) return;
        Intent intent = new Intent(AppContext.context, VideoPinControllerService.class);
        intent.putExtra(EXTRA_COMMAND, COMMAND_CONTROL);
        intent.putExtra(EXTRA_ACTION, ACTION_SEEK);
        intent.putExtra(EXTRA_SEEK_POSITION, position);
        ContextCompat.startForegroundService(AppContext.context, intent);
    }

    /**
     * A missing rate extra would be read as 1.0 on the receiving side.
     */
    public static void setPlaybackRate(float playbackRate) {
        DebugLog.trace(TAG, "mediaActionPlaybackRate isServiceRunning:" + isServiceRunning);
        if (!isServiceRunning) return;
        Intent intent = new Intent(AppContext.context, VideoPinControllerService.class);
        intent.putExtra(EXTRA_COMMAND, COMMAND_CONTROL);
        intent.putExtra(EXTRA_ACTION, ACTION_PLAYBACK_RATE);
        intent.putExtra(EXTRA_PLAYBACK_RATE, playbackRate);
        ContextCompat.startForegroundService(AppContext.context, intent);
    }

    /**
     * Observers are added once per instance here, before any onStartCommand runs.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        DebugLog.trace(TAG, "onCreate");
        getLifecycle().addObserver(socketConnector);
        getLifecycle().addObserver(audioNoisyWatch.getLifecycleObserver());
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        DebugLog.trace(TAG, "onStartCommand intent:" + intent + " flags:" + flags + " startId:" + startId);

        // Records whether a real notification was posted. If none was, a placeholder is posted at
        // the end, so that startForeground is called for every intent sent through
        // startForegroundService, as the platform requires.
        boolean startForeground = false;
        // A null intent skips all handling and only gets the placeholder notification.
        if (intent != null) {
            int command = intent.getIntExtra(EXTRA_COMMAND, -1);
            int action = intent.getIntExtra(EXTRA_ACTION, -1);
            DebugLog.trace(TAG, "onStartCommand action:" + action + " command:" + command);

            switch (command) {
                case COMMAND_CONTROL:
                    // Control actions need an existing player. A control intent reaching an
                    // instance without one, such as stopPip after the service died, finishes the
                    // service at once.
                    if (playerView != null) {
                        switch (action) {
                            case ACTION_PLAY:
                                playerView.startPlayback();
                                break;
                            case ACTION_PAUSE:
                                playerView.pausePlayback();
                                break;
                            case ACTION_SEEK_IN_CAPTURE: {
                                long seekPosition = intent.getLongExtra(EXTRA_SEEK_POSITION, 0L);
                                // keep the position inside the captured range
                                long position = playerView.hasPositionLimits()
                                        ? Math.min(Math.max(seekPosition, playerView.minPosition), playerView.maxPosition)
                                        : seekPosition;
                                playerView.videoView.seekTo(position);
                                break;
                            }
                            case ACTION_SEEK: {
                                long seekPosition = intent.getLongExtra(EXTRA_SEEK_POSITION, 0L);
                                playerView.seekTo(seekPosition);
                                break;
                            }
                            case ACTION_MUTE: {
                                boolean muted = intent.getBooleanExtra(EXTRA_MUTE, false);
                                playerView.setAudioMuted(muted);
                                break;
                            }
                            case ACTION_TOGGLE_PLAY: {
                                // Toggles are ignored once playerView.ready is set; onDestroy sets
                                // it through markReady.
                                if (playerView.ready) break;

                                ExoVideoView exoVideoView = playerView.videoView;
                                // Toggles are also ignored until the player is prepared. Then a
                                // completed video restarts from 0, a playing video pauses, and
                                // anything else resumes.
                                if (!exoVideoView.playerPrepared) break;

                                if (exoVideoView.completed) {
                                    YellBridge.hideMovie(playerView.getMovie());
                                    playerView.seekTo(0L);
                                } else if (exoVideoView.isPlaying()) {
                                    YellBridge.removeMovie(playerView.getMovie());
                                    playerView.pausePlayback();
                                } else {
                                    YellBridge.hideMovie(playerView.getMovie());
                                    playerView.startPlayback();
                                }
                                break;
                            }
                            case ACTION_STOP:
                                // Execution still falls through to setupNotification below, so the
                                // notification is rebuilt once more after stopSelf has been
                                // requested.
                                finishService();
                                break;
                            case ACTION_PLAYBACK_RATE: {
                                if (playerView.getMovie() == null) break;

                                // The rate defaults to 1.0 when the extra is missing.
                                float playbackRate = intent.getFloatExtra(EXTRA_PLAYBACK_RATE, 1.0f);
                                playerView.setPlaybackRate(playbackRate);
                                break;
                            }
                            case ACTION_TOGGLE_CHAT:
                                // chatView exists only if the overlay windows were created at
                                // start, so without overlay permission this toggle does nothing.
                                if (chatView == null) break;
                                if (ViewUtil.isVisible(chatView)) {
                                    AnalyticsUtil.sendEventWithParam("pip_setting_change", "chat", "off");
                                    // The session is stopped and TTS released only when the
                                    // session is connected; pinLoading follows the chat
                                    // visibility, true when shown and false when hidden.
                                    if (chatView.chatSession.isConnected()) {
                                        chatView.chatSession.stop();
                                        ChatTtsManager.release();
                                    }
                                    chatView.setVisibility(View.GONE);
                                    PlaybackController.getInstance().pinLoading = false;
                                } else {
                                    AnalyticsUtil.sendEventWithParam("pip_setting_change", "chat", "on");
                                    chatView.bindMovie(movie);
                                    chatView.setVisibility(View.VISIBLE);
                                    PlaybackController.getInstance().pinLoading = true;
                                }
                                break;
                            case ACTION_TOGGLE_SCREEN: {
                                if (playerView.getMovie() == null) break;

                                // When the video is hidden (audio only, or its renderer is off)
                                // the toggle shows the screen; otherwise it hides it.
                                boolean showScreen = playerView.audioOnly || playerView.videoView.videoDisabled;
                                if (showScreen) {
                                    AnalyticsUtil.sendEventWithParam("pip_setting_change", "screen", "on");
                                    playerView.setVisibility(View.VISIBLE);
                                    playerView.setVideoDisabled(false);
                                } else {
                                    AnalyticsUtil.sendEventWithParam("pip_setting_change", "screen", "off");
                                    playerView.setVisibility(View.GONE);
                                    playerView.setVideoDisabled(true);
                                }
                                break;
                            }
                            default:
                                break;
                        }
                        // Rebuilt after every control action, so the play/pause and screen buttons
                        // show the new state.
                        startForeground = setupNotification();
                    } else {
                        finishService();
                    }
                    break;
                case COMMAND_START: {
                    // The movie is kept in the field for later notification rebuilds and chat
                    // binding; a missing movie finishes the service.
                    Movie movie = (Movie) intent.getSerializableExtra(EXTRA_MOVIE);
                    this.movie = movie;
                    if (movie != null) {
                        MovieViewModels.provideMovieViewModel(this, movie.getIdentifyId());

                        // The player is created once per service instance. Later start intents
                        // reuse it and only rebind the movie, so socketConnector.setup only sees
                        // the first movie.
                        if (playerView == null) {
                            DebugLog.trace(TAG, "init");
                            playerView = new VideoPinPlayerView(AppContext.context);
                            socketConnector.setup(this.movie);
                        }
                        // The windows are built only with overlay permission and only when the
                        // player is not yet attached, so a second start intent never adds the
                        // windows twice.
                        if (DeviceUtils.canDrawOverlay() && playerView != null && playerView.getParent() == null) {
                            DebugLog.trace(TAG, "initLayout");

                            // 150dp floor for the scaled width of tall windows. At density 3 this
                            // is 450px.
                            float disableMargin = DisplayUtil.dpToPx(150);
                            int screenMinSize = Math.min(DisplayUtil.getScreenWidth(), DisplayUtil.getScreenHeight());

                            int originWidth = screenMinSize;
                            // Default is a 16:9 window at half size; on a 1080 short side that is
                            // 1080x607 scaled to 540x303.
                            int originHeight = (int) (screenMinSize * 0.5625f); // 16:9
                            float scale = 0.5f;

                            // The ratio is width over height when isRotationLandscape is true, and
                            // height over width otherwise; a ratio above 1 selects the tall
                            // window.
                            if (this.movie != null && this.movie.getWidth() > 0 && this.movie.getHeight() > 0) {
                                boolean isLandscape = this.movie.isRotationLandscape();
                                float imageRatio = (float) (isLandscape ? this.movie.getWidth() : this.movie.getHeight())
                                        / (float) (isLandscape ? this.movie.getHeight() : this.movie.getWidth());
                                if (imageRatio > 1f) {
                                    // portrait video: the height fills the shorter screen side
                                    originWidth = (int) (screenMinSize / imageRatio);
                                    originHeight = screenMinSize;
                                    // Example: 1080 short side, 1080x1920 movie, not rotated. The
                                    // ratio is 1.777, so the window is 607x1080. Since 303.5 <
                                    // 450, the scale becomes 450/607 ≈ 0.741, giving 450x800.
                                    if (originWidth * 0.5f < disableMargin) {
                                        scale = disableMargin / originWidth;
                                    }
                                }
                            }

                            int width = (int) (originWidth * scale);
                            int height = (int) (originHeight * scale);

                            // Overlay windows need TYPE_APPLICATION_OVERLAY from Android O on;
                            // TYPE_PHONE is used on older versions.
                            int layoutType = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_PHONE : WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                            int layoutFlags = this.movie != null && this.movie.isSecureContents() ? SECURE_LAYOUT_FLAGS : LAYOUT_FLAGS;
                            WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height, layoutType,
                                    layoutFlags, PixelFormat.TRANSLUCENT);
                            // These offsets equal the upper bounds that PipTouchListener clamps
                            // to, half the screen minus half the window; for a 1080 screen and a
                            // 540 window, x = 270.
                            params.x = DisplayUtil.getScreenWidth() / 2 - params.width / 2;
                            params.y = DisplayUtil.getScreenHeight() / 2 - params.height / 2;

                            float chatScale = 0.6f;
                            // The chat window is 0.6 of SCREEN_MIN_SIZE by 0.6 of PIP_SIZE; on a
                            // 1080 short side that is 648x842. It uses LAYOUT_FLAGS even for
                            // secure movies.
                            WindowManager.LayoutParams paramsChat = new WindowManager.LayoutParams((int) (SCREEN_MIN_SIZE * chatScale), (int) (PIP_SIZE * chatScale), layoutType,
                                    LAYOUT_FLAGS, PixelFormat.TRANSLUCENT);
                            paramsChat.x = DisplayUtil.getScreenWidth() / 2 - paramsChat.width / 2;
                            // place the chat window at the top, below the status bar
                            int statusBarHeightId = DisplayUtil.context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                            // This is the touch listener's lower y bound plus the platform status
                            // bar height, or plus 0 when that dimension is not found. Example: a
                            // 1920 height and an 842 window give -960+421 = -539, before the
                            // status bar is added.
                            paramsChat.y = -(DisplayUtil.getScreenHeight() / 2) + paramsChat.height / 2
                                    + (statusBarHeightId > 0 ? DisplayUtil.context.getResources().getDimensionPixelSize(statusBarHeightId) : 0);

                            WindowManager wm = (WindowManager) getSystemService(WINDOW_SERVICE);
                            // Pinching scales the player between its initial scale and the
                            // unscaled origin size. The chat pinches between 0.5 and 1 of
                            // SCREEN_MIN_SIZE by PIP_SIZE.
                            playerTouchListener = new PipTouchListener(wm, params, playerView, originWidth, originHeight, scale, 1f);
                            playerView.setOnTouchListener(playerTouchListener);

                            chatView = new VideoPinChatView(AppContext.context);
                            chatTouchListener = new PipTouchListener(wm, paramsChat, chatView, SCREEN_MIN_SIZE, PIP_SIZE, 0.5f, 1f);
                            this.chatView.setOnTouchListener(chatTouchListener);
                            chatView.setResizeListener(new PinServiceListener(this));

                            // Both windows are added now, but the chat is hidden until
                            // ACTION_TOGGLE_CHAT shows it.
                            wm.addView(chatView, paramsChat);
                            wm.addView(playerView, params);
                            chatView.setVisibility(View.GONE);
                        }
                        // playerView is never null here, because it was created above when
                        // missing. For live movies, the difference between the parsed current time
                        // and the on-air start time is narrowed to int and passed as the live play
                        // time.
                        if (this.movie.isLive()) {
                            long startTime = CoroutineUtils.parseDateTime(this.movie.getMovieLive().getOnairStartDt());
                            long currentTime = CoroutineUtils.parseDateTime(this.movie.getMovieLive().getCurrentDt());
                            int livePlayTime = (int) (currentTime - startTime);
                            playerView.setLiveStartPlayTime(livePlayTime);
                        }
                        // A missing seek extra gives 0, so the movie starts from its beginning.
                        long seekPosition = intent.getLongExtra(EXTRA_SEEK_POSITION, 0L);
                        playerView.setMovie(this.movie, seekPosition, action == ACTION_START_AUDIO_ONLY);
                        // Audio-only hides the window, disables video and applies the caller's
                        // mute state. The floating start always shows video and unmutes.
                        if (action == ACTION_START_AUDIO_ONLY) {
                            boolean muted = intent.getBooleanExtra(EXTRA_MUTE, false);
                            playerView.setVisibility(View.GONE);
                            playerView.setVideoDisabled(true);
                            playerView.setAudioMuted(muted);
                        } else {
                            playerView.setVisibility(View.VISIBLE);
                            playerView.setVideoDisabled(false);
                            playerView.setAudioMuted(false);
                        }
                        startForeground = setupNotification();
                    } else {
                        finishService();
                    }
                    break;
                }
                default:
                    finishService();
                    break;
            }
        }
        if (!startForeground) {
            // Placeholder posted when no real notification was built, such as for a null intent, a
            // missing movie or an unknown command.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setSmallIcon(jp.co.bravolix.openrecviewapp.R.mipmap.android_statusbar_icon)
                    .setContentTitle(null);
            startForeground(NOTIFICATION_ID, builder.build());
        }

        // Not sticky, so the system does not restart the service after killing it.
        return START_NOT_STICKY;
    }

    /**
     * Each listener's release removes its window if attached, before the views are marked and
     * dropped. The notification is cancelled and the mode is reset as in stopPip.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        isServiceRunning = false;
        DebugLog.trace(TAG, "onDestroy");
        DebugLog.reset();
        if (thumbnailTask != null) {
            thumbnailTask.cancel(false);
        }
        if (playerTouchListener != null) {
            playerTouchListener.release();
            playerTouchListener = null;
        }
        if (playerView != null) {
            playerView.markReady();
            playerView = null;
        }
        if (chatTouchListener != null) {
            chatTouchListener.release();
            chatTouchListener = null;
        }
        if (chatView != null) {
            chatView.setResizeListener(null);
            chatView.markReady();
            chatView = null;
        }
        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(NOTIFICATION_ID);
        if (!PlaybackController.getInstance().isChromecastMode()) {
            PlaybackController.getInstance().setMode(PlaybackController.PlaybackMode.NORMAL, null);
        }
    }

    /**
     * Removing the app's task from recents also ends the floating or audio playback.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        DebugLog.trace(TAG, "onTaskRemoved");
        finishService();
    }

    /**
     * Ends the service through stopSelf, which later leads to onDestroy; isFinished ensures that
     * only the first call has any effect.
     */
    public final void finishService() {
        DebugLog.trace(TAG, "finish isFinished:" + isFinished + ", isServiceRunning:" + isServiceRunning);
        if (!isFinished) {
            isServiceRunning = false;
            isFinished = true;
            stopSelf();
        }
    }

    /**
     * Posts the notification at once with the current thumbnail, then fetches the movie's
     * thumbnail asynchronously and posts it again. Returns true only if a notification was built
     * and posted, and false when there is no movie. buildNotification reads playerView, which both
     * callers have checked or created.
     */
    public final boolean setupNotification() {
        DebugLog.trace(TAG, "setupNotification");
        if (movie == null) return false;
        // Cancels any earlier fetch, so a slower older fetch cannot overwrite a newer
        // notification.
        if (thumbnailTask != null) {
            thumbnailTask.cancel(false);
        }
        String imageUrl = movie.getThumbnailUrl();
        Uri imageUri = !TextUtils.isEmpty(imageUrl) ? Uri.parse(imageUrl) : null;
        if (imageUri != null) {
            thumbnailTask = new FetchBitmapTask() {
                @Override
                public void onPostExecute(Bitmap bitmap) {
                    try {
                        int size = DisplayUtil.dpToPx(100);
                        // The old bitmap is recycled before being replaced by a square crop of
                        // 100dp on each side.
                        ImageUtil.recycleBitmap(thumbnail);
                        thumbnail = Utils.scaleAndCenterCropBitmap(bitmap, size, size);
                        buildNotification();
                    } catch (Exception e) {
                        DebugLog.logFile(TAG, "Failed to set notification for " + e);
                    }
                    if (notification != null) {
                        startForeground(NOTIFICATION_ID, notification);
                    }
                    // The field is cleared only if it still refers to this task, so a newer task
                    // stored there in the meantime is kept.
                    if (this == thumbnailTask) {
                        thumbnailTask = null;
                    }
                }
            };
            thumbnailTask.execute(imageUri);
        } else {
            // With no thumbnail URL, the old bitmap is dropped and the notification is built
            // without a large icon.
            ImageUtil.recycleBitmap(thumbnail);
            thumbnail = null;
        }
        buildNotification();
        if (notification != null) {
            startForeground(NOTIFICATION_ID, notification);
            return true;
        }
        return false;
    }

    /**
     * The content intent reopens ExternalStartActivity with the movie's ids and the controller's
     * rate, DVR flag and media info. With FLAG_UPDATE_CURRENT, each rebuild replaces the extras of
     * the PendingIntent.
     */
    public final void buildNotification() {
        Intent backIntent = new Intent(this, ExternalStartActivity.class);
        backIntent.putExtra("key_media_info_movie_id", movie.getMovieId());
        backIntent.putExtra("key_media_info_movie_identify_id", movie.getIdentifyId());
        backIntent.putExtra("key_media_info_secret_key", movie.getSecretKey());
        backIntent.putExtra("key_media_info_playback_rate", PlaybackController.getInstance().getPlaybackRate());
        backIntent.putExtra("key_media_info_capture_id", movie.getCaptureId());
        backIntent.putExtra("key_media_info_is_dvr", PlaybackController.getInstance().trackingEnabled);
        backIntent.putExtra("key_media_info_playlist_summary", PlaybackController.getInstance().mediaInfo);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(ExternalStartActivity.class);
        stackBuilder.addNextIntent(backIntent);
        // The second intent in the stack also gets the serialized movie; with exactly one parent
        // activity, that intent is backIntent itself.
        if (stackBuilder.getIntentCount() > 1) {
            stackBuilder.editIntentAt(1).putExtra(EXTRA_MOVIE, movie);
        }
        PendingIntent backPendingIntent = stackBuilder.getPendingIntent(NOTIFICATION_ID, PendingIntent.FLAG_UPDATE_CURRENT);

        // Shows the pause button while playing, and also while not yet prepared so that loading
        // looks like playback. Example: prepared=false and wasPaused=false give the pause button.
        boolean isPlaying = !playerView.ready && !playerView.wasPaused && (playerView.videoView.isPlaying() || !playerView.prepared);
        int playPauseIcon = isPlaying ? R.drawable.ic_notification_pause_48dp : R.drawable.ic_notification_play_48dp;
        int playPauseText = isPlaying ? jp.co.bravolix.openrecviewapp.R.string.pause : jp.co.bravolix.openrecviewapp.R.string.play_button;

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(jp.co.bravolix.openrecviewapp.R.mipmap.android_statusbar_icon)
                .setContentTitle(movie.getMetaData())
                .setContentText(movie.getUserName())
                .setContentIntent(backPendingIntent)
                .setLargeIcon(thumbnail);

        // media controller
        {
            MediaStyle style = new MediaStyle();
            builder.setStyle(style);
            builder.setOngoing(true);
            builder.setShowWhen(false);
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

            // play or pause
            Intent toggleIntent = new Intent(AppContext.context, VideoPinControllerService.class);
            toggleIntent.putExtra(EXTRA_COMMAND, COMMAND_CONTROL);
            toggleIntent.putExtra(EXTRA_ACTION, ACTION_TOGGLE_PLAY);
            // Request codes 100, 200 and 300 keep the three service PendingIntents separate.
            // Intents that differ only in extras would otherwise resolve to the same
            // PendingIntent.
            PendingIntent togglePendingIntent = PendingIntent.getService(this, 100, toggleIntent, 0);
            builder.addAction(playPauseIcon, getString(playPauseText), togglePendingIntent);

            // video/screen on/off
            if (PlaybackController.getInstance().isFloatingMode()) {
                boolean screenOn = playerView.audioOnly || playerView.videoView.videoDisabled;
                int screenIcon = screenOn ? jp.co.bravolix.openrecviewapp.R.drawable.bu_video_screenon_02 : jp.co.bravolix.openrecviewapp.R.drawable.bu_video_screenoff_02;
                int screenText = screenOn ? jp.co.bravolix.openrecviewapp.R.string.video_on : jp.co.bravolix.openrecviewapp.R.string.video_off;
                Intent screenIntent = new Intent(AppContext.context, VideoPinControllerService.class);
                screenIntent.putExtra(EXTRA_COMMAND, COMMAND_CONTROL);
                screenIntent.putExtra(EXTRA_ACTION, ACTION_TOGGLE_SCREEN);
                PendingIntent screenPendingIntent = PendingIntent.getService(this, 300, screenIntent, 0);
                builder.addAction(screenIcon, getString(screenText), screenPendingIntent);
            }

            // stop
            Intent stopIntent = new Intent(AppContext.context, VideoPinControllerService.class);
            stopIntent.putExtra(EXTRA_COMMAND, COMMAND_CONTROL);
            stopIntent.putExtra(EXTRA_ACTION, ACTION_STOP);
            PendingIntent stopPendingIntent = PendingIntent.getService(this, 200, stopIntent, 0);
            builder.addAction(R.drawable.ic_notification_disconnect_24dp, getString(jp.co.bravolix.openrecviewapp.R.string.end), stopPendingIntent);
        }

        notification = builder.build();
    }

    /**
     * A pointer id with screen coordinates, recorded when a finger goes down.
     */
    public static class TouchPoint {

        public int pointerId;
        public float x;
        public float y;

        public TouchPoint(int pointerId, float x, float y) {
            this.pointerId = pointerId;
            this.x = x;
            this.y = y;
        }

        @Override
        public String toString() {
            return "id:" + pointerId + ", " +
                    "rowY:" + y + ", " + "rowY:" + y + ", ";
        }
    }

    /**
     * Moves an overlay window by the raw finger delta, and resizes it by the change in distance
     * between two fingers, writing into the window's LayoutParams through the WindowManager.
     */
    public static class PipTouchListener implements View.OnTouchListener {

        public WindowManager wm;
        public WindowManager.LayoutParams params;
        public PinAttachView resizeView;

        public TouchPoint startPointer;
        public TouchPoint secondPointer;
        public int originalX;
        public int originalY;

        // resize
        public float pinchDistance;
        public float baseWidth;
        public float baseHeight;
        public float minScale;

        /**
         * width and height are the scale-1 sizes; pinch results are multiplied against them and
         * clamped to [minScale, 1].
         */
        public PipTouchListener(WindowManager wm, WindowManager.LayoutParams params, PinAttachView resizeView, int width, int height, float minScale, float maxScale) {
            this.wm = wm;
            this.params = params;
            this.resizeView = resizeView;
            this.baseWidth = width;
            this.baseHeight = height;
            this.minScale = minScale;
        }

        /**
         * Removes the window only when it is attached, then clears the references so that later
         * onTouch calls return false.
         */
        public void release() {
            if (wm == null || params == null || resizeView == null) return;

            if (resizeView.isAttached()) {
                resizeView.markReady();
                wm.removeView(resizeView);
            }
            resizeView = null;
            params = null;
            resizeView = null;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int index = event.getActionIndex();
            if (index < 0) return false;

            WindowManager wm = this.wm;
            WindowManager.LayoutParams params = this.params;
            PinAttachView resizeView = this.resizeView;
            if (wm == null || params == null || resizeView == null) return false;

            float x = event.getRawX();
            float y = event.getRawY();

            // Converts per-pointer view coordinates to screen coordinates, so that the pinch
            // distance is measured in the same frame as the raw drag coordinates.
            int[] location = {0, 0};
            v.getLocationOnScreen(location);

            float x1 = 0;
            float y1 = 0;
            float x2 = 0;
            float y2 = 0;
            int pointerCount = event.getPointerCount();
            int multiPointerId = -1;
            // x1/y1 follow the start pointer. While there is no second pointer, multiPointerId is
            // overwritten on each pass, so x2/y2 end up at the last pointer. Example: pointers 0
            // and 1 with start 0 give x2 from pointer 1. Unmatched values stay 0.
            for (int i = 0; i < pointerCount; i++) {
                int pointerId = event.getPointerId(i);
                float px = event.getX(i) + location[0];
                float py = event.getY(i) + location[1];
                if (startPointer != null && startPointer.pointerId == pointerId) {
                    x1 = px;
                    y1 = py;
                }
                if (startPointer != null && secondPointer == null) {
                    multiPointerId = pointerId;
                }
                if (startPointer != null && (multiPointerId == pointerId || (secondPointer != null && secondPointer.pointerId == pointerId))) {
                    x2 = px;
                    y2 = py;
                }
            }

            int pointerId = event.getPointerId(index);

            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Drags are measured from the window origin and finger position saved here.
                    originalX = params.x;
                    originalY = params.y;
                    startPointer = new TouchPoint(pointerId, x, y);
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    if (startPointer != null && secondPointer == null) {
                        resizeView.setPinEnabled(true);
                        // The second point stores screen coordinates, and pinchDistance holds the
                        // baseline that later moves compare against.
                        secondPointer = new TouchPoint(pointerId, x2, y2);
                        pinchDistance = ViewUtil.distanceBetween(x1, y1, x2, y2);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (startPointer != null) {
                        if (secondPointer != null) {
                            float pinchDistance2 = ViewUtil.distanceBetween(x1, y1, x2, y2);

                            // New scale = current scale + change in distance / baseWidth. Example:
                            // base 607, width 450 (≈0.741), fingers spread by 60px gives ≈0.840,
                            // so width 510. pinchDistance is updated each move so that the steps
                            // add up.
                            float pinchScale = ((params.width / baseWidth) + ((pinchDistance2 - pinchDistance) / baseWidth));
                            pinchDistance = pinchDistance2;
                            float scale = Math.min(Math.max(pinchScale, minScale), 1.0f);
                            int width = (int) (baseWidth * scale);
                            int height = (int) (baseHeight * scale);
                            params.width = width;
                            params.height = height;
                        } else {
                            int screenX = DisplayUtil.getScreenWidth() / 2;
                            int screenY = DisplayUtil.getScreenHeight() / 2;
                            int width2 = params.width / 2;
                            int height2 = params.height / 2;

                            int newX = (int) (originalX + (x - startPointer.x));
                            int newY = (int) (originalY + (y - startPointer.y));
                            // Keeps the window offset within ±(half screen − half window); a 540
                            // window on a 1080 screen gets an x range of -270..270.
                            newX = Math.min(Math.max(newX, -screenX + width2), screenX - width2);
                            newY = Math.min(Math.max(newY, -screenY + height2), screenY - height2);
                            params.x = newX;
                            params.y = newY;
                        }
                        wm.updateViewLayout(resizeView, params);
                        resizeView.resetPin();
                    }
                    break;
                case MotionEvent.ACTION_POINTER_UP:
                    // When the start finger lifts, moves are ignored until the next ACTION_DOWN,
                    // even if a second pointer remains.
                    if (startPointer != null && pointerId == startPointer.pointerId) {
                        startPointer = null;
                    } else if (secondPointer != null && pointerId == secondPointer.pointerId) {
                        secondPointer = null;
                        resizeView.setPinEnabled(false);
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    startPointer = null;
                    secondPointer = null;
                    resizeView.setPinEnabled(false);
                    break;
                case MotionEvent.ACTION_UP:
                    resizeView.setPinEnabled(false);
                    startPointer = null;
                    secondPointer = null;
                    break;
            }
            // Returns false, so the view's own touch handling still runs after this listener.
            return false;
        }
    }
}
