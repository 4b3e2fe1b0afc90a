/*
 * Drives the TV sign-out confirmation and the error screen's retry through the same home instance
 * that TvJobs opens, with StartApp.api answering each request. Robolectric never hands an activity
 * result back on its own, so after each dialog or error button the test copies that screen's
 * result code into its caller with receiveResult and then settles. The sign-out half has to run
 * first, because the error half reuses the home it left behind.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.leanback.app.GuidedStepFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.TVMainActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.TvJobs;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.error.TVErrorActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.setting.SettingItem;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.video.TVVideoPlayerActivity;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class TVDialogActivityTest {

    /** L6: the sign-out confirmation's OK logs out; a failing server opens the error screen, whose retry loads again. */
    @Test
    public void confirmationLogsOutAndErrorScreenRetries() throws Exception {
        // Signing in first makes the confirmation a sign-out prompt, which the title check below
        // depends on.
        TvJobs.signIn();
        StartApp.api.answer("POST", "/api/v3/user/logout", "{\"status\":0}");
        TVMainActivity home = TvJobs.openHome();
        // A SettingItem of type 0 with the login icon is built directly rather than read from the
        // home rows.
        Activity dialog = TvJobs.click(home, new SettingItem(0, R.drawable.icon_android_setting_login, 0));
        GuidedStepFragment step = GuidedStepFragment.getCurrentGuidedStepFragment(dialog.getFragmentManager());
        assertEquals(home.getString(R.string.tv_logout), step.getGuidanceStylist().getTitleView().getText().toString());
        // Action 0 is the confirming choice, and clicking it sets the dialog's result code.
        step.onGuidedActionClicked(step.getActions().get(0));
        // This hands the dialog's result back to the home so the home reacts to the confirmation.
        shadowOf(home).receiveResult(new Intent(home, TVDialogActivity.class), shadowOf(dialog).getResultCode(), null);
        Screen.settle();
        assertTrue(TvJobs.sent("POST", "/api/v3/user/logout"));
        assertEquals(TVMainActivity.class.getName(),
                shadowOf(home.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Answering 500 makes the play page load fail, so the player moves on to the error screen.
        StartApp.api.answer("GET", "/viewapp/api/v3/movie/movie_play_page", 500, "{}");
        Activity player = TvJobs.click(home, TvJobs.item(home, 0, 0, 0));
        Activity error = TvJobs.next(player);
        assertTrue(error instanceof TVErrorActivity);
        // The leanback button on the error screen is its retry.
        error.findViewById(androidx.leanback.R.id.button).performClick();
        shadowOf(player).receiveResult(new Intent(player, TVErrorActivity.class), shadowOf(error).getResultCode(), null);
        Screen.settle();
        // A count of 2 is the first failing load plus the one the retry starts.
        assertEquals(2, StartApp.api.requests().stream().filter(r -> r.path.equals("/viewapp/api/v3/movie/movie_play_page")).count());
    }
}
