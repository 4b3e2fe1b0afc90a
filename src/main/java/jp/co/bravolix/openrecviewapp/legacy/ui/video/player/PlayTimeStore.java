/*
 * Thin static front for PlaybackPositionStore that gives the movie screens two ways to read a
 * saved position, as a nullable Long or as a plain long, and two equal ways to save one.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.player;

import app.player.exo.PlaybackPositionStore;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;

/**
 * Where each movie was left, for resuming it: the thumbnail player and the TV player read and
 * write the positions kept by {@link PlaybackPositionStore}.
 */
public class PlayTimeStore {

    /** The stored position in milliseconds, or null when none is kept. */
    public static Long getPosition(Movie movie) {
        long position = PlaybackPositionStore.getPosition(movie);
        // Any stored value of 0 or below maps to null; for example, 0 gives null and 15000 gives
        // 15000.
        return position > 0L ? Long.valueOf(position) : null;
    }

    public static void savePosition(Movie movie, long position) {
        PlaybackPositionStore.savePosition(movie, position);
    }

    /** The stored position in milliseconds, 0 when none is kept. */
    public static long getPlayTime(Movie movie) {
        return PlaybackPositionStore.getPosition(movie);
    }

    public static void savePlayTime(Movie movie, long position) {
        PlaybackPositionStore.savePosition(movie, position);
    }
}
