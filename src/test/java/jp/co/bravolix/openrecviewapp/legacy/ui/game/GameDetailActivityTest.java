package jp.co.bravolix.openrecviewapp.legacy.ui.game;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.endpoints.VideoPrefs;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {

    static String json(String name) throws IOException {
        try (InputStream in = GameDetailActivityTest.class.getResourceAsStream("/chan/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** E4: the game page loads the game from the stand-in and the favourite button adds it and then shows it as a favourite. */
    @Test
    public void gamePageShowsTheGameAndFavouritesIt() throws Exception {
        VideoPrefs.saveLoginSession(1L, "term", "utok", "me", "atok");
        StartApp.api.answer("GET", "/api/v3/gametilte_detail", json("game.json"));
        StartApp.api.answer("POST", "/viewapp/api/v3/user/favorite_game/add", "{\"status\": 0, \"data\": {\"game_id\": 7, \"identify_id\": \"g1\", \"title\": \"Puzzle Quest\"}}");
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\": \"utok\", \"terminal_id\": \"term\"}");
        Application app = RuntimeEnvironment.getApplication();
        Game game = new Game();
        game.setIdentifyId("g1");
        GameDetailActivity activity = (GameDetailActivity) Screen.open(app,
                new Intent(app, GameDetailActivity.class).putExtra("extra_game", game));

        List<String> shown = Screen.texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Puzzle Quest"));

        activity.findViewById(R.id.game_detail_collapsing_toolbar_layout_favorite).performClick();
        Screen.settle();
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/viewapp/api/v3/user/favorite_game/add") && r.body.equals("game_id=7")));
        assertTrue(Screen.texts(activity.getWindow().getDecorView()).contains("Is favorite"));
    }
}
