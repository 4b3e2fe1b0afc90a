/*
 * Drives the e-mail sign-up screen opened from the login screen. It fills the form in field order
 * and submits, then checks the two outcomes of the user-key check. The availability check is a GET
 * on the channel with that key: with no answer the key counts as free and the flow moves on to
 * reCAPTCHA. That fails here and is shown in a snackbar. An answered channel is reported as a
 * duplicate. In neither case is a sign-up POST sent.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.login.register;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import acct.Rows;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.login.LoginActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubs.server.StandInServer;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The h2000dp qualifier gives the screen a 2000 dp height, so the whole form is laid out at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class RegisterActivityTest {

    /** Opens the sign-up screen from the login screen's e-mail sign-up button, fills the form and taps Completion. */
    private static RegisterActivity submit(String userKey) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.signUpEmailButton).performClick();
        RegisterActivity a = (RegisterActivity) Screen.open(RuntimeEnvironment.getApplication(),
                shadowOf(login).getNextStartedActivityForResult().intent);
        List<EditText> fields = Rows.all(a.getWindow().getDecorView(), EditText.class, new ArrayList<>());
        // The values follow the on-screen field order: user key, e-mail, name, password, and its
        // confirmation.
        String[] values = {userKey, "new@example.com", "New User", "secret123", "secret123"};
        for (int i = 0; i < values.length; i++) fields.get(i).setText(values[i]);
        a.saveText.performClick();
        Screen.settle();
        return a;
    }

    /**
     * True when any recorded request matches both the method and the exact path.
     */
    private static boolean sent(String method, String path) {
        for (StandInServer.Request r : StartApp.api.requests()) if (r.method.equals(method) && r.path.equals(path)) return true;
        return false;
    }

    /**
     * G5: a free user key goes on to SafetyNet reCAPTCHA. Robolectric has no Google Play services, so
     * the real SafetyNet client fails (SERVICE_INVALID); the failure is shown and no sign-up is sent.
     */
    @Test
    public void aFreeUserKeyGoesToRecaptchaWhoseFailureIsShownWithoutSigningUp() throws Exception {
        RegisterActivity a = submit("newuser1");
        // The free-key path is reached only after the channel lookup for the typed key goes out.
        assertTrue(StartApp.api.requests().toString(), sent("GET", "/external/api/v5/channels/newuser1"));

        View content = a.findViewById(android.R.id.content);
        // The snackbar is stored as a tag on the content view and arrives asynchronously, so this
        // polls up to 50 times, 100 ms apart (about 5 s).
        for (int i = 0; i < 50 && content.getTag(R.id.tag_snackbar) == null; i++) {
            Thread.sleep(100);
            Screen.settle();
        }
        Snackbar shown = (Snackbar) content.getTag(R.id.tag_snackbar);
        String text = ((android.widget.TextView) shown.getView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
        assertTrue(text, text.contains("SafetyNet"));
        assertFalse(sent("POST", "/api/v3/user/signup/app"));
    }

    /** G5: a user key the server already has is reported as taken, without reCAPTCHA or sign-up; the toolbar's back arrow closes the screen. */
    @Test
    public void aTakenUserKeyIsShownAsDuplicate() throws Exception {
        // A channel that exists for the key is what marks it as taken.
        StartApp.api.answer("GET", "/external/api/v5/channels/taken1", "{\"id\":\"taken1\",\"nickname\":\"Someone\"}");
        RegisterActivity a = submit("taken1");
        assertTrue("the toolbar is on top", acct.Rows.below(a.findViewById(R.id.register_container), a.findViewById(R.id.register_toolbar)));
        assertTrue(Screen.texts(a.getWindow().getDecorView()).toString(),
                Screen.texts(a.getWindow().getDecorView()).contains(a.getString(R.string.message_error_duplicate_id)));
        assertFalse(sent("POST", "/api/v3/user/signup/app"));

        assertFalse(a.isFinishing());
        // The toolbar's only ImageButton is its navigation (back) arrow.
        Rows.find(a.findViewById(R.id.register_toolbar), android.widget.ImageButton.class).performClick();
        assertTrue("the back arrow closes the screen", a.isFinishing());
    }
}
