/*
 * Supports loading a stream's quality list. loadMasterPlaylist fetches and parses an HLS master
 * playlist on the caller's worker thread. getBaseUrl trims a playlist URL to its directory, and
 * runOnUiThread hands work back to the main looper. No state is shared; every member is static.
 */
package app;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.hls.playlist.HlsMasterPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylist;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Helpers of the quality list loader: HLS master playlist download and main-thread posting.
 */
public final class CommonUtil {

    /**
     * Used for both the connect and the read timeout, so a silent server fails the load after ten
     * seconds on either step instead of blocking the worker.
     */
    private static final int TIMEOUT_MS = 10_000;

    private CommonUtil() {
    }

    /** Runs {@code runnable} on the main thread. */
    public static void runOnUiThread(Runnable runnable) {
        // A new Handler is made per call, and posting always defers the runnable to a later loop
        // pass, even when called on the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /**
     * Downloads and parses the HLS playlist at {@code url}. Blocks; call off the main thread.
     * Returns null when the download or parse fails or the playlist is not a master playlist.
     */
    public static HlsMasterPlaylist loadMasterPlaylist(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            try (InputStream in = connection.getInputStream()) {
                // The playlist's own URL is passed to the parser as its base URI.
                HlsPlaylist playlist = new HlsPlaylistParser().parse(Uri.parse(url), in);
                // A media playlist parses fine but is not a master playlist, so it also yields
                // null.
                return playlist instanceof HlsMasterPlaylist ? (HlsMasterPlaylist) playlist : null;
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                // The finally block runs on every path, including the returns inside try, so the
                // connection is always released.
                connection.disconnect();
            }
        }
    }

    /**
     * The part of {@code url} up to and including its last '/', e.g.
     * "https://host/a/master.m3u8" gives "https://host/a/".
     */
    public static String getBaseUrl(String url) {
        int index = url.lastIndexOf('/');
        // A URL already ending in '/' comes back unchanged.
        return index < 0 ? "" : url.substring(0, index + 1);
    }
}
