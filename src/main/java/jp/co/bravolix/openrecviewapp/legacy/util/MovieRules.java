/*
 * Predicates and helpers about a Movie that the player and its thumbnails consult before playing,
 * logging or scaling. Most wrap a single VideoUtil check. The ones written here combine the
 * movie's own live, archive and off-air flags with isTrailer. Trailer status feeds canPlay and
 * isViewLogTarget as well, so a change to VideoUtil's trailer rule moves all three answers. The
 * scale and progress methods only forward to VideoUtil.
 */
package jp.co.bravolix.openrecviewapp.legacy.util;

import app.account.VideoUtil;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.player.ExoVideoView;

/**
 * What may be played of a movie and how: trailers, view limits, login, scaling and progress
 * reports, on top of VideoUtil's rules.
 */
public final class MovieRules {
    private MovieRules() {
    }

    /** The movie's trailer is what plays (a special the user cannot watch yet). */
    public static boolean isTrailer(Movie movie) {
        return VideoUtil.isSpecialTrailerPlayable(movie);
    }

    /**
     * Gives the same answer as isTrailer under a second name.
     */
    public static boolean isTrailerPlayback(Movie movie) {
        return isTrailer(movie);
    }

    /** An uploaded movie, neither a live nor its archive. */
    public static boolean isVod(Movie movie) {
        // Null is not a VOD. Any movie that is neither live nor an archive counts, whatever else
        // is true of it.
        return movie != null && !movie.isLive() && !movie.isArchiveLive();
    }

    /** An archive that has been deleted. */
    public static boolean isExpired(Movie movie) {
        return movie != null && movie.isDeletedArchive();
    }

    /** Only the thumbnail can be shown: the archive is locked or a special has no trailer. */
    public static boolean isThumbnailVisible(Movie movie) {
        return VideoUtil.isArchiveNotViewed(movie) || VideoUtil.isSpecialWithoutTrailer(movie);
    }

    /** The archive counts against the user's limited free views. */
    public static boolean needsViewLimit(Movie movie) {
        return VideoUtil.isArchiveLockedForUser(movie);
    }

    /** The archive can only be watched after logging in. */
    public static boolean isLoginRequired(Movie movie) {
        return VideoUtil.isArchiveLiveMovie(movie);
    }

    /** Watching the movie itself (not a waiting screen or trailer) is logged as a view. */
    public static boolean isViewLogTarget(Movie movie) {
        // Null is never logged, and neither is a live still coming soon or a trailer standing in
        // for the movie.
        return movie != null && !movie.isLiveComingSoon() && !isTrailer(movie);
    }

    /**
     * Whether a thumbnail may play the movie: never off air, locked or special without trailer;
     * a spotlight plays archives and uploads too, other thumbnails only lives and trailers.
     */
    public static boolean canPlay(Movie movie, boolean spotlight) {
        // The null test comes first, so none of the movie's own methods is ever called on null.
        if (movie == null || movie.isLiveOffAir()
                || VideoUtil.isSpecialWithoutTrailer(movie) || VideoUtil.isArchiveNotViewed(movie)) {
            return false;
        }
        // For example, an archive that passed the checks above plays in a spotlight (true) but not
        // in a plain thumbnail (false), while a live on air plays in both.
        return spotlight || movie.isLive() || isTrailer(movie);
    }

    /** The factor that fits the whole video in the view. */
    public static float calcScale(float viewWidth, float viewHeight, float videoWidth, float videoHeight) {
        return VideoUtil.getFitScale(viewWidth, viewHeight, videoWidth, videoHeight);
    }

    /** The fit factor of a rotated video; callers pass its width and height swapped. */
    public static float getRotatedScale(float viewWidth, float viewHeight, float videoWidth, float videoHeight) {
        // Swapping is the caller's job: for a 1920 x 1080 video turned by 90 degrees the caller
        // passes 1080 and 1920, and the same fit rule applies.
        return calcScale(viewWidth, viewHeight, videoWidth, videoHeight);
    }

    /** Reports the playback position as viewing time. */
    public static void saveProgress(ExoVideoView videoView, Movie movie, long positionMsec) {
        VideoUtil.postViewingTime(videoView, movie, null, positionMsec);
    }

    /** Reports the position reached by a seek as viewing time. */
    public static void saveSeekPosition(ExoVideoView videoView, Movie movie, long positionMsec) {
        // Unlike saveProgress, this goes through VideoUtil's seek-specific update.
        VideoUtil.updateViewingTimeOnSeek(videoView, movie, positionMsec);
    }
}
