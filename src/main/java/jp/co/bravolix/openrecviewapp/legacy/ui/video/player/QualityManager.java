/*
 * Checks on a worker thread whether a movie has any playable stream quality. QualityListParser
 * fills the movie's lists, and a main-looper Handler returns the answer. Callers must pass a
 * non-null callback, and they get the answer on the UI thread.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.player;

import android.os.Handler;
import android.os.Looper;

import app.player.exo.QualityListParser;
import app.player.exo.VideoQuality;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;

/**
 * The qualities of a movie for the TV player. Its options are {@link VideoQuality.QualityOption}
 * (reachable as QualityManager.QualityOption); checkPlayable reads the stream playlists off the
 * main thread and reports whether anything can be played.
 */
public class QualityManager extends VideoQuality {

    public interface QualityCallback {
        void onChecked(boolean selectable);
    }

    /**
     * Fills the movie's quality lists from its playlists, then tells the callback on the main
     * thread whether there is at least one quality to play.
     */
    public static void checkPlayable(final Movie movie, final QualityCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Without a callback of its own the parser's completion task does nothing.
                new QualityListParser(movie, null).run();
                // A null movie is never playable; otherwise one non-empty list of the three is
                // enough, so an empty normal list with one ULL entry gives true.
                final boolean selectable = movie != null && (hasItems(movie.getNormalQualityList())
                        || hasItems(movie.getQualityUllList()) || hasItems(movie.getQualityTrailerList()));
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onChecked(selectable);
                    }
                });
            }
        }, "QualityManager").start();
    }

    /**
     * Treats null and empty lists alike.
     */
    private static boolean hasItems(java.util.List<?> list) {
        return list != null && !list.isEmpty();
    }
}
