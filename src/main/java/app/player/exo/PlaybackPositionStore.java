/*
 * Keeps playback positions in memory for the life of the process. One lazily created instance
 * holds two maps: regular movies keyed by numeric movie id, and capture, ad and special-trailer
 * movies keyed by their string ids. The static getPosition and savePosition choose the key with
 * the same ordered checks (capture, then ad, then trailer, then regular). A value saved for a
 * movie is therefore read back by the matching branch.
 */
package app.player.exo;

import app.account.VideoUtil;

import java.util.HashMap;
import java.util.Map;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;

public class PlaybackPositionStore {
    /**
     * Captures, ads and special trailers all share positionsByKey; only regular movies use
     * positionsById.
     */
    public final Map<Long, Long> positionsById = new HashMap<>();
    public final Map<String, Long> positionsByKey = new HashMap<>();

    public static PlaybackPositionStore instance;

    public static synchronized PlaybackPositionStore getInstance() {
        if (instance == null) {
            instance = new PlaybackPositionStore();
        }
        return instance;
    }

    /**
     * Returns 0 for a null movie or when no entry has been saved for its key.
     */
    public static long getPosition(final Movie movie) {
        Long position = null;
        if (movie != null) {
            final Long cache;
            if (movie.isCaptureMovie()) {
                cache = getInstance().getPositionByKey(movie.getCaptureId());
                if (cache != null && movie.getCaptureData() != null) {
                    // Captures are stored relative to their start time and shifted back on read.
                    // With a start time of 30, a stored 15000 is returned as 15000 + 30000 =
                    // 45000.
                    final long adjusted = movie.getCaptureData().getStartTime() * 1000;
                    position = cache + adjusted;
                } else {
                    position = cache;
                }
            } else if (movie.isAd()) {
                cache = getInstance().getPositionByKey(movie.getAdvertisement().getUnitId());
                position = cache;
            } else if (VideoUtil.isSpecialTrailerPlayable(movie)) {
                cache = getInstance().getPositionByKey(movie.getSpecialTrailerId());
                position = cache;
            } else {
                cache = getInstance().positionsById.get(movie.getMovieId());
                position = cache;
            }
            // A capture with saved data but no capture data returns the stored value unchanged.
            if (position != null) {
                return position;
            }
        }
        return 0;
    }

    public static void savePosition(final Movie movie, final long position) {
        if (movie != null) {
            final long sub;
            if (movie.isCaptureMovie()) {
                if (movie.getCaptureData() != null) {
                    final long adjusted = movie.getCaptureData().getStartTime() * 1000;
                    // A saved 45000 with start time 30 is stored as 15000. A position before the
                    // start, such as 20000, is clamped to 0, so it reads back as 30000.
                    sub = Math.max(0, position - adjusted);
                } else {
                    sub = position;
                }
                getInstance().putPositionByKey(movie.getCaptureId(), sub);
            } else if (movie.isAd()) {
                getInstance().putPositionByKey(movie.getAdvertisement().getUnitId(), position);
            } else if (VideoUtil.isSpecialTrailerPlayable(movie)) {
                getInstance().putPositionByKey(movie.getSpecialTrailerId(), position);
            } else {
                getInstance().positionsById.put(movie.getMovieId(), position);
            }
        }
    }

    public final Long getPositionByKey(final String key) {
        return positionsByKey.get(key);
    }

    public final void putPositionByKey(final String key, final long position) {
        positionsByKey.put(key, position);
    }
}
