/*
 * For one Movie, builds four quality lists (normal, DVR, ULL and special trailer) from the HLS
 * master playlists at the movie's URLs, and stores each list on the movie. It then hands the movie
 * to the callback in a MovieLoadTask passed to CommonUtil.runOnUiThread. When a URL is set and its
 * playlist has variants, the list starts with an entry for the playlist's base URI, followed by
 * one entry per variant. When the playlist is null or has no variants, the list holds only the raw
 * URL. An empty URL leaves that list empty, but the list is still set on the movie.
 */
package app.player.exo;

import android.text.TextUtils;

import app.CommonUtil;
import app.account.DebugLog;

import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;

import java.util.ArrayList;
import java.util.Collections;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;

public final class QualityListParser implements Runnable {
    public final Movie movie;
    public final VideoQuality.MovieCallback callback;

    public QualityListParser(Movie movie, VideoQuality.MovieCallback callback) {
        this.movie = movie;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // A null movie reports failure (false) to the callback and skips all parsing.
        if (movie == null) {
            CommonUtil.runOnUiThread(new MovieLoadTask(callback, false, movie));
            return;
        }

        ArrayList<VideoQuality.QualityOption> items = new ArrayList<>();
        // 通常
        if (!TextUtils.isEmpty(movie.getUrl())) {
            DebugLog.debug("VideoQualityParser", "parser url");
            HlsMasterPlaylist playlist = CommonUtil.loadMasterPlaylist(movie.getUrl());
            if (playlist != null && playlist.variants.size() > 0) {
                DebugLog.debug("VideoQualityParser", "parser url auto :" + playlist.baseUri);
                // The head entry has no variant and no category index, and it points at the master
                // playlist's base URI.
                items.add(new VideoQuality.QualityOption(null, playlist.baseUri, null, false, false, false, true));
                int categoryIndex = 0;
                boolean isFirst = true;
                for (HlsMasterPlaylist.Variant variant : playlist.variants) {
                    String qualityUrl = variant.url.toString();
                    // A variant URL that does not start with "http" (https also matches) gets
                    // CommonUtil.getBaseUrl(baseUri) prepended. Absolute URLs are kept as they
                    // are.
                    if (qualityUrl != null && !qualityUrl.startsWith("http")) {
                        qualityUrl = CommonUtil.getBaseUrl(playlist.baseUri) + variant.url;
                    }
                    DebugLog.debug("VideoQualityParser", "parser url :" + qualityUrl);
                    // categoryIndex counts variants from 0 in playlist order, and the
                    // first-variant flag is set only at index 0. Three variants therefore get 0,
                    // 1, 2 with flags true, false, false.
                    items.add(new VideoQuality.QualityOption(variant, qualityUrl, categoryIndex, isFirst, false, false, true));
                    isFirst = false;
                    categoryIndex++;
                }
                // Only upload movies are re-sorted, putting isAuto entries first and then ordering
                // by bitrate, highest first. Other movies keep playlist order.
                if (movie.isUploadMovie()) {
                    Collections.sort(items, QualityItemComparator.instance);
                }
            } else {
                DebugLog.logFile("VideoQualityParser", "parser url playlist null :" + movie.getUrl());
                // Fallback: a single entry holding the movie's raw URL.
                items.add(new VideoQuality.QualityOption(null, movie.getUrl(), null, false, false, false, true));
            }
        }
        movie.setQualityList(items);

        // DVR
        ArrayList<VideoQuality.QualityOption> dvrQualities = new ArrayList<>();

        if (!TextUtils.isEmpty(movie.getUrlDvr())) {
            DebugLog.debug("VideoQualityParser", "parser dvr url");
            HlsMasterPlaylist playlist2 = CommonUtil.loadMasterPlaylist(movie.getUrlDvr());
            if (playlist2 != null && playlist2.variants.size() > 0) {
                DebugLog.debug("VideoQualityParser", "parser dvr url auto :" + playlist2.baseUri);
                // DVR entries are built like the normal ones except that the fifth constructor
                // flag is true.
                dvrQualities.add(new VideoQuality.QualityOption(null, playlist2.baseUri, null, false, true, false, true));
                int categoryIndex = 0;
                boolean isFirst = true;
                for (HlsMasterPlaylist.Variant variant : playlist2.variants) {
                    String qualityUrl = variant.url.toString();
                    if (qualityUrl != null && !qualityUrl.startsWith("http")) {
                        qualityUrl = CommonUtil.getBaseUrl(playlist2.baseUri) + variant.url;
                    }
                    DebugLog.debug("VideoQualityParser", "parser dvr url :" + qualityUrl);
                    dvrQualities.add(new VideoQuality.QualityOption(variant, qualityUrl, categoryIndex, isFirst, true, false, true));
                    isFirst = false;
                    categoryIndex++;
                }
            } else {
                DebugLog.logFile("VideoQualityParser", "parser dvr url playlist null :" + movie.getUrlDvr());
                dvrQualities.add(new VideoQuality.QualityOption(null, movie.getUrlDvr(), null, false, true, false, true));
            }
        }
        movie.setQualityDvrList(dvrQualities);

        // ULL
        ArrayList<VideoQuality.QualityOption> ullQualities = new ArrayList<>();
        if (!TextUtils.isEmpty(movie.getUrlLowLatency())) {
            DebugLog.debug("VideoQualityParser", "parser ull url");
            // The combined low-latency URL is tried first. If it yields no variants, the plain
            // low-latency URL is loaded instead. setEnabledUllAll records whether the first
            // attempt succeeded; it is set to false even if the fallback also fails.
            String ullUrl = movie.getUrlLowLatencyAll();
            HlsMasterPlaylist playlist3 = CommonUtil.loadMasterPlaylist(ullUrl);
            if (playlist3 != null && playlist3.variants.size() > 0) {
                movie.setEnabledUllAll(true);
            } else {
                ullUrl = movie.getUrlLowLatency();
                playlist3 = CommonUtil.loadMasterPlaylist(ullUrl);
                movie.setEnabledUllAll(false);
            }
            if (playlist3 != null && playlist3.variants.size() > 0) {
                DebugLog.debug("VideoQualityParser", "parser ull url auto :" + playlist3.baseUri);
                // The ULL head entry is the only entry in any list built with the last flag false.
                // ULL variant entries set the sixth flag.
                ullQualities.add(new VideoQuality.QualityOption(null, playlist3.baseUri, null, false, false, true, false));
                int categoryIndex = 0;
                boolean isFirst = true;
                for (HlsMasterPlaylist.Variant variant : playlist3.variants) {
                    String qualityUrl = variant.url.toString();
                    if (qualityUrl != null && !qualityUrl.startsWith("http")) {
                        qualityUrl = CommonUtil.getBaseUrl(playlist3.baseUri) + variant.url;
                    }
                    DebugLog.debug("VideoQualityParser", "parser ull url :" + qualityUrl);
                    ullQualities.add(new VideoQuality.QualityOption(variant, qualityUrl, categoryIndex, isFirst, false, true, true));
                    isFirst = false;
                    categoryIndex++;
                }
            } else {
                // This branch is reached only after the fallback load, so ullUrl here is always
                // getUrlLowLatency.
                DebugLog.logFile("VideoQualityParser", "parser ull url playlist null :" + ullUrl);
                ullQualities.add(new VideoQuality.QualityOption(null, ullUrl, null, false, false, true, true));
            }
        }
        movie.setQualityUllList(ullQualities);

        // 特殊(トレーラー)
        ArrayList<VideoQuality.QualityOption> trailerQualities = new ArrayList<>();
        // A movie with no special object gets a null trailer URL and therefore an empty trailer
        // list.
        String trailerUrl = movie.getSpecial() != null ? movie.getSpecial().getTrailerUrl() : null;
        if (!TextUtils.isEmpty(trailerUrl)) {
            DebugLog.debug("VideoQualityParser", "parser trailer url");
            HlsMasterPlaylist playlist4 = CommonUtil.loadMasterPlaylist(trailerUrl);
            if (playlist4 != null && playlist4.variants.size() > 0) {
                DebugLog.debug("VideoQualityParser", "parser trailer url auto :" + playlist4.baseUri);
                trailerQualities.add(new VideoQuality.QualityOption(null, playlist4.baseUri, null, false, false, false, true));
                int categoryIndex = 0;
                for (HlsMasterPlaylist.Variant variant : playlist4.variants) {
                    String qualityUrl = variant.url.toString();
                    if (qualityUrl != null && !qualityUrl.startsWith("http")) {
                        qualityUrl = CommonUtil.getBaseUrl(playlist4.baseUri) + variant.url;
                    }
                    DebugLog.debug("VideoQualityParser", "parser trailer url :" + qualityUrl);
                    // Unlike the other lists, every trailer variant has its first-variant flag
                    // false, and the trailer list is never sorted.
                    trailerQualities.add(new VideoQuality.QualityOption(variant, qualityUrl, categoryIndex, false, false, false, true));
                    categoryIndex++;
                }
            } else {
                DebugLog.logFile("VideoQualityParser", "parser trailer url playlist null :" + trailerUrl);
                trailerQualities.add(new VideoQuality.QualityOption(null, trailerUrl, null, false, false, false, true));
            }
        }
        movie.setQualityTrailerList(trailerQualities);
        // Success (true) is reported whenever parsing runs, even if all four lists came out empty.
        CommonUtil.runOnUiThread(new MovieLoadTask(callback, true, movie));
    }
}
