package app.playlist.detail.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.endpoints.VideoPrefs;
import app.playlist2.ContentEntry;
import app.playlist2.PlaylistContent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class PlaylistDetailViewModelTest {

    static String json(String name) throws IOException {
        try (InputStream in = PlaylistDetailViewModelTest.class.getResourceAsStream("/chan/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** F1: opening a channel's playlist fetches it and publishes its header. */
    @Test
    public void fetchLoadsThePlaylistHeader() throws Exception {
        StartApp.api.answer("GET", "/external/api/v5/playlists/p1", json("playlist.json"));
        PlaylistDetailViewModel vm = KoinJavaComponent.get(PlaylistDetailViewModel.class);
        vm.fetch("p1", "ch1");
        Screen.settle();

        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/external/api/v5/playlists/p1")));
        assertTrue(String.valueOf(vm.getDetailState().getValue()), vm.getContent() != null);
        assertEquals("Best runs", vm.getContent().getTitle());
    }

    /** F5: removing an item of the opened playlist deletes that entry. */
    @Test
    public void removeItemDeletesTheEntry() throws Exception {
        VideoPrefs.saveLoginSession(1L, "term", "utok", "me", "atok");
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\": \"utok\", \"terminal_id\": \"term\"}");
        StartApp.api.answer("GET", "/external/api/v5/playlists/p1", json("playlist_with_item.json"));
        PlaylistDetailViewModel vm = KoinJavaComponent.get(PlaylistDetailViewModel.class);
        vm.fetch("p1", "ch1");
        Screen.settle();
        ContentEntry entry = ((PlaylistContent) (Object) vm.getDetailState().getValue().getValue()).getItems().get(0);

        vm.removeItem(entry);
        Screen.settle();
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.method.equals("DELETE") && r.path.equals("/api/v5/users/me/playlists/p1/playlist_movies/77")));
    }
}
