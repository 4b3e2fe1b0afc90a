/*
 * Drives the theme setting end to end under Robolectric. It opens the settings screen, clicks the
 * dark mode row and builds the theme screen from the intent that click recorded, so the navigation
 * is checked before the screen itself. The test then flips the two switches in turn. After each
 * click it settles and reads back two things: the value stored in the GameProvider taken from
 * KoinJavaComponent, and AppCompatDelegate's process-wide default night mode. A click must both
 * persist and apply the choice.
 */
package jp.co.bravolix.openrecviewapp.feature.setting.ui.dark_mode;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;
import java.util.List;

import acct.Rows;
import app.feed.settings.GameProvider;
import app.settings.general.ThemeSetting;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.setting.ui.setting.SettingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.start.Screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode gives views real measured sizes, which the overlap checks and the saved
 * picture rely on.
 */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class DarkModeSettingActivityTest {

    /** H3: the settings' Dark mode row opens the theme screen; dark on saves and applies DARK, follow-OS then OS_SETTING. */
    @Test
    public void darkOnThenFollowTheSystem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity settings = Screen.open(app, new Intent(app, SettingActivity.class));
        Rows.click(settings.getWindow().getDecorView(), settings.getString(R.string.dark_mode));
        // The click only records a start request in the shadow application; nothing runs until
        // Screen.open builds the activity from this intent.
        Intent asked = shadowOf(app).getNextStartedActivity();
        assertEquals(DarkModeSettingActivity.class.getName(), asked.getComponent().getClassName());
        Activity a = Screen.open(app, asked);

        // Switches come back in view order, so index 0 must stay the dark switch and index 1 the
        // follow-OS switch; a third switch fails the size check first.
        List<CompoundButton> switches = Rows.all(a.getWindow().getDecorView(), CompoundButton.class, new ArrayList<>());
        assertEquals(2, switches.size());
        CompoundButton dark = switches.get(0);
        CompoundButton followOs = switches.get(1);
        assertTrue("the toolbar is on top", acct.Rows.below(dark, a.findViewById(R.id.toolbar)));
        // Each switch sits clear of its title.
        for (CompoundButton b : switches) assertFalse(android.graphics.Rect.intersects(Rows.onScreen(b), Rows.onScreen(Rows.find((android.view.View) b.getParent().getParent(), android.widget.TextView.class))));
        stubs.start.Screen.savePng(a, new java.io.File("target/dark-mode.png"));
        dark.performClick();
        Screen.settle();
        GameProvider saved = KoinJavaComponent.get(GameProvider.class);
        assertEquals(ThemeSetting.DARK, saved.getCurrentGame());
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertFalse(followOs.isChecked());

        followOs.performClick();
        Screen.settle();
        assertEquals(ThemeSetting.OS_SETTING, saved.getCurrentGame());
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());
        assertTrue(followOs.isChecked());
    }
}
