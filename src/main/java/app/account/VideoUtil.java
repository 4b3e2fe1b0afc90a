/*
 * Playback helpers for the player. They compute scale factors to fill or fit a video in its view.
 * They give access predicates over Movie that combine archive, special and trailer flags with the
 * premium check. They also report viewing positions. postViewingTime filters and throttles a
 * position, stores it on the Movie, tracks an analytics cast event and posts it as a background
 * request. updateViewingTimeOnSeek only stores the position.
 */
package app.account;

import android.os.Build;

import com.google.android.exoplayer2.Player;

import app.legacy.observer.AppContext;
import app.api.config.ApiRequest;
import app.api.controller.ApiService;
import app.bridge.YellBridge;
import app.movie.mapper.MovieMapper;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.chat.model.VideoItem;
import app.playlist2.PlaylistSummary;
import app.analytics.AnalyticsTracker;

import java.util.HashMap;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.player.ExoVideoView;

public class VideoUtil {
    public static ApiService apiClient = new ApiService();

    /**
     * Returns one uniform factor that fills the view. It is 1 when the aspect ratios differ by at
     * most 0.02 and scale is 1. Otherwise it is width-based when the view is wider than the video,
     * and height-based when not.
     */
    public static float getScaleForRatio(float textureViewWidth, float textureViewHeight, float videoWidth, float videoHeight, float scale) {
        float scaleX = 1.0f;
        float scaleY;    //this is used only when you want to fit your video into parent view, the value is the factor to zoom

        float movieRatio = videoWidth / videoHeight;
        float viewRatio = textureViewWidth / textureViewHeight;

        if (!(Math.abs(movieRatio - viewRatio) <= 0.02f) || scale != 1.0f) {
            // scale cancels on the right side, leaving videoWidth / videoHeight. For example, a
            // 1920x1080 view with a 1440x1080 video gives 1.778 > 1.333, so the factor is 1920 /
            // 1440 = 1.333.
            if (viewRatio > 1.0f * videoWidth * scale / (videoHeight * scale)) {
                scaleX = textureViewWidth / (videoWidth * scale);
            } else {
                scaleX = textureViewHeight / (videoHeight * scale);
            }
        }

        scaleY = scaleX;
        return scaleY;
    }

    /**
     * Returns the largest uniform factor at which the whole video fits inside the view, or 1 for
     * any non-positive size.
     */
    public static float getFitScale(float textureViewWidth, float textureViewHeight, float videoWidth, float videoHeight) {
        // Range check...
        if (textureViewWidth <= 0 || textureViewHeight <= 0 || videoWidth <= 0 || videoHeight <= 0) {
            return 1.0f;
        }

        // Input aspect ratio...
        float sxa = (float) textureViewWidth / videoWidth;

        // Check if vertical scaling is needed as well...
        if (sxa * videoHeight > textureViewHeight) {
            // For example, a 1080x1920 view with a 1920x1080 video gives sxa 0.5625 and a scaled
            // height of 607.5, which is within 1920, so 0.5625 is returned.
            float sya = (float) textureViewHeight / videoHeight;
            return sya;
        } else {
            return sxa;
        }
    }

    public static boolean isLiveMovie(Movie movie) {
        return movie != null
                ? movie.isLive()
                : false;
    }

    public static boolean isArchiveLiveMovie(Movie movie) {
        // True for archived live movies that are neither special nor capture movies, and only
        // while VideoPrefs.isAutoPlayEnabled is false.
        return movie != null
                ? (movie.isArchiveLive() && !movie.isSpecial() && !VideoPrefs.isAutoPlayEnabled() && !movie.isCaptureMovie())
                : false;
    }

    public static boolean isArchiveLockedForUser(Movie movie) {
        // Premium users, null movies, non-archives, specials and capture movies are never locked.
        // Others are locked when autoplay is off, or when hasBitrate is false for the creator and
        // the archive is not unlimited.
        if (ImageUtil.isPremium() || movie == null || !movie.isArchiveLive() || movie.isSpecial() || movie.isCaptureMovie()) {
            return false;
        }

        return !VideoPrefs.isAutoPlayEnabled()
                || (!VideoPrefs.hasBitrate(movie.getUserId())
                && !movie.getMovieLive().isArchiveUnlimited());
    }

    public static boolean isArchiveNotViewed(Movie movie) {
        // A movie without a viewsLimit counts as not viewed.
        return isArchiveLockedForUser(movie)
                && !(movie != null && movie.getViewsLimit() != null && movie.getViewsLimit().isViewed());
    }

    public static boolean isSpecialNonPremium(Movie movie) {
        if (movie == null) {
            return false;
        }
        return !ImageUtil.isPremium() && movie.isSpecial();
    }

    public static boolean isSpecialWithoutTrailer(Movie movie) {
        if (movie == null) {
            return false;
        }
        return !ImageUtil.isPremium() && movie.isSpecial() && !movie.hasSpecialTrailer();
    }

