package jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.game;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.movie.upload.CastGame;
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
        Activity activity = Fixture.open(UploadGameSettingActivity.class, new Intent().putExtra("extra_selected_game", (CastGame) null));
        String shown = Fixture.shown(activity);
        assertTrue(shown, shown.contains("Puzzle Quest"));
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/external/api/v5/games") && r.query.equals("page=1")));

        Fixture.tap(activity, "Puzzle Quest");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        CastGame chosen = (CastGame) shadowOf(activity).getResultIntent().getSerializableExtra("extra_selected_game");
        assertEquals("g1", chosen.getGame().getId());
    }
}
