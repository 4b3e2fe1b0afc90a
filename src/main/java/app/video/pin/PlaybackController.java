/*
 * A process-wide singleton that tracks playback state and routes pause, play, seek and rate
 * changes to the backend for the current PlaybackMode. AUDIO and FLOATING go to
 * VideoPinControllerService, CHROMECAST goes to VideoCastManager, and NORMAL goes nowhere. The
 * pinned player reports back through updateProgress, setPinLoading, startPlayer, pausePlayer and
 * onPlaybackCompleted; these update the fields and notify the listener. Every mode query goes
 * through getMode, which first reconciles the stored mode with the cast connection. setMode
 * switches modes, and on a return to NORMAL it saves the position and clears the session flags.
 */
package app.video.pin;

import android.app.Activity;
import android.content.Intent;

import app.legacy.observer.AppContext;
import app.account.ImageUtil;
import app.player.exo.PlaybackPositionStore;
import app.playlist2.PlaylistSummary;

import com.google.android.libraries.cast.companionlibrary.cast.VideoCastManager;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinControllerService;

public class PlaybackController {

    public boolean seekable;
    public boolean adPlaying;
    public boolean pending;
    public MoviePlayPage moviePage;
    public Movie movie;

    /**
     * The position, bufferedPosition and duration fields hold the last values passed to
     * updateProgress; setMode saves position when playback returns to NORMAL.
     */
    public long position;
    public long bufferedPosition;
    public long duration;
    public boolean loading;
    public boolean pinLoading;
    /**
     * getPlaybackRate replaces a non-positive value with 1.0, and setMode(NORMAL) resets the rate
     * to 1.0.
     */
    public float playbackRate = 1.0f;
    public PlaylistSummary mediaInfo;
    public boolean trackingEnabled;
    public boolean dvrEnabled;
    /**
     * Read this through getMode rather than directly, so that a change in cast connection state is
     * applied first.
     */
    public PlaybackMode mode = PlaybackMode.NORMAL;
    public PlaybackState state = PlaybackState.IDLE;
    /**
     * Every use of the listener casts it to VideoPlayerView.PinPlayListener, so a listener of any
     * other type throws ClassCastException.
     */
    public PlaybackListener listener;

    public static PlaybackController instance;

    public static synchronized PlaybackController getInstance() {
        if (instance == null) {
            instance = new PlaybackController();
        }
        return instance;
    }

    public float getPlaybackRate() {
        // A stored rate of 0 or -1, for example, is overwritten with 1.0 and returned.
        if (playbackRate <= 0.0f) {
            playbackRate = 1.0f;
        }
        return playbackRate;
    }

    public PlaybackMode getMode() {
        // A connected or connecting cast session forces CHROMECAST whatever the stored mode. Once
        // the session ends, a stored CHROMECAST drops back through setMode(NORMAL, null). Any mode
        // query can therefore save the position and clear the session flags.
        if (VideoCastManager.getInstance().isConnected()
                || VideoCastManager.getInstance().isConnecting()) {
            mode = PlaybackMode.CHROMECAST;
        } else {
            if (mode == PlaybackMode.CHROMECAST) {
                setMode(PlaybackMode.NORMAL, null);
            }
        }
        return mode;
    }

    public boolean isAudioMode() {
        return getMode() == PlaybackMode.AUDIO;
    }

    public boolean isChromecastMode() {
        return (getMode() == PlaybackMode.CHROMECAST);
    }

    public boolean isPlaybackComplete() {
        if (getMode() == PlaybackMode.CHROMECAST) {
            try {
                // In cast mode, completion means no remote media is loaded. If the cast call
                // throws, the local state is used instead.
                return !VideoCastManager.getInstance().isRemoteMediaLoaded();
            } catch (Exception e) {
            }
        }
        return state == PlaybackState.COMPLETE;
    }

    public boolean isFloatingMode() {
        return getMode() == PlaybackMode.FLOATING;
    }

    public boolean isPlaying() {
        if (getMode() == PlaybackMode.CHROMECAST) {
            try {
                // If the cast query throws, the result falls back to the local PLAY state.
                return VideoCastManager.getInstance().isRemoteMediaPlaying();
            } catch (Exception e) {
            }
        }
        return state == PlaybackState.PLAY;
    }

    public boolean isActive() {
        // True for AUDIO, FLOATING and CHROMECAST alike.
        return (getMode() != PlaybackMode.NORMAL);
    }

    public void pause2() {
        // NORMAL has no case here, so pause2 does nothing in that mode; play2, seekTo and
        // setPlaybackRate do not forward in NORMAL either.
        switch (getMode()) {
            case AUDIO:
            case FLOATING:
                VideoPinControllerService.pausePlayback();
                break;
            case CHROMECAST:
                try {
                    VideoCastManager.getInstance().pause();
                } catch (Exception e) {
                }
                break;
        }
    }

