/*
 * Checks drag sorting in one's own playlist. The test signs in as channel "me" and opens that
 * channel's playlist p1. It turns on sort mode, drags the first row over the second through the
 * ItemTouchHelper callback and taps the button again to save. The sort request must list the
 * playlist movie ids in the new order, and the rows and the button must show the result. The
 * titles helper is also used by the play-tab test.
 */
package app.playlist.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.data.source.preference.AppPreferences;
import app.endpoints.VideoPrefs;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.StandInServer;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class MoviePlaylistFragmentTest {

    /**
     * Reads a resource under "/play/" as UTF-8.
     */
    static String json(String name) throws IOException {
        try (InputStream in = MoviePlaylistFragmentTest.class.getResourceAsStream("/play/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The first text of each row from {@code from} on, scrolling each into view (a row here is as tall as the screen). */
    public static List<String> titles(RecyclerView rows, int from) {
        List<String> out = new ArrayList<>();
        for (int i = from; i < rows.getAdapter().getItemCount(); i++) {
            // Scrolling and then idling the main looper binds row i. Without the idle,
            // findViewHolderForAdapterPosition can return null and the call fails.
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            out.add(Screen.texts(rows.findViewHolderForAdapterPosition(i).itemView).get(0));
        }
        return out;
    }

    /** F5: in one's own playlist "Sort" lets a movie be dragged below the next; "Completion" saves that order. */
    @Test
    public void dragSortSavesTheNewOrder() throws Exception {
        VideoPrefs.saveLoginSession(1L, "term", "utok", "me", "atok");
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\": \"utok\", \"terminal_id\": \"term\"}");
        // The stored channel id matches the channel_id extra below, which makes this one's own
        // playlist so the sort button is offered.
        KoinJavaComponent.get(AppPreferences.class).setChannelId("me");
        StartApp.api.answer("GET", "/api/v5/users/me/playlists/p1", json("my_playlist.json"));
        StartApp.api.answer("PUT", "/api/v5/users/me/playlists/p1/sort", json("my_playlist_sorted.json"));
        Application app = RuntimeEnvironment.getApplication();
        PlaylistDetailActivity activity = (PlaylistDetailActivity) Screen.open(app, new Intent(app, PlaylistDetailActivity.class)
                .putExtra("playlist_id", "p1").putExtra("channel_id", "me"));
        MoviePlaylistFragment list = (MoviePlaylistFragment) activity.getSupportFragmentManager().findFragmentByTag("movie_fragment");
        RecyclerView rows = list.getBinding().recyclerView;
        // The sort button's first child is what receives the clicks, both to enter and to finish
        // sort mode.
        ViewGroup sortButton = activity.getBinding().playlistInfo.tintButton;

        sortButton.getChildAt(0).performClick();
        Screen.settle();
        // the finger goes down on the first row's drag handle, then the row is moved over the second
        rows.scrollBy(0, rows.getHeight() / 2);
        RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
        long now = SystemClock.uptimeMillis();
        // A down event at the view's own origin on the thumbnail starts the drag from that handle.
        first.itemView.findViewById(R.id.thumbnailImage)
                .dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0f, 0f, 0));
        // mCallback is a private field of ItemTouchHelper, so it is read by reflection. The first
        // item decoration of the list is taken to be that helper.
        Field callbackField = ItemTouchHelper.class.getDeclaredField("mCallback");
        callbackField.setAccessible(true);
        ItemTouchHelper.Callback drag = (ItemTouchHelper.Callback) callbackField.get(rows.getItemDecorationAt(0));
        // onMove returns true when the callback accepts moving the first row onto the second.
        assertTrue(drag.onMove(rows, first, rows.findViewHolderForAdapterPosition(1)));
        // clearView ends the drag as a finger lift would. The list then shows the swapped order.
        drag.clearView(rows, first);
        Screen.settle();
        assertEquals(List.of("Two", "One"), titles(rows, 0));

        sortButton.getChildAt(0).performClick();
        Screen.settle();
        StandInServer.Request sort = StartApp.api.requests().stream()
                .filter(r -> r.method.equals("PUT") && r.path.equals("/api/v5/users/me/playlists/p1/sort")).findFirst()
                .orElseThrow(() -> new AssertionError(StartApp.api.requests().toString()));
        // The ids go in display order after the swap: 78, then 77. Each is sent as a repeated
        // playlist_movie_ids field.
        assertEquals("playlist_movie_ids=78&playlist_movie_ids=77", sort.body);
        assertEquals(List.of("Two", "One"), titles(rows, 0));
        // After saving, the button's only text is "Sort" again.
        assertEquals(List.of("Sort"), Screen.texts(sortButton));
    }
}
