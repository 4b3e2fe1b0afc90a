/*
 * Exercises LoginActivity and the Yahoo result screen under Robolectric: clicks on each provider,
 * the screens and results they start, and what the screens show or send. The signed-in state lives
 * in VideoPrefs.prefs, which outlives each test, so the After method clears it and each test
 * starts signed out. StartApp.api records every request, and sentThirdPartyLogin scans that record
 * to confirm that a failed or cancelled provider sent no login to the server. Results are sent
 * back by hand with receiveResult, with pause and resume around them where the screen's return
 * needs to be copied.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import app.data.source.preference.AppPreferences;
import app.endpoints.VideoPrefs;
import com.facebook.FacebookActivity;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.login.email.LoginEmailActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import stubs.server.StandInServer;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** VideoPrefs keeps the store of the first test that used it (Koin restarts, the object stays): sign out. */
    @After
    public void signOut() {
        ((AppPreferences) VideoPrefs.prefs.getValue()).clear();
    }

    /**
     * Compares against the string the resource id resolves to in the activity's locale, so the
     * check holds in any locale.
     */
    private static boolean shows(Activity a, int res) {
        return Screen.texts(a.getWindow().getDecorView()).contains(a.getString(res));
    }

    /**
     * Stops at the first recorded request whose path ends in thirdpart_login; it is false when
     * none match, including when nothing was sent.
     */
    private static boolean sentThirdPartyLogin() {
        for (StandInServer.Request r : StartApp.api.requests()) if (r.path.endsWith("thirdpart_login")) return true;
        return false;
    }

    @Test
    public void eachProviderHandsOffAndAFailedSignInIsShown() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // Twitter (a stand-in that signs nobody in) fails at once: the error shows, the spinner goes.
        a.findViewById(R.id.twitterLayout).performClick();
        Screen.settle();
        assertTrue(shows(a, R.string.message_error_login));
        // loadingShown is read straight from the activity to check that the spinner state was
        // reset after the failure.
        assertFalse(a.loadingShown);

        // Google hands off to its sign-in screen under 161; a cancelled sign-in comes back as a failure.
        a.findViewById(R.id.googleLayout).performClick();
        // This call takes the started-for-result intent off the queue, so every later call sees
        // only the activities started after it.
        ShadowActivity.IntentForResult google = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(161, google.requestCode);
        assertTrue(a.loadingShown);
        // A cancelled result with no data intent is how the Google hand-off reports that the user
        // backed out.
        shadowOf(a).receiveResult(google.intent, Activity.RESULT_CANCELED, null);
        Screen.settle();
        assertFalse(a.loadingShown);

        // Yahoo opens the provider's page in the browser, carrying the state it stored for the redirect.
        a.findViewById(R.id.yahooLayout).performClick();
        Intent yahoo = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, yahoo.getAction());
        String state = ((AppPreferences) VideoPrefs.prefs.getValue()).getYahooState();
        // The state the screen stored must equal the state sent in the browser URL, so the
        // redirect can later be matched against it.
        assertEquals(state, yahoo.getData().getQueryParameter("state"));
        assertTrue(a.authStarted);

        // None of the three providers above may reach the server's login or leave the user signed
        // in.
        assertFalse(sentThirdPartyLogin());
        assertFalse(VideoPrefs.isLoggedIn());
    }

    /** G1: each provider area and both e-mail buttons show a word with a size. */
    @Test
    public void theProvidersAndTheEmailButtonsShow() {
        // visible() attaches the window so that layout runs; without it every height reads 0.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().visible().get();
        for (int id : new int[]{R.id.twitterLayout, R.id.facebookLayout, R.id.googleLayout, R.id.yahooLayout}) {
            assertTrue(a.findViewById(id).getHeight() > 0);
            assertFalse(Screen.texts(a.findViewById(id)).isEmpty());
        }
        assertTrue(((TextView) a.findViewById(R.id.emailLoginButton)).getText().length() > 0);
        assertTrue(((TextView) a.findViewById(R.id.signUpEmailButton)).getText().length() > 0);
    }

    /** G1: Facebook opens the SDK's login screen; its cancelled result comes back through the CallbackManager. */
    @Test
    public void facebookOpensItsLoginAndACancelComesBack() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.findViewById(R.id.facebookLayout).performClick();
        ShadowActivity.IntentForResult fb = shadowOf(a).getNextStartedActivityForResult();
        // The Facebook hand-off is told apart by the class of the screen it targets, not by a
        // request code.
        assertEquals(FacebookActivity.class.getName(), fb.intent.getComponent().getClassName());
        assertTrue(a.loadingShown);
        shadowOf(a).receiveResult(fb.intent, Activity.RESULT_CANCELED, null);
        Screen.settle();
        assertFalse(a.loadingShown);
        assertFalse(sentThirdPartyLogin());
    }

    /** G2: the Yahoo redirect (the production ServiceUrls.yahooRedirectUri) opens the result screen. */
    @Test
    public void theYahooRedirectReachesItsScreen() {
        Intent redirect = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.streaming.example/viewapp/yconnect/callback?code=c1&state=st1"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving through the package manager matches the manifest's intent filters, the same
        // way a browser's link would.
        android.content.pm.ResolveInfo r = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(redirect, 0);
        assertEquals(YahooLoginResultActivity.class.getName(), r.activityInfo.name);
        // The activity must be exported, because the redirect arrives from another app.
        assertTrue(r.activityInfo.exported);
    }

    @Test
    public void theYahooRedirectWhoseTokenExchangeFailsShowsTheErrorAndCloses() {
        ((AppPreferences) VideoPrefs.prefs.getValue()).setYahooState("st1");
        Intent redirect = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.streaming.example/viewapp/yconnect/callback?code=c1&state=st1"));
        YahooLoginResultActivity a = Robolectric.buildActivity(YahooLoginResultActivity.class, redirect).setup().get();
        Screen.settle();

        assertTrue(shows(a, R.string.message_error_login));
        assertTrue(a.isFinishing());
        assertFalse(sentThirdPartyLogin());
    }

    /** G1: a new account (the sign-up screen stored its login and came back OK) runs the post-login steps once and closes as a sign-up. */
    @Test
    public void aNewAccountClosesWithTheSignUpMessage() {
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        c.get().findViewById(R.id.signUpEmailButton).performClick();
        ShadowActivity.IntentForResult signUp = shadowOf(c.get()).getNextStartedActivityForResult();
        // 71 is the request code under which the sign-up screen is started.
        assertEquals(71, signUp.requestCode);
        VideoPrefs.saveShortLogin(42L, "key42", "AT-1"); // what the sign-up screen stores before it closes
        // Pausing before the result and resuming after it copies a real return: the result arrives
        // while the screen is paused, then onResume runs.
        c.pause();
        shadowOf(c.get()).receiveResult(signUp.intent, Activity.RESULT_OK, null);
        c.resume();
        for (int i = 0; i < 10; i++) Screen.settle(); // the post-login requests
        assertTrue(c.get().isFinishing());

        assertEquals(c.get().getString(R.string.message_success_login_register_mail),
                shadowOf(c.get()).getResultIntent().getStringExtra("extra_message"));
        // Exactly one approval request means the post-login steps ran once, not once on the result
        // and again on resume.
        int approvals = 0;
        for (StandInServer.Request r : StartApp.api.requests()) if (r.path.endsWith("get_approve")) approvals++;
        assertEquals(1, approvals);
    }

    @Test
    public void aLoginAskedForByTheMessengerHandsTheSessionBackToIt() {
        // Started from the application context, so the intent is picked up from the application's
        // shadow and not from an activity's.
        LoginActivity.startLoginBy("fenronor_messenger");
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Building from the captured intent gives LoginActivity the extras that mark the login as
        // asked for by the messenger.
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class, asked).setup();

        // Signed in on the email screen, the login screen closes and hands the session to the messenger.
        StartApp.api.answer("POST", "/api/v3/user/login", "{\"status\":0,\"recxuser_id\":42,\"terminal_id\":\"T-1\","
                + "\"user_token\":\"UT-1\",\"user_key\":\"key42\",\"access_token\":\"AT-1\"}");
        c.get().findViewById(R.id.emailLoginButton).performClick();
        ShadowActivity.IntentForResult asked2 = shadowOf(c.get()).getNextStartedActivityForResult();
        LoginEmailActivity email = Robolectric.buildActivity(LoginEmailActivity.class, asked2.intent).setup().get();
        Screen.settle();
        // Collects every EditText under the email screen; the first is the address and the second
        // the password, in layout order.
        java.util.List<EditText> fields = acct.Rows.all(email.getWindow().getDecorView(), EditText.class, new java.util.ArrayList<>());
        fields.get(0).setText("me@example.com");
        fields.get(1).setText("secret");
        email.saveText.performClick();
        Screen.settle();
        // Clears the queue so that the intent read later is the one started after the hand-back,
        // not an earlier one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        c.pause();
        // Forwards the email screen's own result code and intent, so LoginActivity gets whatever
        // that screen actually returned.
        shadowOf(c.get()).receiveResult(asked2.intent, shadowOf(email).getResultCode(), shadowOf(email).getResultIntent());
        c.resume();
        // Up to ten settles, stopping early once the screen is finishing.
        for (int i = 0; i < 10 && !c.get().isFinishing(); i++) Screen.settle(); // the post-login requests
        assertTrue(c.get().isFinishing());

        Intent messenger = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("jp.co.cyber-z.messenger.fenronor", messenger.getData().getScheme());
        assertEquals("login", messenger.getData().getHost());
        // uuid carries the terminal_id and token carries the user_token from the login answer
        // above.
        assertEquals("T-1", messenger.getData().getQueryParameter("uuid"));
        assertEquals("UT-1", messenger.getData().getQueryParameter("token"));
    }
}
