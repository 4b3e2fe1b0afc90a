package app.playlist.createupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import app.endpoints.VideoPrefs;
import app.playlist2.ItemType;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServer;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class PlaylistCreateViewModel2Test {

    static String json(String name) throws IOException {
        // Loads a fixture from the /chan/ resource folder as UTF-8. If the resource is missing,
        // getResourceAsStream returns null and the read fails with a NullPointerException.
        try (InputStream in = PlaylistCreateViewModel2Test.class.getResourceAsStream("/chan/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    static List<StandInServer.Request> creates() {
        return StartApp.api.requests().stream()
                .filter(r -> r.path.equals("/api/v5/users/me/playlists")).collect(Collectors.toList());
    }

    /** Collects flow into got on the main thread, as a screen's view does; cancel the scope to end it. */
    static <T> CoroutineScope collect(Flow<T> flow, List<Object> got) {
        // MainScope runs on the main dispatcher, so collection is driven by the same looper that
        // Screen.settle advances.
        CoroutineScope scope = CoroutineScopeKt.MainScope();
        FlowKt.launchIn(FlowKt.onEach(flow, (v, c) -> { got.add(v); return Unit.INSTANCE; }), scope);
        // Settling here lets the collector start before the caller goes on, so an event emitted
        // later is not missed.
        Screen.settle();
        return scope;
    }

    /** F2: a recreated view collects the events again and still gets them. */
    @Test
    public void aRecreatedViewStillGetsTheEvents() {
        PlaylistCreateViewModel2 vm = KoinJavaComponent.get(PlaylistCreateViewModel2.class);
        List<Object> got = new ArrayList<>();
        // The first collector is cancelled before anything is emitted, as a destroyed view's would
        // be, so it must add nothing to got.
        CoroutineScopeKt.cancel(collect(vm.getDismissEventsFlow(), got), null);
        collect(vm.getDismissEventsFlow(), got);
        vm.cancel();
        Screen.settle();
        // Only one event is expected from cancel, so a size of 1 shows that the second collector
        // received it and the cancelled one did not.
        assertEquals(1, got.size());
    }

    /** F2: an empty name sends nothing; a name creates the playlist with its visibility and type. */
    @Test
    public void createRefusesAnEmptyNameAndSendsTheNewPlaylist() throws Exception {
        VideoPrefs.saveLoginSession(1L, "term", "utok", "me", "atok");
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\": \"utok\", \"terminal_id\": \"term\"}");
        StartApp.api.answer("POST", "/api/v5/users/me/playlists", json("created_playlist.json"));
        PlaylistCreateViewModel2 vm = KoinJavaComponent.get(PlaylistCreateViewModel2.class);
        vm.setType(ItemType.Movie);
        vm.setContentId("m1");

        // A title of a single space counts as empty, so this submit must send no create request.
        vm.getTitle().setValue(" ");
        vm.submit();
        Screen.settle();
        assertTrue(creates().isEmpty());

        vm.getTitle().setValue("My list");
        vm.setSaving(false);
        vm.submit();
        Screen.settle();
        assertEquals(1, creates().size());
        assertEquals("POST", creates().get(0).method);
        // The title is percent-encoded, with the space as %20, and the Movie type is sent as
        // playlist_type=movie.
        assertEquals("title=My%20list&playlist_type=movie&is_public=false&sort_type=user", creates().get(0).body);
    }
}
