/*
 * Checks that the channel's "more playlists" list requests its first page for the channel and
 * lists what comes back. It also checks that when a later page fails, the screen keeps the loaded
 * rows and offers Redo, which asks for that page again. Each test registers answers on
 * StartApp.api and drives the view model or the activity. It calls Screen.settle so posted work
 * runs, then inspects the recorded requests and the shown texts.
 */
package app.playlist.ui.more;

import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import jp.co.bravolix.openrecviewapp.model.playlist.PlaylistType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class MoreUserPlaylistsViewModelTest {

    /**
     * Reads a UTF-8 resource under /chan/ on the test classpath; if the resource is absent,
     * getResourceAsStream returns null and the read throws before any test logic runs.
     */
    static String json(String name) throws IOException {
        try (InputStream in = MoreUserPlaylistsViewModelTest.class.getResourceAsStream("/chan/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** F6: the "more" list of a channel's movie playlists asks for them and lists what came back. */
    @Test
    public void moreListLoadsTheChannelsPlaylists() throws Exception {
        StartApp.api.answer("GET", "/external/api/v5/playlists", json("playlists.json"));
        MoreUserPlaylistsViewModel vm = KoinJavaComponent.get(MoreUserPlaylistsViewModel.class);
        // A LiveData updates observers only while it has an active one, so this empty observer
        // keeps getPlaylists live and lets getValue hold the loaded list when it is read below.
        vm.getPlaylists().observeForever(it -> { });
        // PLAYLIST and "ch1" are expected to become playlist_type=movie and create_user_id=ch1 in
        // the query checked below, with page=1 for the first load.
        vm.load(PlaylistType.PLAYLIST, "ch1");
        Screen.settle();

        // The query is compared as one whole string, so any added, removed or reordered parameter
        // fails here; the message prints every recorded request to show what was sent instead.
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/external/api/v5/playlists")
                        && r.query.equals("create_user_id=ch1&playlist_type=movie&page=1")));
        assertTrue(String.valueOf(vm.getPlaylists().getValue()),
                String.valueOf(vm.getPlaylists().getValue()).contains("Best runs"));
    }

    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    /** F6: when a later page of the "more" playlists fails, the list keeps its rows and shows the error with Redo, which asks that page again. */
    @Test
    public void failedLaterPageOffersRedo() throws Exception {
        StartApp.api.answer("GET", "/external/api/v5/playlists", json("playlists.json"));
        // Only the second page answers HTTP 500, so the first page's rows are already on screen
        // when the failure appears beneath them.
        StartApp.api.answer("GET", "/external/api/v5/playlists?page=2", 500, "{}");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // The launcher activity is opened first so MoreUserPlaylistsActivity.start has an Activity
        // to start from; the intent it starts is then taken from the shadow application and opened
        // as its own screen.
        android.app.Activity top = Screen.open(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        jp.co.bravolix.openrecviewapp.feature.playlist.ui.more.MoreUserPlaylistsActivity.start(top, PlaylistType.PLAYLIST, "ch1");
        android.app.Activity more = Screen.open(app, org.robolectric.Shadows.shadowOf(app).getNextStartedActivity());
        java.util.List<String> texts = home.Home.texts(more);
        Screen.savePng(more, new java.io.File("target/capt-pl1.png"));
        assertTrue(texts.toString(), texts.contains("Best runs") && texts.contains(app.getString(jp.co.bravolix.openrecviewapp.R.string.redo)));
        // readable: the playlist cell is only as tall as its content, Redo sits below the error's icon and message
        android.view.View cell = home.Home.withText(more.getWindow().getDecorView(), "Best runs");
        while (!(cell.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) cell = (android.view.View) cell.getParent();
        android.view.View redo = home.Home.withText(more.getWindow().getDecorView(), app.getString(jp.co.bravolix.openrecviewapp.R.string.redo));
        // The cell was climbed to the RecyclerView's direct child, so its height is the whole row.
        // Under half the root height means it is not stretched to fill the list, and a Redo top
        // above 48 pixels means it sits below the error's icon and message.
        assertTrue(cell.getHeight() + " " + redo.getTop(), cell.getHeight() < cell.getRootView().getHeight() / 2 && redo.getTop() > 48);

        // The page-2 answer is replaced with an empty list before Redo is tapped, so the count of
        // requests ending in page=2 must be exactly two: the failed one and the retry.
        StartApp.api.answer("GET", "/external/api/v5/playlists?page=2", "[]");
        home.Home.tap(home.Home.withText(more.getWindow().getDecorView(), app.getString(jp.co.bravolix.openrecviewapp.R.string.redo)));
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream().filter(r -> String.valueOf(r.query).endsWith("page=2")).count() == 2);
    }
}
