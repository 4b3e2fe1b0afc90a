package jp.co.bravolix.openrecviewapp.legacy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.cast.MediaInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class ExternalStartActivityCastTest {

    /** D11: the Cast notification's MediaInfo (built by Movie.createMediaInfo) reopens the player for the cast movie. */
    @Test
    public void castMediaInfoReopensPlayer() throws Exception {
        StartApp.api.answer("GET", "/external/api/v5/movies/lv7k2x", VideoPlayerActivityTest.json("movie_live.json"));
        StartApp.api.answer("GET", "/api/v5/movies/lv7k2x/detail", VideoPlayerActivityTest.json("movie_live_detail.json"));
        Movie cast = new Movie();
        cast.setMovieId(7001L);
        cast.setIdentifyId("lv7k2x");
        cast.setThumbnailUrl("https://img.example/lv7k2x.jpg");
        MediaInfo info = cast.createMediaInfo("https://hls.stream.example/live/lv7k2x/playlist.m3u8");
        // The bundle the Cast Companion Library hands its target activity (Utils.mediaInfoToBundle).
        Bundle media = new Bundle();
        media.putString("movie-urls", info.getContentId());
        media.putString("content-type", info.getContentType());
        media.putInt("stream-type", info.getStreamType());
        media.putString("custom-data", info.getCustomData().toString());
        Application app = RuntimeEnvironment.getApplication();
        Activity shown = Screen.open(app, new Intent(app, ExternalStartActivity.class).putExtra("media", media));

        assertTrue(String.valueOf(shown), shown instanceof VideoPlayerActivity);
        VideoPlayerActivity player = (VideoPlayerActivity) shown;
        assertTrue(player.fromMediaInfo);
        assertEquals("https://hls.stream.example/live/lv7k2x/playlist.m3u8",
                String.valueOf(player.getPlayer().getCurrentMediaItem().playbackProperties.uri));
    }
}
