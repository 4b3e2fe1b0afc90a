package jp.co.bravolix.openrecviewapp.legacy.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.endpoints.VideoPrefs;
import home.Home;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivityTest;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Game;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class GameDetailActivityTest {

    /**
     * Loads a JSON fixture from the test classpath under /chan/ and decodes it as UTF-8; a missing
     * name gives a null stream, so it fails with a NullPointerException.
     */
    static String json(String name) throws IOException {
        try (InputStream in = GameDetailActivityTest.class.getResourceAsStream("/chan/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** E4: the game page loads the game from the stand-in: the header (title, favourite button with its word on it,
     *  readable) above the tab row, the about tab's store button; the favourite button adds it and then shows it as a favourite. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void gamePageShowsTheGameAndFavouritesIt() throws Exception {
        // A stored session makes the page open as a signed-in user, so the favourite button sends
        // the add request.
        VideoPrefs.saveLoginSession(1L, "term", "utok", "me", "atok");
        StartApp.api.answer("GET", "/api/v3/gametilte_detail", json("game.json").replace("\"is_favorite\"",
                "\"platform_mobile\": \"Android\", \"play_store_url\": \"https://play.example/details?id=com.example.puzzle\", \"is_favorite\""));
        StartApp.api.answer("POST", "/viewapp/api/v3/user/favorite_game/add", "{\"status\": 0, \"data\": {\"game_id\": 7, \"identify_id\": \"g1\", \"title\": \"Puzzle Quest\"}}");
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\": \"utok\", \"terminal_id\": \"term\"}");
        // The movie tab is the one shown first, so its list request needs an answer before the
        // page settles.
        StartApp.api.answer("GET", "/external/api/v5/movies", "[]"); // the movie tab, shown first
        Application app = RuntimeEnvironment.getApplication();
        // Only the identify id is passed in; the title and the numeric id come from the game
        // answer.
        Game game = new Game();
        game.setIdentifyId("g1");
        GameDetailActivity activity = (GameDetailActivity) Screen.open(app,
                new Intent(app, GameDetailActivity.class).putExtra("extra_game", game));

        List<String> shown = Screen.texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Puzzle Quest"));
        Screen.savePng(activity, new File("target/game-page.png"));
        // Window rectangles are compared below: the icon and word must lie inside the button, with
        // the icon left of the word. The tab row must start below both the button and the title,
        // and the pager below the tabs.
        Rect button = Home.inWindow(activity.favoriteLayout), word = Home.inWindow(activity.favoriteText), icon = Home.inWindow(activity.favoriteIcon),
                title = Home.inWindow(activity.gameTitleView), tabs = Home.inWindow(activity.tabLayout);
        assertTrue(button + " " + word + " " + icon + " " + title + " " + tabs, button.contains(word) && button.contains(icon) && icon.width() > 0
                && icon.right <= word.left && title.height() > 0 && tabs.top >= button.bottom && tabs.top >= title.bottom
                && Home.inWindow(activity.viewPager).top >= tabs.bottom);
        // The toolbar's back icon and title sit side by side in one row above the header.
        Rect back = Home.inWindow(activity.collapsingToolbar.leftIcon), name = Home.inWindow(activity.collapsingToolbar.title);
        assertTrue(back + " " + name, back.width() > 0 && name.left >= back.right && name.top < back.bottom && name.bottom > back.top
                && title.top >= Home.inWindow(activity.collapsingToolbar).bottom);
        // The background is read as a bitmap, at pixel (4,4), and its contrast with the word's
        // colour must reach 4.5:1, the WCAG AA level for normal text.
        double contrast = ColorUtils.calculateContrast(activity.favoriteText.getCurrentTextColor(),
                ((BitmapDrawable) activity.favoriteLayout.getBackground()).getBitmap().getPixel(4, 4));
        assertTrue("contrast " + contrast, contrast >= 4.5);
        // The about tab's mobile platform row: its store button, a word with a size beside the platform, opens the store.
        activity.viewPager.setCurrentItem(0, false);
        Screen.settle();
        Screen.savePng(activity, new File("target/game-about.png"));
        View store = Home.withText(activity.viewPager, activity.getString(R.string.to_store)), platform = Home.withText(activity.viewPager, "Android");
        assertTrue(Screen.describe(activity.viewPager).toString(), store != null && platform != null);
        assertTrue(Home.inWindow(store) + " " + Home.inWindow(platform), store.getHeight() > 0 && Home.inWindow(store).left >= Home.inWindow(platform).right);
        Home.tap(store);
        assertEquals("market://details?id=com.example.puzzle", String.valueOf(shadowOf(app).getNextStartedActivity().getData()));

        // The tap goes through the button's word, so the label itself has to be clickable.
        PlaylistDetailActivityTest.click(activity.getWindow().getDecorView(), activity.getString(R.string.favorite)); // a tap on its word
        // The Game passed in carried only "g1", so game_id=7 in the form body has to come from the
        // loaded game answer.
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/viewapp/api/v3/user/favorite_game/add") && r.body.equals("game_id=7")));
        // After the add, the button text switches to the favourite state.
        assertTrue(Screen.texts(activity.getWindow().getDecorView()).contains("Is favorite"));
    }
}
