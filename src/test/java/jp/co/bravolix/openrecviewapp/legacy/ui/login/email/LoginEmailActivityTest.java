package jp.co.bravolix.openrecviewapp.legacy.ui.login.email;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.robolectric.RuntimeEnvironment;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import app.data.source.preference.AppPreferences;
import app.endpoints.VideoPrefs;
import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import stubs.server.StandInServer;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginEmailActivityTest {

    private static final String LOGIN = "/api/v3/user/login";

    /** VideoPrefs keeps the store of the first test that used it (Koin restarts, the object stays): sign out. */
    @After
    public void signOut() {
        ((AppPreferences) VideoPrefs.prefs.getValue()).clear();
    }

    /** The login screen's email button opens this screen; returns it with the form shown. */
    private LoginEmailActivity openFromLogin(ActivityController<LoginActivity> login) {
        // The e-mail button starts this screen for result; its intent is replayed into a built
        // activity, and the screen is settled so its form is shown.
        login.get().findViewById(jp.co.bravolix.openrecviewapp.R.id.emailLoginButton).performClick();
        Intent next = shadowOf(login.get()).getNextStartedActivityForResult().intent;
        LoginEmailActivity email = Robolectric.buildActivity(LoginEmailActivity.class, next).setup().get();
        Screen.settle();
        return email;
    }

    /**
     * Walks the view tree depth-first in child order, adding every EditText to out and returning
     * it, so index 0 is the first field on screen.
     */
    private static List<EditText> fields(View v, List<EditText> out) {
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) fields(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    /**
     * Keeps, in arrival order, the recorded requests whose path equals the given one exactly.
     */
    private static List<StandInServer.Request> sent(String path) {
        List<StandInServer.Request> out = new ArrayList<>();
        for (StandInServer.Request r : StartApp.api.requests()) if (r.path.equals(path)) out.add(r);
        return out;
    }

    /**
     * Assumes the first field is the e-mail and the second the password; with fewer than two
     * fields it throws IndexOutOfBoundsException.
     */
    private static void type(LoginEmailActivity a, String mail, String password) {
        List<EditText> edits = fields(a.getWindow().getDecorView(), new ArrayList<>());
        edits.get(0).setText(mail);
        edits.get(1).setText(password);
    }

    /** G3: the e-mail and password fields each show their hint as their label. */
    @Test
    public void theFieldsShowTheirHints() {
        LoginEmailActivity a = openFromLogin(Robolectric.buildActivity(LoginActivity.class).setup());
        List<EditText> edits = fields(a.getWindow().getDecorView(), new ArrayList<>());
        String[] hints = {a.getString(jp.co.bravolix.openrecviewapp.R.string.input_mail_address), a.getString(jp.co.bravolix.openrecviewapp.R.string.password)};
        for (int i = 0; i < 2; i++) {
            View v = edits.get(i);
            while (!(v instanceof TextInputLayout)) v = (View) v.getParent();
            assertEquals(hints[i], ((TextInputLayout) v).getHint().toString());
        }
    }

    @Test
    public void emailLoginStoresTheSessionTheServerGave() {
        StartApp.api.answer("POST", LOGIN, "{\"status\":0,\"recxuser_id\":42,\"terminal_id\":\"T-1\","
                + "\"user_token\":\"UT-1\",\"user_key\":\"key42\",\"access_token\":\"AT-1\"}");
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginEmailActivity a = openFromLogin(login);

        type(a, "me@example.com", "secret");
        assertTrue(a.saveText.isSelected());
        a.saveText.performClick();
        Screen.settle();

        StandInServer.Request r = sent(LOGIN).get(0);
        assertEquals("POST", r.method);
        assertTrue(r.body, r.body.contains("password=secret"));
        // Only the prefix mail=me is checked, so the test does not depend on how the @ is encoded
        // in the form body.
        assertTrue(r.body, r.body.contains("mail=me"));
        assertTrue(VideoPrefs.isLoggedIn());
        // The answer's recxuser_id 42 becomes the user id, terminal_id T-1 the session id, and
        // user_token UT-1 the account name.
        assertEquals(42L, VideoPrefs.getUserIdLong());
        assertEquals("T-1", VideoPrefs.getSessionId());
        assertEquals("UT-1", VideoPrefs.getAccountName());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());

        // Back on the login screen, the post-login requests go out signed with the stored session.
        StartApp.api.reset();
        // Pausing and resuming the login screen triggers its post-login requests.
        login.pause().resume();
        Screen.settle();
        List<StandInServer.Request> v3 = new ArrayList<>();
        for (StandInServer.Request q : StartApp.api.requests()) if (q.path.contains("/api/v3/")) v3.add(q);
        assertFalse(v3.isEmpty());
        // Each /api/v3/ request must carry T-1, the terminal_id from the login answer, in its Uuid
        // header.
        for (StandInServer.Request q : v3) assertEquals(q.toString(), "T-1", q.headers.get("Uuid").get(0));
    }

    @Test
    public void aWrongPasswordShowsTheServersErrorAndAnEmptyFieldIsRefused() {
        StartApp.api.answer("POST", LOGIN, 400, "{\"status\":-1,\"error_message\":\"Wrong password\"}");
        LoginEmailActivity a = openFromLogin(Robolectric.buildActivity(LoginActivity.class).setup());

        type(a, "me@example.com", "");
        assertFalse(a.saveText.isSelected());
        a.saveText.performClick();
        Screen.settle();
        assertTrue(sent(LOGIN).isEmpty());

        type(a, "me@example.com", "bad");
        a.saveText.performClick();
        Screen.settle();
        assertTrue(Screen.texts(a.getWindow().getDecorView()).contains("Wrong password"));
        assertFalse(VideoPrefs.isLoggedIn());
        // After the failure, the loading view is hidden again.
        assertEquals(View.GONE, a.loadingView.getVisibility());

        // The tap lock was released: a second try is sent.
        a.saveText.performClick();
        Screen.settle();
        // One request for the bad password plus this retry gives 2; the refused empty try sent
        // none.
        assertEquals(2, sent(LOGIN).size());
    }
}
