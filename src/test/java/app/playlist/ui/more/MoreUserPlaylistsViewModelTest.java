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
        vm.getPlaylists().observeForever(it -> { });
        vm.load(PlaylistType.PLAYLIST, "ch1");
        Screen.settle();

        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/external/api/v5/playlists")
                        && r.query.equals("create_user_id=ch1&playlist_type=movie&page=1")));
        assertTrue(String.valueOf(vm.getPlaylists().getValue()),
                String.valueOf(vm.getPlaylists().getValue()).contains("Best runs"));
    }
}
