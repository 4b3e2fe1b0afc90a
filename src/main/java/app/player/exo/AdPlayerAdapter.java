/*
 * Adapts the IMA SDK's VideoAdPlayer calls onto an AdVideoView, sending each one to the view's
 * videoPlayer when it is non-null and logging it. Callback registration edits the view's callbacks
 * collection directly. The view's callbacksEnabled flag, switched on by loadAd and playAd, gates
 * progress reporting. Starting or resuming an ad also reports the view's current movie to the
 * analytics tracker.
 */
package app.player.exo;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import app.account.DebugLog;
import app.analytics.AnalyticsTracker;
import app.chat.model.VideoItem;
import app.movie.MovieModule;
import app.movie.mapper.MovieMapper;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.player.AdVideoView;

public class AdPlayerAdapter implements VideoAdPlayer {
    public final AdVideoView view;

    public AdPlayerAdapter(AdVideoView view) {
        this.view = view;
    }

    @Override
    public void addCallback(VideoAdPlayerCallback callback) {
        DebugLog.debug("AdVideoView", "addCallback: " + callback);
        view.callbacks.add(callback);
    }

    @Override
    public VideoProgressUpdate getAdProgress() {
        // Progress is only reported once callbacks are enabled and the player knows a positive
        // duration; a duration of 0, for example, yields VIDEO_TIME_NOT_READY.
        if (view.videoPlayer != null
                && view.callbacksEnabled
                && view.videoPlayer.getDuration() > 0) {
            return new VideoProgressUpdate(view.videoPlayer.getCurrentPosition(),
                    view.videoPlayer.getDuration());
        }
        return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
    }

    @Override
    public void loadAd(String s) {
        DebugLog.debug("AdVideoView", "loadAd: " + s);
        // The flag is set before the null check, so it turns on even when no player exists yet.
        view.callbacksEnabled = true;
        if (view.videoPlayer != null) {
            view.videoPlayer.setData(s, true, false, null);
        }
    }

    @Override
    public void pauseAd() {
        DebugLog.debug("AdVideoView", "pauseAd");
        if (view.videoPlayer != null) {
            view.videoPlayer.pause();
        }
    }

    @Override
    public void playAd() {
        DebugLog.debug("AdVideoView", "playAd");

        Movie movie2 = view.movie;
        if (movie2 != null) {
            // The mapper can return null, and then nothing is tracked, but playback still starts.
            VideoItem movie = MovieMapper.toKotlinMovie(movie2, null);
            if (movie != null) {
                ((AnalyticsTracker) MovieModule.analyticsTracker.getValue()).trackMovieDownload(movie);
            }
        }

        view.callbacksEnabled = true;
        if (view.videoPlayer != null) {
            view.videoPlayer.start();
        }
    }

    @Override
    public void removeCallback(VideoAdPlayerCallback callback) {
        DebugLog.debug("AdVideoView", "removeCallback: " + callback);
        view.callbacks.remove(callback);
    }

    @Override
    public void resumeAd() {
        DebugLog.debug("AdVideoView", "resumeAd");
        if (view.videoPlayer != null) {
            // Resuming goes through playAd, so it re-enables callbacks and tracks the movie again.
            playAd();
        }
    }

    @Override
    public void stopAd() {
        DebugLog.debug("AdVideoView", "stopAd");
        if (view.videoPlayer != null) {
            // On the player, stopAd and pauseAd have the same effect: both call pause.
            view.videoPlayer.pause();
        }
    }
}
