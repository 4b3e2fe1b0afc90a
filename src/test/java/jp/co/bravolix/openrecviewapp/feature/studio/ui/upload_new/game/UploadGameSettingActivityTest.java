/*
 * Checks the game chooser that the new-upload form opens. Listing and search go through
 * StartApp.api's /external/api/v5/games, with page 2 answered empty. A tap on a row finishes the
 * screen with the chosen game in its result. For search, the test types through an input
 * connection and fires the keyboard action on it, as an input method would.
 */
package jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.game;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.movie.upload.CastGame;
import app.ui.binding2.RecyclerToolbarBinding;
import bill.Fixture;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UploadGameSettingActivityTest {

    /** K4: the game screen (as the new-upload form opens it, nothing chosen yet) lists the served games; a tap hands the game back. */
    @Test
    public void choosesGame() throws Exception {
        StartApp.api.answer("GET", "/external/api/v5/games", Fixture.json("studio/games.json"));
        // Page 2 is answered with an empty array, so any request for it gets nothing more.
        StartApp.api.answer("GET", "/external/api/v5/games?page=2", "[]");
        // The extra is present but null, the way the form passes it when no game has been chosen
        // yet.
        Activity activity = Fixture.open(UploadGameSettingActivity.class, new Intent().putExtra("extra_selected_game", (CastGame) null));
        String shown = Fixture.shown(activity);
        assertTrue(shown, shown.contains("Puzzle Quest"));
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/external/api/v5/games") && r.query.equals("page=1")));

        Fixture.tap(activity, "Puzzle Quest");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The chosen game is handed back as a Serializable CastGame under the same key the form
        // sends.
        CastGame chosen = (CastGame) shadowOf(activity).getResultIntent().getSerializableExtra("extra_selected_game");
        assertEquals("g1", chosen.getGame().getId());
    }

    /** K4: under the toolbar, the search field takes a typed title and offers the keyboard's search action, which asks for the games of that title; the rows fit both served games. */
    @Test
    public void searchesTypedTitle() throws Exception {
        StartApp.api.answer("GET", "/external/api/v5/games", Fixture.json("studio/games.json"));
        StartApp.api.answer("GET", "/external/api/v5/games?page=2", "[]");
        UploadGameSettingActivity activity = (UploadGameSettingActivity) Fixture.open(UploadGameSettingActivity.class, new Intent());
        RecyclerToolbarBinding screen = (RecyclerToolbarBinding) activity.getBinding();
        assertTrue(Fixture.shown(activity), Fixture.shown(activity).contains("Puzzle Quest\nSpace Racer"));
        EditText field = screen.imageEditLayout.editText;
        // The search field must start at or below the toolbar's bottom and be wider than half the
        // toolbar.
        assertTrue(screen.imageEditLayout.getRoot().getTop() >= screen.toolbar.getBottom() && field.getWidth() > screen.toolbar.getWidth() / 2);

        // Gives the window focus so requestFocus takes effect and the field can open an input
        // connection.
        field.getViewRootImpl().windowFocusChanged(true);
        field.requestFocus();
        EditorInfo keyboard = new EditorInfo();
        // onCreateInputConnection fills the EditorInfo with the field's IME options, which is
        // where the search action is read.
        InputConnection typing = field.onCreateInputConnection(keyboard);
        typing.commitText("Puzzle", 1);
        // Masks imeOptions down to the action bits, so flags set alongside the action don't break
        // the comparison.
        assertEquals(EditorInfo.IME_ACTION_SEARCH, keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
        typing.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screen.settle();
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/external/api/v5/games") && r.query.contains("title=Puzzle")));
    }
}
