/*
 * Checks that the playlist play use case picks the movie after the one playing. The test fetches
 * playlist p1 through the detail view model. It then gets the play view model from the shared
 * scope keyed by the playlist id. It queues the playlist content, refreshes, and filters on the
 * playing movie before reading the first item.
 */
package app.playlist.play;

import static org.junit.Assert.assertEquals;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.di.definitions2.SharedScope;
import app.playlist.detail.ui.PlaylistDetailViewModel;
import app.playlist.di.PlaylistPlayQualifier;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.JvmClassMappingKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class MoviePlaylistPlayViewModelTest {

    static String json(String name) throws IOException {
        try (InputStream in = MoviePlaylistPlayViewModelTest.class.getResourceAsStream("/chan/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** F7: playing the first movie of a playlist picks the second as the next item. */
    @Test
    public void nextItemFollowsThePlayingOne() throws Exception {
        // No sign-in is done, because the external playlist endpoint is the only one needed.
        StartApp.api.answer("GET", "/external/api/v5/playlists/p1", json("playlist_two_movies.json"));
        PlaylistDetailViewModel detail = KoinJavaComponent.get(PlaylistDetailViewModel.class);
        detail.fetch("p1", "ch1");
        Screen.settle();
        // The message shows the detail state if the fetch left no content.
        org.junit.Assert.assertTrue(String.valueOf(detail.getDetailState().getValue()), detail.getContent() != null);

        // The scope is found or created under the playlist id "p1" and the playlist-play key, and
        // the view model is resolved from it by its Kotlin class. Null qualifier and parameters
        // take the default definition.
        MoviePlaylistPlayViewModel play = (MoviePlaylistPlayViewModel) SharedScope.Companion
                .getOrCreateScope("p1", PlaylistPlayQualifier.PLAYLIST_PLAY_KEY).getScope()
                .get(JvmClassMappingKt.getKotlinClass(MoviePlaylistPlayViewModel.class), null, null);
        // The fetched content is queued on GlobalScope. The refresh below is run to completion
        // with runBlocking before the items are read.
        play.getPlayUseCase().enqueue(detail.getContent(), GlobalScope.INSTANCE);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> play.getPlayUseCase().refresh(cont));
        Screen.settle();
        // With m1 given as the playing movie, the first remaining item is expected to be m2, the
        // second entry of playlist_two_movies.json.
        play.getPlayUseCase().applyFilter("m1");

        assertEquals(StartApp.api.requests().toString(), "m2", play.getPlayUseCase().firstItem().getId());
    }
}
