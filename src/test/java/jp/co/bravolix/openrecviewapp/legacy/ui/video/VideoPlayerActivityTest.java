package jp.co.bravolix.openrecviewapp.legacy.ui.video;

import android.app.Application;
import android.content.SharedPreferences;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.koin.java.KoinJavaComponent;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    public static String json(String name) throws IOException {
        try (InputStream in = VideoPlayerActivityTest.class.getResourceAsStream("/watch/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Signs a viewer in the way the app's login leaves its preferences. */
    public static void signIn() {
        KoinJavaComponent.get(SharedPreferences.class).edit().putBoolean("pref_is_login", true)
                .putBoolean("pref_mail_auth", true).putString("pref_user_token", "tok-9001")
                .putLong("pref_user_id", 9001L).commit();
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\":\"tok-9001\",\"terminal_id\":\"term-9001\"}");
    }

    public static VideoPlayerActivity openLive() throws Exception {
        return openLive(json("movie_live.json"));
    }

    /** Opens the live movie lv7k2x as served by {@code movieJson}. */
    public static VideoPlayerActivity openLive(String movieJson) throws Exception {
        StartApp.api.answer("GET", "/external/api/v5/movies/lv7k2x", movieJson);
        StartApp.api.answer("GET", "/api/v5/movies/lv7k2x/detail", json("movie_live_detail.json"));
        Application app = RuntimeEnvironment.getApplication();
        Movie movie = new Movie();
        movie.setIdentifyId("lv7k2x");
        return (VideoPlayerActivity) Screen.open(app, new VideoPlayerActivity.Params(movie).createIntent(app));
    }

    /** D1: a live movie opens from its row, its page is loaded and its stream handed to the player. */
    @Test
    public void watchLive() throws Exception {
        signIn();
        VideoPlayerActivity activity = openLive();
        assertEquals("https://hls.stream.example/live/lv7k2x/member.m3u8",
                String.valueOf(activity.getPlayer().getCurrentMediaItem().playbackProperties.uri));
    }
}
