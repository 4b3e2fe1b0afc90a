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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.bravolix.openrecviewapp.R;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class TopActivityTest {

    /** Answers with the start's own data folder (stubs/server/data), as the README's start does. */
    private static void serveStartData() throws Exception {
        Path dir = Paths.get("stubs/server/data");
        try (Stream<Path> files = Files.walk(dir)) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                String[] name = dir.relativize(file).toString().split("\\.");
                StartApp.api.answer(name.length > 2 ? name[1] : "GET", "/" + name[0],
                        new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
            }
        }
    }

    /** A1/B1: the launcher opens on the Browse tab of five and shows the top feed's sections. */
    @Test
    public void launcherShowsFiveTabsAndTheTopFeed() throws Exception {
        serveStartData();
        Application app = RuntimeEnvironment.getApplication();
        TopActivity activity = (TopActivity) Screen.open(app,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));

        BottomNavigationView tabs = activity.findViewById(R.id.bottomNavigation);
        assertEquals(5, tabs.getMenu().size());
        assertEquals(R.id.menuItem_bottomNav_browse, tabs.getSelectedItemId());
        List<String> texts = Screen.texts(activity.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Pickup"));
        assertTrue(texts.toString(), texts.contains("Speedrun practice"));
        assertTrue(StartApp.api.requests().stream().anyMatch(r ->
                r.path.equals("/everyone/api/v5/users/me/content-feeds") && r.query.contains("group=top")));
    }

    /** A1: when the check the deep-link entry leaves on holds, the home screen leaves through ExitRouter too (signed out: the cast app's permission question). */
    @Test
    public void launcherLeavesWhenTheExitCheckHolds() throws Exception {
        org.koin.core.module.Module module = new org.koin.core.module.Module(false, true);
        module.getDefinitions().add(new org.koin.core.definition.BeanDefinition<app.domain.Enabled>(
                org.koin.core.scope.ScopeDefinition.Companion.getROOT_SCOPE_QUALIFIER(),
                kotlin.jvm.JvmClassMappingKt.getKotlinClass(app.domain.Enabled.class), null,
                (scope, params) -> () -> true, org.koin.core.definition.Kind.Single, java.util.Collections.emptyList(),
                new org.koin.core.definition.Options(false, true, false), new org.koin.core.definition.Properties()));
        org.koin.core.context.GlobalContext.INSTANCE.get().loadModules(java.util.Collections.singletonList(module), true);
        Application app = RuntimeEnvironment.getApplication();
        Screen.open(app, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(dialog), dialog != null && Screen.texts(dialog.getWindow().getDecorView())
                .contains(app.getString(R.string.cast_no_permission_message_and_apply)));
    }
}
