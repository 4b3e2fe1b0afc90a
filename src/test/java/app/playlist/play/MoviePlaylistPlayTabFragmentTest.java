/*
 * Checks playing through a playlist. A tap on the first movie of playlist p1 opens the player on
 * m1. The player's next control turns to the up-next tab, which holds the playlist. That tab shows
 * a header whose title, count and author do not overlap, the playing row raised, and the rows
 * after it. Tapping the second movie starts a new player with the same playlist summary, and it
 * plays m2.
 */
package app.playlist.play;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;

import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.playlist2.PlaylistSummary;

import app.playlist.PlaylistFragment;
import app.playlist.databinding.ListBinding;
import app.playlist.detail.ui.MoviePlaylistFragment;
import app.playlist.detail.ui.MoviePlaylistFragmentTest;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class MoviePlaylistPlayTabFragmentTest {

    static String json(String name) throws IOException {
        try (InputStream in = MoviePlaylistPlayTabFragmentTest.class.getResourceAsStream("/play/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The URI of the player's current media item, as a string. It is "null" when no URI is set.
     */
    static String playing(VideoPlayerActivity player) {
        return String.valueOf(player.getPlayer().getCurrentMediaItem().playbackProperties.uri);
    }

    /**
     * F7: a movie tapped in a playlist plays with the playlist as its up-next tab; "next" turns to
     * that tab, and the following movie tapped there is handed to the player with the same playlist.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void playThroughAPlaylist() throws Exception {
        VideoPlayerActivityTest.signIn();
        StartApp.api.answer("GET", "/external/api/v5/playlists/p1", json("playlist_two_movies.json"));
        // Each movie needs both its public record and its detail reply before the player can
        // choose its stream.
        for (String id : new String[] {"m1", "m2"}) {
            StartApp.api.answer("GET", "/external/api/v5/movies/" + id, json("movie_" + id + ".json"));
            StartApp.api.answer("GET", "/api/v5/movies/" + id + "/detail", json("movie_" + id + "_detail.json"));
        }
        Application app = RuntimeEnvironment.getApplication();
        PlaylistDetailActivity detail = (PlaylistDetailActivity) Screen.open(app, new Intent(app, PlaylistDetailActivity.class)
                .putExtra("playlist_id", "p1").putExtra("channel_id", "ch1"));
        MoviePlaylistFragment list = (MoviePlaylistFragment) detail.getSupportFragmentManager().findFragmentByTag("movie_fragment");
        list.getBinding().recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The intent started by the row tap is opened as a new activity, so the player's setup
        // runs.
        VideoPlayerActivity player = (VideoPlayerActivity) Screen.open(app, shadowOf(app).getNextStartedActivity());
        assertEquals("https://hls.stream.example/archive/m1/member.m3u8", playing(player));

        // The next control does not skip the movie: it moves the pager to index 2, the up-next
        // tab.
        player.findViewById(R.id.video_controller_next).performClick();
        Screen.settle();
        assertEquals(2, player.viewPager.getCurrentItem());
        PlaylistFragment tab = (PlaylistFragment) player.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PlaylistFragment).findFirst().orElseThrow();
        // The up-next fragment is inside the PlaylistFragment's own container, found through its
        // child manager.
        MoviePlaylistPlayTabFragment upNext = (MoviePlaylistPlayTabFragment) tab.getChildFragmentManager()
                .findFragmentById(R.id.fragment_container_view);
        RecyclerView rows = ((ListBinding) upNext.getBinding()).recyclerView;
        Screen.savePng(player, new java.io.File("target/playlist-play.png"));
        // the header's playlist title, count and author each take their own place
        app.playlist.databinding.AuthorInfoBinding header = (app.playlist.databinding.AuthorInfoBinding)
                rows.findViewHolderForAdapterPosition(0).itemView.getTag(R.id.dataBinding);
        android.graphics.Rect title = VideoPlayerActivityTest.box(header.subtitleView), count = VideoPlayerActivityTest.box(header.titleView),
                author = VideoPlayerActivityTest.box(header.authorView);
        // All three boxes must be non-empty and no two may intersect.
        org.junit.Assert.assertTrue(title + " " + count + " " + author, !title.isEmpty() && !count.isEmpty() && !author.isEmpty()
                && !android.graphics.Rect.intersects(title, count) && !android.graphics.Rect.intersects(title, author)
                && !android.graphics.Rect.intersects(count, author));
        // below the header: the movie playing as the raised row, then the one after it
        rows.scrollToPosition(1);
        Screen.settle();
        // Row 1, the movie now playing, has the upper1_bg colour as a plain ColorDrawable
        // background. Any other drawable type fails the cast.
        assertEquals(ContextCompat.getColor(app, R.color.upper1_bg),
                ((ColorDrawable) rows.findViewHolderForAdapterPosition(1).itemView.getBackground()).getColor());
        // Reading rows from position 1 skips the header: One is playing, then Two.
        assertEquals(List.of("One", "Two"), MoviePlaylistFragmentTest.titles(rows, 1));

        rows.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        // The started intent carries the playlist summary, so the new player keeps p1 as its
        // up-next list.
        assertEquals("p1", ((PlaylistSummary) next.getSerializableExtra(VideoPlayerActivity.EXTRA_PLAYLIST_SUMMARY)).getId());
        assertEquals("https://hls.stream.example/archive/m2/member.m3u8", playing((VideoPlayerActivity) Screen.open(app, next)));
    }
}
