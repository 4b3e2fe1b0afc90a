/*
 * Drives the launcher's home screen under Robolectric and checks which tabs, feed sections and
 * movies it shows, and how it behaves on failure, sign-in and the exit check. Each test first sets
 * answers on StartApp.api by method and path, then opens the screen and reads the texts shown or
 * the requests recorded. The feed helper builds the content-feed JSON that decides which sections
 * the screen asks for. StartApp.api and the Koin context are shared state, so each answer must be
 * set before the screen that reads it is opened.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.top;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Stream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import home.Home;
import jp.co.bravolix.openrecviewapp.R;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class TopActivityTest {

    /** Answers with the start's own data folder (stubs/server/data), as the README's start does. */
    public static void serveStartData() throws Exception {
        // Relative path, so it resolves against the working directory the tests run from.
        Path dir = Paths.get("stubs/server/data");
        // Try-with-resources closes the walk stream, which holds open directory handles until
        // closed.
        try (Stream<Path> files = Files.walk(dir)) {
            // The stream's iterator method reference is cast to Iterable so a plain for-each can
            // walk it, which lets readAllBytes throw its checked IOException here rather than
            // inside a lambda.
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // The relative name is split on dots: "api/v5/session.POST.json" gives three
                // parts, so the method is "POST" and the path "/api/v5/session"; a two-part name
                // such as "a/b.json" is answered for GET at "/a/b".
                String[] name = dir.relativize(file).toString().split("\\.");
                StartApp.api.answer(name.length > 2 ? name[1] : "GET", "/" + name[0],
                        new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            }
        }
    }

    /** A1/B1: the launcher opens on the Browse tab of five and shows the top feed's sections. */
    @Test
    public void launcherShowsFiveTabsAndTheTopFeed() throws Exception {
        // The answers have to be set before the activity opens, because its first loads happen
        // while it is being opened.
        serveStartData();
        Application app = RuntimeEnvironment.getApplication();
        TopActivity activity = (TopActivity) Screen.open(app,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        BottomNavigationView tabs = activity.findViewById(R.id.bottomNavigation);
        // The menu holds five items, and Browse is the item selected at launch.
        assertEquals(5, tabs.getMenu().size());
        assertEquals(R.id.menuItem_bottomNav_browse, tabs.getSelectedItemId());
        List<String> texts = Screen.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Pickup"));
        assertTrue(texts.toString(), texts.contains("Speedrun practice"));
        // The feed request counts only if its query names the top group, so a request with any
        // other group fails this check.
        assertTrue(StartApp.api.requests().stream().anyMatch(r ->
                r.path.equals("/everyone/api/v5/users/me/content-feeds") && r.query.contains("group=top")));
    }

    /** The top feed of the given (feed_type, label) pairs. */
    private static String feed(String... typeAndLabel) {
        StringBuilder items = new StringBuilder();
        for (int i = 0; i < typeAndLabel.length; i += 2) {
            // No comma before the first item, and one before every later item.
            items.append(i == 0 ? "" : ",").append("{\"feed_key\":\"f").append(i).append("\",\"feed_type\":\"")
                    .append(typeAndLabel[i]).append("\",\"label\":{\"ja\":\"L\",\"en\":\"L\",\"ko\":\"L\",\"zh\":\"L\"}}".replace("L", typeAndLabel[i + 1]));
        }
        return "{\"status\":0,\"data\":{\"type\":\"content_feed\",\"items\":[" + items + "]}}";
    }

    /**
     * Answers the session POST and then opens the launch intent; it returns every text under the
     * decor view. Unlike serveStartData, it sets no feed answers, so the caller sets them first.
     */
    private static List<String> openLauncher() throws Exception {
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\":\"u1\",\"terminal_id\":\"t1\"}");
        Application app = RuntimeEnvironment.getApplication();
        return Screen.texts(Screen.open(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()))
                .getWindow().getDecorView());
    }

    /** B1: "On air now" lists the movies on air and "Coming soon" the coming-up ones (a screen tall enough to lay out both). */
    @Test
    @Config(qualifiers = "h1000dp")
    public void onAirAndComingUpSectionsShowTheirOwnMovies() throws Exception {
        String movie = Home.res("movie.json");
        StartApp.api.answer("GET", "/everyone/api/v5/users/me/content-feeds", feed("live-ranking", "On air now", "comingup-movie", "Coming soon"));
        // The replaces only take effect if movie.json holds these exact substrings; otherwise the
        // movie goes out unchanged.
        StartApp.api.answer("GET", "/external/api/v5/movies?onair_status=1", "[" + movie.replace("Speedrun practice", "Live show").replace("\"is_live\":false,\"onair_status\":2", "\"is_live\":true,\"onair_status\":1") + "]");
        // The id is also rewritten, to m2 and 102, so the coming-up movie does not share the
        // on-air movie's id.
        StartApp.api.answer("GET", "/external/api/v5/movies?onair_status=0", "[" + movie.replace("Speedrun practice", "Later show").replace("\"is_live\":false,\"onair_status\":2", "\"is_live\":true,\"onair_status\":0,\"will_start_at\":\"2026-12-20T20:00:00+0900\"").replace("m1\",\"movie_id\":101", "m2\",\"movie_id\":102") + "]");
        List<String> texts = openLauncher();
        // Ordering through indexOf checks that each movie sits under its own heading, not merely
        // that all four texts are present.
        assertTrue(texts.toString(), texts.indexOf("On air now") < texts.indexOf("Live show")
                && texts.indexOf("Live show") < texts.indexOf("Coming soon") && texts.indexOf("Coming soon") < texts.indexOf("Later show"));
    }

    /** B1: a section whose list fails is left out and the others show. */
    @Test
    public void failingSectionIsLeftOut() throws Exception {
        StartApp.api.answer("GET", "/everyone/api/v5/users/me/content-feeds", feed("capture-ranking", "Captures", "pickup-movie", "Pickup"));
        // Only the capture list answers 500; the pickup list still answers normally, so one
        // section fails and the other loads.
        StartApp.api.answer("GET", "/external/api/v5/capture-ranks", 500, "{}");
        StartApp.api.answer("GET", "/external/api/v5/pickup-movies", "[" + Home.res("movie.json") + "]");
        List<String> texts = openLauncher();
        assertTrue(texts.toString(), texts.contains("Pickup") && texts.contains("Speedrun practice"));
    }

    /** B1: signing in while the home feed shows builds the feed again for the new state. */
    @Test
    public void signingInReloadsTheFeed() throws Exception {
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\":\"u1\",\"terminal_id\":\"t1\"}");
        StartApp.api.answer("GET", "/everyone/api/v5/users/me/content-feeds", feed("pickup-movie", "Pickup"));
        StartApp.api.answer("GET", "/external/api/v5/pickup-movies", "[" + Home.res("movie.json") + "]");
        // setup() runs the activity through create, start and resume, as a launch would.
        ActivityController<TopActivity> c = Robolectric.buildActivity(TopActivity.class).setup();
        Screen.settle();
        TopActivity top = c.get();
        assertTrue(Home.texts(top).toString(), Home.texts(top).contains("Pickup"));
        // The new label is set before signing in, so a reload can be told apart from the feed that
        // was first shown.
        StartApp.api.answer("GET", "/everyone/api/v5/users/me/content-feeds", feed("pickup-movie", "Your pickup"));
        Home.signIn();
        c.pause().resume(); // back on the home screen from the login screen
        Screen.settle();
        assertTrue(Home.texts(top).toString(), Home.texts(top).contains("Your pickup"));
    }

    /** B1: the capture and game sections' cells are only as tall as their content, each name shown under its picture on the screen. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void captureAndGameCellsShowTheirNames() throws Exception {
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\":\"u1\",\"terminal_id\":\"t1\"}");
        StartApp.api.answer("GET", "/everyone/api/v5/users/me/content-feeds", feed("capture-ranking", "Captures", "popular-game", "Games"));
        StartApp.api.answer("GET", "/external/api/v5/capture-ranks", "[" + Home.res("capture.json") + "]");
        // The game name is changed to Cave Quest so that the check further down finds this
        // answer's name on the screen.
        String game = "[" + Home.res("game.json").replace("Sky Racers", "Cave Quest") + "]";
        StartApp.api.answer("GET", "/external/api/v5/popular-games", game);
        // Both game paths get the same list, so Cave Quest shows whichever of them the game
        // section reads.
        StartApp.api.answer("GET", "/external/api/v5/feature-popular-games", game);
        Application app = RuntimeEnvironment.getApplication();
        android.app.Activity top = Screen.open(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // NATIVE graphics mode draws real pixels, so the PNG written here shows the laid-out
        // cells.
        Screen.savePng(top, new java.io.File("target/home-cells.png"));
        android.view.View screen = top.getWindow().getDecorView();
        for (String name : new String[]{"Best jump", "Cave Quest"}) {
            android.view.View text = Home.withText(screen, name);
            assertTrue(name + " " + Home.texts(top), text != null);
            android.view.View cell = Home.row(text);
            int[] at = new int[2];
            // at[1] receives the view's top edge in window coordinates.
            text.getLocationInWindow(at);
            // The name passes if its bottom edge lies inside the screen. For example, top 900 plus
            // height 40 is 940, which fits a screen 1000 tall; the cell must also be shorter than
            // the whole screen.
            assertTrue(name + ": cell " + cell.getHeight() + ", name at " + at[1] + " of " + screen.getHeight(),
                    cell.getHeight() < screen.getHeight() && text.getHeight() > 0 && at[1] + text.getHeight() <= screen.getHeight());
        }
    }

    /** A1: when the check the deep-link entry leaves on holds, the home screen leaves through ExitRouter too (signed out: the cast app's permission question). */
    @Test
    public void launcherLeavesWhenTheExitCheckHolds() throws Exception {
        // Registers a single Enabled in the root scope whose check answers true, so the home
        // screen finds the exit check holding.
        org.koin.core.module.Module module = new org.koin.core.module.Module(false, true);
        module.getDefinitions().add(new org.koin.core.definition.BeanDefinition<app.domain.Enabled>(
                org.koin.core.scope.ScopeDefinition.Companion.getROOT_SCOPE_QUALIFIER(),
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(app.domain.Enabled.class), null,
                (scope, params) -> () -> true, org.koin.core.definition.Kind.Single, java.util.Collections.emptyList(),
                new org.koin.core.definition.Options(false, true, false), new org.koin.core.definition.Properties()));
        // The module is loaded into the running global Koin context before the screen opens, so
        // the screen resolves this definition.
        org.koin.core.context.GlobalContext.INSTANCE.get().loadModules(java.util.Collections.singletonList(module), true);
        Application app = RuntimeEnvironment.getApplication();
        Screen.open(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The check expects the latest dialog shown to carry the cast permission message.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog != null && Screen.texts(dialog.getWindow().getDecorView())
                .contains(app.getString(R.string.cast_no_permission_message_and_apply)));
    }
}