    public static boolean isSpecialTrailerPlayable(Movie movie) {
        if (movie == null) {
            return false;
        }
        // The viewing-time methods below skip movies for which this returns true.
        return movie.isSpecial()
                && movie.hasSpecialTrailer()
                && !movie.isLiveOffAir()
                && (movie.isLiveComingSoon() || !ImageUtil.isPremium());
    }

    /**
     * The guards run in order: null, capture movie, buffering, a non-live position beyond the
     * duration, then a playable trailer. Any hit returns without sending anything.
     */
    public static void postViewingTime(final ExoVideoView videoView, final Movie movie, final PlaylistSummary playListSummary, final long positionMsec) {
        if (movie == null || videoView == null) {
            DebugLog.trace("VideoUtil", "postUpdateViewingTime error null");
            return;
        }
        if (movie.isCaptureMovie()) {
            return;
        }

        boolean isLiveMovie = VideoUtil.isLiveMovie(movie);

        boolean isErrorBuffering = videoView.player != null
                && videoView.player.getPlaybackState() == Player.STATE_BUFFERING;
        if (isErrorBuffering) {
            DebugLog.trace("VideoUtil", "postUpdateViewingTime error buffering");
            return;
        }
        if (!isLiveMovie && positionMsec > videoView.getDuration()) {
            DebugLog.trace("VideoUtil", "postUpdateViewingTime error positionMsec:" + positionMsec + ", duration:" + videoView.getDuration());
            return;
        }
        if (isSpecialTrailerPlayable(movie)) {
            return;
        }

        long inMemoryTimeMsec = movie.getPlayPositionTimeMsec();
        // For example, a stored 30000 with positionMsec 35000 differs by 5000, which is under
        // 10000, so nothing is sent. A position of -1 or a stored value of 0 always passes.
        if (positionMsec != -1 && inMemoryTimeMsec != 0 && Math.abs(positionMsec - inMemoryTimeMsec) < 10000) {
            // do not send small difference
            return;
        }

        // Send in seconds
        long position = positionMsec > 0 ? positionMsec / 1000 : positionMsec;
        DebugLog.trace("VideoUtil", "postUpdateViewingTime send: " + position);

        VideoItem movieItem = MovieMapper.toKotlinMovie(movie, null);
        if (movieItem != null) {
            AnalyticsUtil.analytics.getValue().trackMovieCast(movieItem);
        }

        String url = ServiceUrls.baseUrl + "api/v3/user/viewing_time/update";
        // Only non-negative positions are stored on the movie, though the request still carries
        // -1.
        if (position >= 0) {
            movie.setPlayPosition(position);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("creator_recxuser_id", String.valueOf(movie.getUserId()));
        params.put("fenronor_user_id", String.valueOf(VideoPrefs.getAccountId()));
        params.put("recxuser_id", String.valueOf(VideoPrefs.getUserIdLong()));
        params.put("is_premium", String.valueOf(ImageUtil.isPremium() ? 1 : 0));
        params.put("movie_id", Long.toString(movie.getMovieId()));
        params.put("play_list_id", Long.toString(movie.getPlayListId()));
        params.put("movie_type", String.valueOf(movie.getMovieType()));
        params.put("position", Long.toString(position));
        params.put("seconds", String.valueOf(10L));
        if (playListSummary != null) {
            params.put("play_list_key", playListSummary.getId());
        }
        if (movie.getMovieLive() != null) {
            params.put("archive_unlimited", String.valueOf(movie.getMovieLive().getArchiveUnlimited()));
        }
        params.put("os", "Android");
        params.put("os_version", Build.VERSION.RELEASE);
        params.put("model", Build.MODEL);
        params.put("bundle_id", AppContext.context.getPackageName());
        ApiRequest request = apiClient.createRequest(2, url, params, null);
        request.background = true;
        apiClient.enqueue(request);
    }

    /**
     * Stores a seek position in seconds on the Movie without sending it. A non-live position has
     * to lie between 0 and the duration.
     */
    public static void updateViewingTimeOnSeek(final ExoVideoView videoView, final Movie movie, final long positionMsec) {
        if (movie == null || videoView == null) {
            DebugLog.trace("VideoUtil", "updateViewingTimeSeek error null");
            return;
        }

        boolean isLiveMovie = VideoUtil.isLiveMovie(movie);

        if (!isLiveMovie && (positionMsec < 0 || positionMsec > videoView.getDuration())) {
            DebugLog.trace("VideoUtil", "updateViewingTimeSeek error position:" + positionMsec + ", duration:" + videoView.getDuration());
            return;
        }
        boolean isErrorBuffering = videoView.player != null
                && videoView.player.getPlaybackState() == Player.STATE_BUFFERING;
        if (isErrorBuffering) {
            DebugLog.trace("VideoUtil", "updateViewingTimeSeek error buffering");
            return;
        }
        if (isSpecialTrailerPlayable(movie)) {
            return;
        }

        // Division truncates toward zero, so a live position of -1500 ms is stored as -1.
        long position = positionMsec / 1000;
        DebugLog.trace("VideoUtil", "updateViewingTimeSeek: " + position);
        movie.setPlayPosition(position);
    }
}
