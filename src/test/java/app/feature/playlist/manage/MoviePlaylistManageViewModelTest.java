/*
 * Checks that the movie playlist management view model loads the signed-in user's playlists for
 * one movie and turns a changed selection into server calls. The test queues server replies for
 * the session, the playlist list, the favourites lookup and the add and delete calls. It then
 * attaches the movie to the use case and runs the fetch routine to completion. Finally it unticks
 * the first playlist, ticks the second and saves. The assertions read the server's recorded
 * requests, so the view model's state is checked only through what it asked for.
 */
package app.feature.playlist.manage;

import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.domain.request.FileRequests;
import app.endpoints.VideoPrefs;
import app.playlist2.ItemType;
import app.playlist2.PlaylistWithSpecified;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class MoviePlaylistManageViewModelTest {

    /**
     * Reads a resource under "/chan/" as UTF-8 text. A missing resource gives a null stream, so
     * readAllBytes throws a NullPointerException. The try-with-resources block closes the stream
     * either way.
     */
    static String json(String name) throws IOException {
        try (InputStream in = MoviePlaylistManageViewModelTest.class.getResourceAsStream("/chan/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * True when any recorded request has exactly this method and path. The query string and body
     * are not compared.
     */
    static boolean sent(String method, String path) {
        return StartApp.api.requests().stream().anyMatch(r -> r.method.equals(method) && r.path.equals(path));
    }

    /** F4: unticking a playlist that holds the movie and ticking another, then saving, deletes and adds it. */
    @Test
    public void saveAddsAndRemovesTheMovie() throws Exception {
        // Stores a login session before anything is fetched, so the view model sends the signed-in
        // "me" requests that the replies below are registered for.
        VideoPrefs.saveLoginSession(1L, "term", "utok", "me", "atok");
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\": \"utok\", \"terminal_id\": \"term\"}");
        StartApp.api.answer("GET", "/api/v5/users/me/playlists", json("manage_playlists.json"));
        // One empty movie list serves as the reply to the favourites lookup and to both the add
        // and the delete calls. Only the fact that a request was sent is checked, not what came
        // back.
        String empty = "{\"status\": 0, \"data\": {\"type\": \"movies\", \"items\": []}}";
        StartApp.api.answer("GET", "/api/v5/users/me/favorites/m1", empty);
        StartApp.api.answer("POST", "/api/v5/users/me/playlists/p2/movies/m1", empty);
        StartApp.api.answer("DELETE", "/api/v5/users/me/playlists/p1/movies/m1", empty);
        MoviePlaylistManageViewModel vm = KoinJavaComponent.get(MoviePlaylistManageViewModel.class);
        // The use case must be given the item type and the movie id before the fetch, because the
        // playlists' include flags are judged against this movie.
        FileRequests useCase = vm.getPlaylistManageUseCase$openrecviewapp();
        useCase.attach(ItemType.Movie, "m1");
        vm.getMovieFavoriteManageUseCase$openrecviewapp().setKey("m1");
        // runBlocking drives the suspending fetch routine to its end on the test thread.
        // Screen.settle then lets the main-thread work it posted run.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> FetchRoutineKt.fetchRoutine(vm, cont));
        Screen.settle();
        // The message carries the view model state and every request, so a failure shows what was
        // loaded and what was asked. The inner getValue is null until the fetch succeeds.
        assertTrue(vm.getPlaylist().getValue() + " " + StartApp.api.requests(), vm.getPlaylist().getValue().getValue() != null);
        java.util.List<PlaylistWithSpecified> lists = vm.getPlaylist().getValue().getValue().getPlaylists();
        // manage_playlists.json must yield exactly two playlists, and only the first, p1, may
        // already hold m1. Otherwise the add and remove below would not differ from the starting
        // state.
        assertTrue(StartApp.api.requests().toString(), lists.size() == 2 && lists.get(0).isIncludeSpecified());

        // Unticking p1, which holds the movie, and ticking p2, which does not, leaves one removal
        // and one addition for save to send. The two assertions below expect exactly these calls.
        useCase.detach(lists.get(0).getSummary());
        useCase.select(lists.get(1).getSummary());
        vm.save();
        Screen.settle();
        assertTrue(StartApp.api.requests().toString(), sent("DELETE", "/api/v5/users/me/playlists/p1/movies/m1"));
        assertTrue(StartApp.api.requests().toString(), sent("POST", "/api/v5/users/me/playlists/p2/movies/m1"));
    }
}