    public void play2() {
        switch (getMode()) {
            case AUDIO:
            case FLOATING:
                VideoPinControllerService.resumePlayback();
                break;
            case CHROMECAST:
                try {
                    // For a movie with a DVR URL enabled, when ImageUtil.isPremium() is false, the
                    // cast player is first sought to Integer.MAX_VALUE and then played.
                    if ((movie != null && movie.isEnabledDvrUrl() && !ImageUtil.isPremium())) {
                        VideoCastManager.getInstance().seek(Integer.MAX_VALUE);
                    }
                    VideoCastManager.getInstance().play();
                } catch (Exception e) {
                }
                break;
        }
    }

    public void seekTo(long position) {
        long useMilli = position;
        switch (getMode()) {
            case AUDIO:
            case FLOATING:
                // Pinned modes receive the requested long position unchanged.
                VideoPinControllerService.seekTo(position);
                break;
            case CHROMECAST:
                try {
                    // Under the same DVR and non-premium condition, the requested position is
                    // replaced with Integer.MAX_VALUE. Otherwise the position is narrowed to int
                    // for the cast call.
                    if (movie != null && movie.isEnabledDvrUrl() && !ImageUtil.isPremium()) {
                        useMilli = Integer.MAX_VALUE;
                    }
                    VideoCastManager.getInstance().seek((int) useMilli);
                } catch (Exception e) {
                }
                break;
        }
    }

    public interface PlaybackListener {}

    public enum PlaybackState {
        IDLE,
        PREPARED,
        PLAY,
        PAUSE,
        COMPLETE,
    }

    public enum PlaybackMode {
        NORMAL,
        AUDIO,
        FLOATING,
        CHROMECAST,
    }

    public void setPinLoading(boolean b) {
        // Only an actual change updates the loading field and fires onPinPlayLoading; repeated
        // calls with the same value do nothing.
        if (loading != b) {
            loading = b;
            if (listener != null) {
                ((VideoPlayerView.PinPlayListener) listener).onPinPlayLoading(b);
            }
        }
    }

    public void updateProgress(long t, long b, long d) {
        // Progress arriving in any state other than IDLE clears loading before the new values are
        // stored.
        if (state != PlaybackState.IDLE) {
            setPinLoading(false);
        }
        position = t;
        bufferedPosition = b;
        duration = d;
        if (listener != null) {
            ((VideoPlayerView.PinPlayListener) listener).onPinPlayProgress(t, b, d);
        }
    }

    /** The pinned player reached the end; isPlaybackComplete reports it from now on. */
    public void onPlaybackCompleted() {
        state = PlaybackState.COMPLETE;
    }

    public void pausePlayer() {
        // The state is updated before the listener runs, so isPlaying already reflects the pause
        // inside the callback.
        state = PlaybackState.PAUSE;
        if (listener != null) {
            ((VideoPlayerView.PinPlayListener) listener).onPinPlayPause();
        }
    }

    public void startPlayer() {
        state = PlaybackState.PLAY;
        if (listener != null) {
            ((VideoPlayerView.PinPlayListener) listener).onPinPlayStart();
        }
    }

    public void setPlaybackRate(float rate) {
        // The rate is stored in every mode but forwarded only to the pinned service.
        playbackRate = rate;
        switch (getMode()) {
            case AUDIO:
            case FLOATING:
                VideoPinControllerService.setPlaybackRate(rate);
                break;
        }
    }

    public void setMode(PlaybackMode mode, MoviePlayPage moviePage) {
        switch (mode) {
            case NORMAL:
                // Work in this block runs only when leaving a non-NORMAL mode. It saves the
                // position, then turns off pin mode on the VideoPlayerActivity if the listener's
                // view has its screen off.
                if (this.mode != PlaybackMode.NORMAL) {
                    if (movie != null) {
                        PlaybackPositionStore.savePosition(movie, position);
                    }
                    if (listener != null) {
                        VideoPlayerView view = ((VideoPlayerView.PinPlayListener) listener).outer;
                        if (view.isScreenOff()) {
                            final Activity activity = view.getActivity();
                            if (activity != null) {
                                if (activity instanceof VideoPlayerActivity) {
                                    ((VideoPlayerActivity) activity).setPinMode(false);
                                }
                            }
                        }
                    }
                }
                // This reset runs on every NORMAL call, including NORMAL to NORMAL. Dropping the
                // listener means later pinned callbacks notify no one.
                adPlaying = false;
                listener = null;
                pending = false;
                pinLoading = false;
                playbackRate = 1.0f;
                trackingEnabled = false;
                dvrEnabled = false;
                break;
            case FLOATING:
                break;
            case AUDIO:
                break;
            case CHROMECAST:
                // Switching to CHROMECAST from any mode other than NORMAL stops the pinned
                // service; switching from NORMAL stops nothing.
                if (this.mode != PlaybackMode.NORMAL) {
                    AppContext.context.stopService(new Intent(AppContext.context,
                            VideoPinControllerService.class));
                }
                break;
        }
        this.mode = mode;
        this.moviePage = moviePage;
        // The movie is replaced only when the page carries one, so a null page (as getMode passes)
        // keeps the previous movie for later position saves.
        if (this.moviePage != null && this.moviePage.getMovie() != null) {
            this.movie = this.moviePage.getMovie();
        }
    }
}
