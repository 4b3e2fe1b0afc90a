/*
 * Tests the playlist edit view model. Leaving with the keyboard closed emits one back-navigation
 * event, and submitting a renamed playlist sends a PUT carrying the new title and is_public=false.
 * The rename test first loads playlist p1 through PlaylistDetailViewModel, so the edit model
 * starts from the content that screen holds. Both tests reuse the fixtures and the collect helper
 * of PlaylistCreateViewModel2Test.
 */
package app.playlist.createupdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import app.endpoints.VideoPrefs;
import app.playlist.detail.ui.PlaylistDetailViewModel;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class PlaylistUpdateViewModelTest {

    /** F3: with the keyboard closed, back leaves the edit screen at once. */
    @Test
    public void backWithTheKeyboardClosedLeaves() {
        PlaylistUpdateViewModel vm = KoinJavaComponent.get(PlaylistUpdateViewModel.class);
        // This empty observer keeps the isLoading LiveData active for the whole test; the values
        // it receives are ignored.
        vm.isLoading().observeForever(v -> { });
        List<Object> back = new ArrayList<>();
        PlaylistCreateViewModel2Test.collect(vm.getNavigateBack(), back);
        vm.clearResults(); // what ToggleSheetHandler calls when the keyboard hides
        vm.cancel();
        Screen.settle();
        // Exactly one back event is expected after clearResults and cancel, so back is not emitted
        // twice.
        assertEquals(1, back.size());
    }

    /** F3: renaming the opened playlist and making it private sends the change. */
    @Test
    public void renameSendsTheNewTitleAndVisibility() throws Exception {
        // Stores a signed-in session and answers the session call so that the authorised PUT can
        // be sent.
        VideoPrefs.saveLoginSession(1L, "term", "utok", "me", "atok");
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\": \"utok\", \"terminal_id\": \"term\"}");
        StartApp.api.answer("GET", "/external/api/v5/playlists/p1", PlaylistCreateViewModel2Test.json("playlist.json"));
        StartApp.api.answer("PUT", "/api/v5/users/me/playlists/p1", PlaylistCreateViewModel2Test.json("created_playlist.json"));
        PlaylistDetailViewModel detail = KoinJavaComponent.get(PlaylistDetailViewModel.class);
        // fetch loads p1 from the stubbed GET, and settling lets it finish before getContent is
        // read.
        detail.fetch("p1", "ch1");
        Screen.settle();

        PlaylistUpdateViewModel vm = KoinJavaComponent.get(PlaylistUpdateViewModel.class);
        vm.setData(detail.getContent());
        vm.getTitle().setValue("Renamed");
        vm.setSaving(false);
        vm.submit();
        Screen.settle();
        // The PUT body is only checked for the two changed fields, so its other fields may change
        // without breaking this test.
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.method.equals("PUT") && r.path.equals("/api/v5/users/me/playlists/p1")
                        && r.body.contains("title=Renamed") && r.body.contains("is_public=false")));
    }
}
