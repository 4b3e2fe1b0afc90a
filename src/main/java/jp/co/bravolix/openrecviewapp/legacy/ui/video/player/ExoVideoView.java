/*
 * Shows video from an ExoVideoPlayer inside an aspect-ratio frame and turns the player's events
 * into simpler VideoListener callbacks. setData builds a fresh player and prepares it. setPlayer
 * binds that player to the SurfaceView or TextureView and to the shared PlayerListener.
 * PlayerListener's state handling marks the player prepared, applies pending bitrate and rate
 * values, and starts a main-thread progress loop that calls updateProgress every 500 ms while
 * progressEnabled is set. Flags such as destroyed, playerPrepared, inError, seeking and completed
 * are shared by the public methods, the listener and updateProgress. The view should get its
 * listener and data before start or seek calls, and markReady ends its use.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.player;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import app.support.util.Logger2;
import app.module.shared.lib.core.VideoViewStyleable;
import app.endpoints.VideoPrefs;
import app.legacy.navigation.BaseRelativeView;
import app.player.exo.ExoVideoPlayer;
import app.player.exo.VideoQuality;
import app.account.DebugLog;
import app.account.NetworkStatus;
import app.account.ViewUtil;

import kotlin.text.Regex;

import java.io.IOException;

import jp.co.bravolix.openrecviewapp.R;

/**
 * In edit mode the view holds only a logo, and the player fields stay null.
 */
public class ExoVideoView extends BaseRelativeView {

    public static final int DEFAULT_ID = 0;

    /**
     * Null only in edit mode; the size getters then fall back to this view's own size.
     */
    public final AspectRatioFrameLayout contentFrame;
    /**
     * One instance serves every player; setPlayer moves it from the old player to the new one.
     */
    public final PlayerListener playerListener;
    /**
     * Null means no player; most public methods check isPlayerReleased and return early.
     */
    public ExoVideoPlayer player;
    /**
     * Starts from styled attribute index 2 (default 1); preparePlayer passes it to a new player
     * only when it differs from 1.
     */
    public float volume;
    /**
     * Kept on the view so preparePlayer can apply it again to each newly built player.
     */
    public boolean audioDisabled;
    /**
     * Taken from the liveStream argument of setData; it makes isLive true and still allows seeking
     * inside a live stream.
     */
    public boolean dvr;
    /**
     * Bound to the main looper, so the progress loop and the timeout both run on the UI thread.
     */
    public Handler progressHandler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself every 500 ms until the view is destroyed or the player released;
     * restartProgressUpdater removes any pending copy first, so only one chain runs.
     */
    public Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (destroyed || isPlayerReleased()) {
                logWarning("progressUpdater - view destroyed!!!");
                return;
            }
            updateProgress(ExoVideoView.this);
            progressHandler.postDelayed(this, 500);
        }
    };
    /**
     * A SurfaceView or TextureView placed at index 0 of contentFrame; the player renders into it.
     */
    public View videoView;
    public boolean useSurfaceView;
    public String url;
    public VideoListener listener;
    public boolean progressEnabled;
    /**
     * -1 after setData; updateProgress refreshes it, and seekTo sets it to the target at once.
     */
    public long currentPosition;
    public int videoWidth;
    public int videoHeight;
    /**
     * Set when seekTo pauses a playing player or seekOrStart asks for playback after the seek;
     * handed to onVideoDidSeekTo and then cleared.
     */
    public boolean resumeAfterSeek;
    /**
     * True when playback sits at the end or the live edge; a change, or the first report, fires
     * onVideoChangedPositionLatest.
     */
    public boolean nearEnd;
    public boolean completed;
    /**
     * False until updateProgress has made its first onVideoChangedPositionLatest call; DVR streams
     * can't become nearEnd before that.
     */
    public boolean initialized;
    /**
     * True from a player seek until the next READY state; while set, an ENDED state doesn't count
     * as completion.
     */
    public boolean seeking;
    /**
     * Once set, nothing in this class clears it, so onVideoUllReBuffer fires at most once per
     * view.
     */
    public boolean ullRebufferReported;
    public boolean videoDisabled;
    /** Set when the video was turned off automatically rather than by the viewer. */
    public boolean videoAutoDisabled;
    /** Set when the pop-up player is to leave the movie's rotation unapplied. */
    public boolean skipRotation;
    /**
     * Offset in ms added to the player's duration in getDuration; it keeps growing with wall time
     * or live-window movement.
     */
    public long liveStartPlayTime;
    /**
     * Wall-clock time at which liveStartPlayTime was last anchored.
     */
    public long liveStartMillis;
    /**
     * Set by the first onPlayerError and cleared on READY or ENDED; while set, isLive and
     * updateProgress use the error snapshot below.
     */
    public boolean inError;
    /**
     * Set on every player error; start and seekTo call prepareUrl again before acting.
     */
    public boolean needsReprepare;
    /**
     * Baseline for updateProgress's live-window delta; a value of 0 or below means no baseline
     * yet, so the next delta is 0.
     */
    public long lastWindowPosition;
    /**
     * Position captured at the first error; start seeks back to it when it is above 0.
     */
    public long errorPosition;
    public long errorDuration;
    public Boolean errorIsLive;
    /**
     * Applied through selectBitrate on first READY when it is 0 or more; setData resets it to -1
     * only when it replaces a player.
     */
    public long pendingSeekPosition;
    /**
     * A value of 0 means nothing is pending; otherwise it is applied on first READY.
     */
    public float pendingPlaybackRate;
    /**
     * Cleared by preparePlayer and set by the first READY after it; it gates updateProgress and
     * the player-based answer of isLive.
     */
    public boolean playerPrepared;
    /** Set once the owner is done with the view; every later call returns early. */
    public boolean destroyed;
    public boolean muted;
    /**
     * The pending timeout from setTimeout, or null when none is pending.
     */
    public Runnable timeoutRunnable;

    /**
     * Reads resize mode, volume and surface kind from styled attributes, inflates the layout and
     * puts the video view into the content frame.
     */
    public ExoVideoView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        if (isInEditMode()) {
            contentFrame = null;
            videoView = null;
            playerListener = null;
            ImageView logo = new ImageView(context);
            // API 23 added the getDrawable and getColor overloads that take a theme.
            if (Util.SDK_INT >= 23) {
                logo.setImageDrawable(getResources().getDrawable(R.drawable.exo_edit_mode_logo, null));
                logo.setBackgroundColor(getResources().getColor(R.color.exo_edit_mode_background_color, null));
            } else {
                logo.setImageDrawable(getResources().getDrawable(R.drawable.exo_edit_mode_logo));
                logo.setBackgroundColor(getResources().getColor(R.color.exo_edit_mode_background_color));
            }
            addView(logo);
            return;
        }
        // Defaults apply when no attributes are given: resize mode 0, surface view, full volume.
        int playerResizeMode = 0;
        boolean playerUseSurfaceView = true;
        volume = 1f;
        if (attrs != null) {
            TypedArray a =
                    context
                            .getTheme()
                            .obtainStyledAttributes(attrs, VideoViewStyleable.ATTRS, 0, 0);
            try {
                // attribute indices: 0 resize mode, 2 volume, 1 use surface view
                playerResizeMode = a.getInt(0, 0);
                volume = a.getFloat(2, 1f);
                playerUseSurfaceView = a.getBoolean(1, true);
            } finally {
                a.recycle();
            }
        }
        // The layout must be inflated before findViewById can locate the content frame.
        LayoutInflater.from(context).inflate(R.layout.view_exo_video, this);
        playerListener = new PlayerListener();
        setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
        contentFrame = findViewById(R.id.exo_content_frame);
        if (contentFrame != null) {
            contentFrame.setResizeMode(playerResizeMode);
        }
        // The layout must contain exo_content_frame, because setSurfaceView adds the video view to
        // it without a null check.
        setSurfaceView(playerUseSurfaceView);
    }

    /**
     * Sets destroyed before releasing the player, so the guarded methods, setData and the timeout
     * return early from now on; nothing shown here clears the flag.
     */
    @Override
    public void markReady() {
        destroyed = true;
        logTrace("onDestroy");
        releasePlayer();
    }

    /**
     * The value is kept even without a player, so the next preparePlayer applies it.
     */
    public void setAudioDisabled(boolean disabledAudio) {
        logTrace("disabledAudio: " + disabledAudio);
        this.audioDisabled = disabledAudio;
        if (this.player != null) {
            this.player.setAudioDisabled(disabledAudio);
        }
    }
    /**
     * Measures the shorter side. A 1280x720 video checks the height, 720, and a vertical 720x1280
     * video checks the width, 720; both count as high resolution. A 640x360 video gives 360 and
     * doesn't. Unknown sizes of 0 give false.
     */
    public boolean isHighResolution() {
        boolean vertical = videoWidth > 0 && videoHeight > 0 && videoHeight > videoWidth;
        int resolution = vertical ? getVideoWidth() : getVideoHeight();
        return resolution >= 720;
    }

    /**
     * Checked in order: the error snapshot first, so a failed live stream still counts as live,
     * then DVR, then the player's dynamic window, which is consulted only once the player is
     * prepared.
     */
    public boolean isLive() {
        if (destroyed || isPlayerReleased()) {
            logWarning("isLive - view destroyed!!!");
            return false;
        }
        if (inError) {
            return errorIsLive;
        }
        if (dvr) {
            return true;
        }
        return playerPrepared && player != null && player.isCurrentWindowDynamic();
    }

    /**
     * A completed video reports false even if the player has not yet settled.
     */
    public boolean isPlaying() {
        if (destroyed || isPlayerReleased()) {
            logWarning("isPlaying - view destroyed!!!");
            return false;
        }
        if (this.completed) {
            return false;
        }
        return player.isPlaying();
    }

    public boolean isPlayerReleased() {
        return player == null;
    }

    /**
     * Each logger puts toString, the hash in brackets, before the message so logs from several
     * views can be told apart; logWarning also writes to the log file.
     */
    public final void logDebug(String msg) {
        DebugLog.debug("ExoVideoView", toString() + msg);
    }

    public final void logWarning(String msg) {
        DebugLog.logFile("ExoVideoView", toString() + msg);
    }

    public final void logTrace(String msg) {
        DebugLog.trace("ExoVideoView", toString() + msg);
    }

    /**
     * Clearing progressEnabled before restartProgressUpdater removes the pending update without
     * posting a new one.
     */
    public void pause() {
        logTrace("pause");
        if (destroyed || isPlayerReleased()) {
            logWarning("pause - view destroyed!!!");
            return;
        }
        this.progressEnabled = false;
        player.setPlayWhenReadyUll(false);
        restartProgressUpdater();
    }

    /**
     * Requires a non-null player. Clearing playerPrepared makes the next READY state run the
     * first-preparation branch of onPlayerStateChanged. The stored disable flags are passed on
     * only when they differ from the player's.
     */
    public final void preparePlayer(boolean playWhenReady, boolean resetPosition) {
        logTrace("preparePlayer");
        this.playerPrepared = false;
        player.prepareUrl(url, resetPosition);
        player.setPlayWhenReadyUll(playWhenReady);
        updateAutoLimitBitrate();
        if (videoDisabled != player.videoDisabled) {
            player.setVideoDisabled(videoDisabled);
        }
        if (audioDisabled != player.audioDisabled) {
            player.setAudioDisabled(audioDisabled);
        }
        if (volume != 1f) {
            player.setVolume(volume);
        }
    }

    /**
     * Can be called repeatedly; it also stops the progress loop and resets preparation, so a later
     * READY counts as a fresh preparation.
     */
    public final void releasePlayer() {
        logTrace("releasePlayer");
        if (player != null) {
            player.release();
            player = null;
        }
        progressEnabled = false;
        playerPrepared = false;
        restartProgressUpdater();
    }

    /**
     * Removing before posting keeps a single chain; the first update runs on the next main-loop
     * pass, then every 500 ms.
     */
    public final void restartProgressUpdater() {
        progressHandler.removeCallbacks(progressUpdater);
        if (progressEnabled) {
            progressHandler.post(progressUpdater);
        }
    }

    /**
     * Clamps the target into the duration, reprepares after an error, pauses a playing player,
     * then either reports at once or starts a player seek whose READY state reports later.
     */
    public void seekTo(long positionMs) {
        logTrace("seekTo positionMs:" + positionMs);
        if (destroyed || isPlayerReleased()) {
            logWarning("seekTo - view destroyed!!!");
            return;
        }
        if (needsReprepare) {
            player.prepareUrl(url, false);
            needsReprepare = false;
        }
        this.completed = false;
        // With a 60000 ms duration, 70000 becomes 59000 and -5 becomes 0; a negative duration
        // skips the clamp.
        long duration = getDuration();
        if (duration >= 0L) {
            if (positionMs < 0L) {
                positionMs = 0L;
            } else if (positionMs >= duration) {
                positionMs = duration - 1000;
            }
        }
        // Live streams without DVR can't seek; by this point the reprepare and the completed reset
        // have already happened.
        if (isLive() && !dvr) {
            return;
        }
        // Pausing records resumeAfterSeek, so the listener learns whether to resume once the seek
        // lands.
        if (player.isPlaying()) {
            resumeAfterSeek = true;
            player.setPlayWhenReadyUll(false);
        }
        // When the target equals the cached position, no player seek runs and the listener is told
        // right away; the listener is used without a null check here.
        if (positionMs == this.currentPosition) {
            this.seeking = false;
            this.listener.onVideoDidSeekTo(this, this.resumeAfterSeek);
            this.resumeAfterSeek = false;
        } else {
            this.seeking = true;
            player.seekTo(positionMs);
            // Caching the target means a repeated seek to the same place takes the shortcut above.
            currentPosition = positionMs;
        }
    }

    /**
     * Live streams without DVR just start; otherwise the seek is marked to resume, so
     * onVideoDidSeekTo gets true.
     */
    public void seekOrStart(long positionMs) {
        if (!(isLive() && !dvr)) {
            this.resumeAfterSeek = true;
            seekTo(positionMs);
        } else {
            start();
        }
    }

    /**
     * Without a player the position is stored, and the first READY of the next player calls this
     * again with it.
     */
    public void selectBitrate(long seekPosition) {
        if (player != null) {
            updateAutoLimitBitrate();
            pendingSeekPosition = -1;
            player.selectVideoBitrate2(seekPosition);
        } else {
            pendingSeekPosition = seekPosition;
        }
    }

    /**
     * Plays when ready, not live.
     */
    public void setData(String url, Integer activeVideoResolutionIndex) {
        setData(url, true, false, activeVideoResolutionIndex);
    }

    /**
     * Replaces any current player with a newly built one, carrying over the old playback rate,
     * resets the position and live state, and prepares the url; a null url becomes an empty
     * string.
     */
    public void setData(String url, boolean playWhenReady, boolean liveStream, Integer activeVideoResolutionIndex) {
        logTrace("[Q]setData index:" + activeVideoResolutionIndex + ", url:" + url);
        if (url == null) {
            url = "";
        }
        if (destroyed) {
            logWarning("setData - view destroyed!!!");
            return;
        }
        ExoVideoPlayer oldPlayer = player;
        // Read before releasePlayer, which nulls the player.
        float playerPlaybackRate = oldPlayer != null ? oldPlayer.getPlaybackRate() : 1f;
        releasePlayer();
        logTrace("createPlayer");
        Context context = getContext();
        DebugLog.trace("ExoVideoPlayer", "newInstance");
        // Network requests go through ExoVideoPlayer's shared OkHttp client, wrapped by
        // DefaultDataSourceFactory.
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context,
                new OkHttpDataSourceFactory(ExoVideoPlayer.HTTP_CLIENT.getValue(), null));
        // Lets the selector pick tracks beyond the reported renderer capabilities when no track
        // fits them.
        DefaultTrackSelector.Parameters parameters = new DefaultTrackSelector.ParametersBuilder(context)
                .setExceedRendererCapabilitiesIfNecessary(true).build();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(context, new AdaptiveTrackSelection.Factory());
        trackSelector.setParameters(parameters);
        ExoVideoPlayer.SoftwareDecodeRenderersFactory renderersFactory = new ExoVideoPlayer.SoftwareDecodeRenderersFactory(context);
        ExoVideoPlayer newPlayer = new ExoVideoPlayer(context, dataSourceFactory, trackSelector, renderersFactory);
        // The surface and listeners are attached before prepareUrl, so the first state events
        // reach this view.
        setPlayer(newPlayer);
        if (activeVideoResolutionIndex != null) {
            newPlayer.setDefaultActiveResolutionIndex(activeVideoResolutionIndex);
        }
        if (playerPlaybackRate != 1f) {
            newPlayer.setPlaybackRate(playerPlaybackRate);
        }
        // -1 means no position is known yet, so no real seek target matches it.
        this.currentPosition = -1L;
        this.dvr = liveStream;
        // Non-live data starts as nearEnd; live data starts false until updateProgress decides.
        this.nearEnd = !liveStream;
        this.initialized = false;
        if (oldPlayer != null) {
            this.pendingSeekPosition = -1L;
            this.pendingPlaybackRate = 0f;
        }
        // The progress loop itself starts only on the first READY, because releasePlayer has
        // already cancelled it.
        this.progressEnabled = true;
        this.url = url;

        preparePlayer(playWhenReady, false);
    }

    /**
     * Reprepares after an error, enables progress and plays. A position saved at an error is
     * sought again when the failed stream was not live, or when this is DVR. Otherwise a live
     * stream without ULL mode or DVR jumps to the default position.
     */
    public void start() {
        logTrace("start");
        if (destroyed || isPlayerReleased()) {
            logWarning("start - view destroyed!!!");
            return;
        }
        if (needsReprepare) {
            player.prepareUrl(url, false);
            needsReprepare = false;
        }
        progressEnabled = true;
        completed = false;
        player.setPlayWhenReadyUll(true);
        restartProgressUpdater();
        if (errorPosition > 0 && (!errorIsLive || dvr)) {
            logWarning("start error seekTo:" + player);
            player.seekTo(errorPosition);
        } else if (!player.ullHelper.isEnableUllMode() && isLive() && !dvr) {
            player.seekToDefaultPosition();
        }
    }

    public long getBufferedPosition() {
        return player != null ? player.getBufferedPosition() : 0L;
    }

    public int getContentHeight() {
        return contentFrame != null ? contentFrame.getHeight() : this.getHeight();
    }

    public int getContentWidth() {
        return contentFrame != null ? contentFrame.getWidth() : this.getWidth();
    }

    /**
     * Returns the cached value from updateProgress or seekTo, not a fresh read from the player.
     */
    public long getCurrentPosition() {
        if (destroyed || isPlayerReleased()) {
            logWarning("getCurrentPosition - view destroyed!!!");
            return 0L;
        }
        return currentPosition;
    }

    /**
     * Adds the live start offset: a player duration of 30000 with liveStartPlayTime 120000 reports
     * 150000. Returns -1 when destroyed or released.
     */
    public long getDuration() {
        if (destroyed || isPlayerReleased()) {
            logWarning("getDuration - view destroyed!!!");
            return -1L;
        }
        return player.getDuration() + liveStartPlayTime;
    }

    public long getLiveStartPlayTime() {
        return this.liveStartPlayTime;
    }

    public float getPlaybackRate() {
        if (player != null) {
            return player.getPlaybackRate();
        } else {
            return 1f;
        }
    }

    public ExoVideoPlayer getPlayer() {
        return player;
    }

    public long getSelectedVideoBitrate() {
        return player != null ? player.getSelectedVideoBitrate() : 0;
    }

    public String getUrl() {
        return url;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public View getVideoSurfaceView() {
        return videoView;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    /**
     * Sets the player's bitrate cap from the quality preference, only when not on Wi-Fi: ordinal 1
     * gives LOW_BITRATE, 2 gives MIDDLE_BITRATE, and anything else gives 0, meaning no cap. With a
     * cap and no chosen resolution index (-1), the player's pending bitrate is cleared.
     */
    public final void updateAutoLimitBitrate() {
        if (player != null) {
            long autoLimitBitrate = 0;
            if (!NetworkStatus.isWifiConnected()) {
                switch (VideoPrefs.getVideoQuality().ordinal()) {
                    case 1:
                        autoLimitBitrate = VideoQuality.LOW_BITRATE;
                        break;
                    case 2:
                        autoLimitBitrate = VideoQuality.MIDDLE_BITRATE;
                        break;
                    default:
                        break;
                }
            }
            player.autoLimitBitrate = autoLimitBitrate;
            if (autoLimitBitrate > 0L && player.activeResolutionIndex == -1) {
                player.pendingVideoBitrate = 0L;
            }
            player.log("[Q]setAutoLimitBitrate:" + autoLimitBitrate + ", trackIndex: " + player.activeResolutionIndex
                    + ", pendingSelectedVideoBitrate:" + player.pendingVideoBitrate);
        }
    }

    /**
     * setData attaches each new player to whichever video view exists at that moment.
     */
    public void useTextureView() {
        logTrace("useTextureView");
        setSurfaceView(false);
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * Anchors the offset to the current wall clock; the first READY and later play events add the
     * time elapsed since then.
     */
    public void setLiveStartPlayTime(int liveStartPlayTime) {
        logTrace("setLiveStartPlayTime startPlayTime:" + liveStartPlayTime);
        this.liveStartPlayTime = liveStartPlayTime;
        this.liveStartMillis = System.currentTimeMillis();
    }

    /**
     * Without a player the rate waits in pendingPlaybackRate; the first READY applies it.
     */
    public void setPlaybackRate(float playbackRate) {
        if (player != null) {
            pendingPlaybackRate = 0f;
            player.setPlaybackRate(playbackRate);
        } else {
            pendingPlaybackRate = playbackRate;
        }
    }

    /**
     * Does nothing when a view of the requested kind already exists. Otherwise it swaps the view,
     * and index 0 keeps the video beneath the frame's other children.
     */
    private void setSurfaceView(boolean useSurfaceView) {
        logTrace("setSurfaceView:" + useSurfaceView);
        if (videoView != null && this.useSurfaceView == useSurfaceView) {
            return;
        }
        this.useSurfaceView = useSurfaceView;
        ViewUtil.removeFromParent(videoView);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        videoView = useSurfaceView ? new SurfaceView(getContext()) : new TextureView(getContext());
        videoView.setLayoutParams(params);
        contentFrame.addView(videoView, 0);
    }

    /**
     * Detaches listeners and the render target from the old player before binding the new one;
     * passing the current player does nothing, and null only detaches.
     */
    public void setPlayer(ExoVideoPlayer newPlayer) {
        if (player == newPlayer) {
            return;
        }
        if (player != null) {
            player.removeListener(playerListener);
            player.removeVideoListener(playerListener);
            if (videoView instanceof TextureView) {
                player.clearVideoTextureView((TextureView) videoView);
            } else if (videoView instanceof SurfaceView) {
                player.clearVideoSurfaceView((SurfaceView) videoView);
            }
        }
        this.player = newPlayer;
        if (newPlayer != null) {
            if (videoView instanceof TextureView) {
                newPlayer.setVideoTextureView((TextureView) videoView);
            } else if (videoView instanceof SurfaceView) {
                newPlayer.setVideoSurfaceView((SurfaceView) videoView);
            }
            newPlayer.addVideoListener(playerListener);
            newPlayer.addListener(playerListener);
        }
    }

    /**
     * Throws IllegalStateException in edit mode, where contentFrame is null.
     */
    public void setResizeMode(int resizeMode) {
        Assertions.checkState(contentFrame != null);
        contentFrame.setResizeMode(resizeMode);
    }

    public void setVideoListener(VideoListener listener) {
        this.listener = listener;
    }

    /**
     * A SurfaceView draws in its own surface layer, so its visibility is mirrored explicitly.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        if (videoView instanceof SurfaceView) {
            videoView.setVisibility(visibility);
        }
    }

    @Override
    public String toString() {
        return "[" + hashCode() + "]";
    }

    public void play() {
        start();
    }

    public void release() {
        releasePlayer();
    }

    public void seekToPosition(long positionMs) {
        seekTo(positionMs);
    }

    public boolean isHd() {
        return isHighResolution();
    }

    /** Whether the current stream plays in ultra-low-latency mode. */
    public boolean isLowLatency() {
        return player != null && player.isEnableUllMode();
    }

    /**
     * Plays the sound only, with the video renderer off (for example while an ad plays in the
     * background); the choice is kept for the next player.
     */
    public void setAudioOnly(boolean audioOnly) {
        this.videoDisabled = audioOnly;
        if (player != null) {
            player.setVideoDisabled(audioOnly);
        }
    }

    /** Mutes through the volume, which preparePlayer hands on to every new player. */
    public void setMuted(boolean muted) {
        // Unmuting always restores volume 1, even if the attribute gave another value: a 0.5
        // attribute becomes 1 after setMuted(false).
        this.muted = muted;
        this.volume = muted ? 0f : 1f;
        if (player != null) {
            player.setVolume(this.volume);
        }
    }

    /**
     * Gives the player timeoutMs to get prepared; after that the listener gets an error. 0 cancels
     * the wait.
     */
    public void setTimeout(int timeoutMs) {
        // Any earlier timer is cancelled first, so at most one is pending; a value of 0 or below
        // only cancels.
        if (timeoutRunnable != null) {
            progressHandler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
        }
        if (timeoutMs <= 0) {
            return;
        }
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                // Clears itself first, so a later setTimeout call has nothing stale to remove.
                timeoutRunnable = null;
                if (!destroyed && !playerPrepared && listener != null) {
                    logWarning("setTimeout - not prepared in " + timeoutMs + "ms");
                    listener.onVideoError(ExoVideoView.this, new IOException("timeout"));
                }
            }
        };
        progressHandler.postDelayed(timeoutRunnable, timeoutMs);
    }

    /**
     * Receives both size and playback events; only size, error and state changes do any work here.
     */
    public final class PlayerListener implements com.google.android.exoplayer2.video.VideoListener, Player.EventListener {

        @Override
        public void onLoadingChanged(boolean isLoading) {
        }

        @Override
        public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
        }

        @Override
        public void onRepeatModeChanged(int repeatMode) {
        }

        @Override
        public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        }

        @Override
        public void onTimelineChanged(Timeline timeline, int reason) {
        }

        @Override
        public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
        }

        @Override
        public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
            ExoVideoPlayer exoVideoPlayer = ExoVideoView.this.player;
        }

        @Override
        public void onSurfaceSizeChanged(int width, int height) {
        }

        /**
         * Stores the size and sets the frame's ratio from the pixel shape: 1920x1080 at 1.0 gives
         * about 1.78, and so does 1440x1080 at 1.333. A height of 0 gives 1; the rotation argument
         * is not used.
         */
        @Override
        public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
            ExoVideoView.this.videoWidth = width;
            ExoVideoView.this.videoHeight = height;
            if (ExoVideoView.this.contentFrame != null) {
                float aspectRatio = height == 0 ? 1f : (((float) width) * pixelWidthHeightRatio) / ((float) height);
                ExoVideoView.this.contentFrame.setAspectRatio(aspectRatio);
            }
            if (listener != null) {
                listener.onVideoSizeChanged(ExoVideoView.this, getCurrentPosition(), isHighResolution());
            }
        }

        @Override
        public void onSeekProcessed() {
        }

        /**
         * Sorts the error by type. It keeps a snapshot of position, duration and liveness from the
         * first error and marks the player for reprepare. A failed decoder init on a codec outside
         * the OMX.google family is retried at once from the start; any other error goes to the
         * listener.
         */
        @Override
        public void onPlayerError(ExoPlaybackException e) {
            boolean earlyDecoderCrash = false;
            IOException sourceException = null;
            Exception rendererException = null;
            RuntimeException unexpectedException = null;
            // The type-specific getters throw when the type doesn't match, and the catch still
            // lets the error be logged and reported.
            try {
                if (e != null) {
                    switch (e.type) {
                        case ExoPlaybackException.TYPE_SOURCE:
                            sourceException = e.getSourceException();
                            break;
                        case ExoPlaybackException.TYPE_RENDERER:
                            rendererException = e.getRendererException();
                            if (rendererException instanceof MediaCodecRenderer.DecoderInitializationException) {
                                MediaCodecRenderer.DecoderInitializationException decoderException =
                                        (MediaCodecRenderer.DecoderInitializationException) rendererException;
                                if (decoderException.codecInfo != null && !decoderException.codecInfo.name.startsWith("OMX.google")) {
                                    earlyDecoderCrash = true;
                                }
                            }
                            break;
                        case ExoPlaybackException.TYPE_UNEXPECTED:
                            unexpectedException = e.getUnexpectedException();
                            break;
                    }
                }
            } catch (Exception ex) {
                // the error is still reported below without the failed details
            }
            logWarning("onPlayerError r:" + rendererException + ", s:" + sourceException + ", u:" + unexpectedException);
            String stackTraceString = Log.getStackTraceString(e);
            // Logs the stack trace one line at a time, split on newlines.
            for (String str : new Regex("\\n").split(stackTraceString, 0)) {
               Logger2.INSTANCE.log(str,true,"ExoVideoView");
            }
            // The snapshot is taken before inError is set, because isLive reads errorIsLive once
            // inError is true; later errors keep the first snapshot.
            if (!inError) {
                errorPosition = getCurrentPosition();
                errorDuration = getDuration();
                errorIsLive = isLive();
                inError = true;
                logWarning("onPlayerError errorPosition:" + errorPosition);
            }
            needsReprepare = true;
            if (earlyDecoderCrash) {
                logDebug("onPlayerError HWDecode error");
                // Reprepares from position 0 and plays; needsReprepare stays set, so the next
                // start or seekTo prepares again.
                preparePlayer(true, true);
            } else if (listener != null) {
                // The argument is null for renderer and unexpected errors.
                listener.onVideoError(ExoVideoView.this, sourceException);
            }
        }

        /**
         * Maps player states onto listener events: completion on ENDED, preparation on the first
         * READY, seek end, play or pause on later READY states, pause on IDLE, and loading
         * otherwise.
         */
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
            String stateString;
            switch (playbackState) {
                case Player.STATE_IDLE:
                    stateString = "idle";
                    break;
                case Player.STATE_BUFFERING:
                    stateString = "buffering";
                    break;
                case Player.STATE_READY:
                    stateString = "ready";
                    break;
                case Player.STATE_ENDED:
                    stateString = "ended";
                    break;
                default:
                    stateString = "unknown";
                    break;
            }
            logTrace("onPlayerStateChanged playWhenReady:" + playWhenReady + ", playbackState:" + stateString);
            // Reaching READY or ENDED means the player recovered, so the error snapshot is dropped
            // and progress reads the player again.
            if (inError && (playbackState == Player.STATE_READY || playbackState == Player.STATE_ENDED)) {
                inError = false;
                errorPosition = 0;
                errorDuration = 0;
                errorIsLive = false;
            }
            if (playbackState == Player.STATE_ENDED) {
                // Reported once per playthrough; an ENDED state while a seek is in flight is
                // ignored.
                if (!completed && !seeking) {
                    completed = true;
                    progressEnabled = false;
                    player.setPlayWhenReadyUll(false);
                    restartProgressUpdater();
                    if (listener != null) {
                        logTrace("onVideoCompleted");
                        listener.onVideoCompleted(ExoVideoView.this);
                    }
                }
            } else if (!playerPrepared) {
                if (playbackState == Player.STATE_READY) {
                    restartProgressUpdater();
                    playerPrepared = true;
                    // Moves the live offset by the time since it was anchored: set to 600000 and
                    // prepared 3000 ms later gives 603000. The -1 makes the next window delta
                    // start from a fresh baseline.
                    if (isLive() && liveStartPlayTime > 0) {
                        liveStartPlayTime = System.currentTimeMillis() - liveStartMillis + liveStartPlayTime;
                        lastWindowPosition = -1;
                    }
                    if (listener != null) {
                        logDebug("onVideoPrepared");
                        // The pending values are applied only when a listener is present.
                        if (pendingSeekPosition >= 0) {
                            selectBitrate(pendingSeekPosition);
                        }
                        if (pendingPlaybackRate > 0) {
                            setPlaybackRate(pendingPlaybackRate);
                        }
                        listener.onVideoPrepared(ExoVideoView.this);
                        if (playWhenReady) {
                            logDebug("onVideoPlay");
                            if (listener != null) {
                                listener.onVideoPlay(ExoVideoView.this);
                            }
                        }
                    }
                } else {
                    logDebug("onVideoLoading");
                    if (listener != null) {
                        listener.onVideoLoading(ExoVideoView.this);
                    }
                }
            } else if (playbackState == Player.STATE_READY) {
                if (listener != null) {
                    if (seeking) {
                        completed = false;
                        seeking = false;
                        logDebug("onVideoDidSeekTo");
                        boolean resumeCurrent = resumeAfterSeek;
                        resumeAfterSeek = false;
                        listener.onVideoDidSeekTo(ExoVideoView.this, resumeCurrent);
                        // Sends progress at once rather than waiting up to 500 ms for the loop.
                        updateProgress(ExoVideoView.this);
                    } else if (!resumeAfterSeek) {
                        if (playWhenReady) {
                            completed = false;
                            if (isLive() && liveStartPlayTime > 0) {
                                lastWindowPosition = -1;
                                liveStartPlayTime = System.currentTimeMillis() - liveStartMillis + liveStartPlayTime;
                            }
                            logDebug("onVideoPlay");
                            if (listener != null) {
                                listener.onVideoPlay(ExoVideoView.this);
                            }
                        } else {
                            logDebug("onVideoPause");
                            listener.onVideoPause(ExoVideoView.this);
                        }
                    }
                }
            } else if (playbackState == Player.STATE_IDLE) {
                if (!playWhenReady && listener != null) {
                    logDebug("onVideoPause");
                    listener.onVideoPause(ExoVideoView.this);
                }
            } else {
                logDebug("onVideoLoading");
                if (listener != null) {
                    listener.onVideoLoading(ExoVideoView.this);
                }
            }
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {

        }

        @Override
        public void onRenderedFirstFrame() {
        }
    }

    /**
     * Every callback defaults to doing nothing, so implementers override only what they use;
     * onVideoDidSeekTo receives the resumeAfterSeek value.
     */
    public interface VideoListener {
        default void onVideoCompleted(ExoVideoView exoVideoView) {
        }

        default void onVideoPrepared(ExoVideoView exoVideoView) {
        }

        default void onVideoLoading(ExoVideoView exoVideoView) {
        }

        default void onVideoSizeChanged(ExoVideoView exoVideoView, long currentPosition, boolean highResolution) {
        }

        default void onVideoDidSeekTo(ExoVideoView exoVideoView, boolean paused) {
        }

        default void onVideoPlay(ExoVideoView exoVideoView) {
        }

        default void onVideoChangedPositionLatest(ExoVideoView exoVideoView, boolean latest) {
        }

        default void onVideoPause(ExoVideoView exoVideoView) {
        }

        default void onVideoError(ExoVideoView exoVideoView, IOException sourceException) {
        }

        default void onVideoProgress(ExoVideoView exoVideoView, long currentPosition, long bufferedPosition, long duration) {
        }

        default void onVideoUllReBuffer(ExoVideoView exoVideoView) {
        }
    }

    /**
     * Runs only once the player is prepared. It reports position, buffered position and duration,
     * moves the live offset with the window, updates nearEnd, and signals ULL rebuffering once per
     * view.
     */
    public static void updateProgress(ExoVideoView videoView) {
        if (!videoView.playerPrepared) {
            return;
        }
        long currentPosition, bufferedPosition, duration;
        // During an error the frozen snapshot is reported, with the buffered position equal to the
        // position.
        if (videoView.inError) {
            if (videoView.listener != null) {
                currentPosition = videoView.errorPosition;
                bufferedPosition = videoView.errorPosition;
                duration = videoView.errorDuration;
                videoView.listener.onVideoProgress(videoView, currentPosition, bufferedPosition, duration);
            }
        } else {
            // The array holds current, buffered and duration, in that order.
            long[] timesMs = videoView.player.getTimesMs();
            currentPosition = timesMs[0];
            bufferedPosition = timesMs[1];
            duration = timesMs[2];
            // For live streams without DVR, a nonzero offset advances by the window's movement and
            // is reported as both position and duration: with a previous window position of 10000,
            // a new one of 10500 and an offset of 120000, the result is 120500.
            if (videoView.isLive() && !videoView.dvr) {
                if (videoView.liveStartPlayTime > 0) {
                    long windowPosition = videoView.player.getPositionInWindow();
                    long windowDiff;
                    windowDiff = 0;
                    if (videoView.lastWindowPosition > 0) {
                        windowDiff = windowPosition - videoView.lastWindowPosition;
                    }
                    videoView.lastWindowPosition = windowPosition;
                    videoView.liveStartPlayTime += windowDiff;
                    videoView.liveStartMillis = System.currentTimeMillis();
                    duration = videoView.liveStartPlayTime;
                    currentPosition = duration;
                }
            }
            videoView.currentPosition = currentPosition;
            boolean latest = videoView.nearEnd;
            // Live streams without DVR are always nearEnd. DVR turns true only after
            // initialization, within 5000 ms of the duration, and is never set false here. Other
            // videos are nearEnd within 1000 ms: with 60000 ms duration, position 59200 counts.
            if (videoView.isLive()) {
                if (!videoView.dvr) {
                    videoView.nearEnd = true;
                } else if (!(videoView.nearEnd || !videoView.initialized || currentPosition < (duration - 5000))) {
                    videoView.nearEnd = true;
                }
            } else {
                videoView.nearEnd = currentPosition >= duration - 1000 ? true : false;
            }
            if (videoView.listener != null) {
                videoView.listener.onVideoProgress(videoView, currentPosition, bufferedPosition, duration);
                // Fires on a change or the first time; initialized is set before the call.
                if (latest != videoView.nearEnd || !videoView.initialized) {
                    videoView.logTrace("updateProgress onVideoChangedPositionLatest:" + videoView.nearEnd + ", init:" + videoView.initialized);
                    videoView.initialized = true;
                    videoView.listener.onVideoChangedPositionLatest(videoView, videoView.nearEnd);
                }
            }
            // Fires once when ULL mode runs at resolution index 0 and the rebuffer count reaches
            // 3.
            if (!videoView.ullRebufferReported && videoView.playerPrepared && videoView.player != null && videoView.player.ullHelper.isEnableUllMode() && videoView.player.activeResolutionIndex == 0 && videoView.player.ullHelper.getRebufferCount() >= 3) {
                videoView.ullRebufferReported = true;
                videoView.logDebug("onVideoUllReBuffer");
                if (videoView.listener != null) {
                    videoView.listener.onVideoUllReBuffer(videoView);
                }
            }
        }
    }

}
