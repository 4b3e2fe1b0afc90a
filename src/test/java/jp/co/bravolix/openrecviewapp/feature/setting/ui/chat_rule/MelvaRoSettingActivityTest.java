/*
 * Checks the MelvaRo chat-rule settings screen, reached from the settings navigator, from its
 * first load to saving an edited rule. The stub API answers the chat-setting and channel-setting
 * GETs, the user check, and both PUTs that a save sends. The test opens the screen through
 * LifecycleRouter. It then checks the served rule, the marked limit, the terms switch and the
 * layout. Finally it edits the rule, taps the save button and reads the body of the last
 * chat-setting PUT.
 */
package jp.co.bravolix.openrecviewapp.feature.setting.ui.chat_rule;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;

import java.util.List;

import androidx.appcompat.widget.SwitchCompat;

import acct.Rows;
import app.endpoints.VideoPrefs;
import app.nav.LifecycleRouter;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingSwitch;
import bill.Fixture;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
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

@RunWith(RobolectricTestRunner.class)
public class MelvaRoSettingActivityTest {

    /** H13: the chat-rule screen (opened by the settings navigator) shows the served rule with its count, and no error; an edited rule is saved to chat-setting. */
    @Test
    @Config(qualifiers = "h800dp") // the served limit's choices push the terms switch down
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void showsTheServedRuleAndSavesAnEditedOne() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Fixture.session();
        VideoPrefs.saveLoginSession(42L, "uuid-1", "user-token-1", "key42", "access-1");
        StartApp.api.answer("GET", "/api/v5/users/me/chat-setting",
                "{\"status\":0,\"data\":{\"type\":\"chat_setting\",\"items\":[{\"chat_rule\":\"Be kind\",\"limited_continuous_chat\":true,\"continuous_chat_threshold\":300}]}}");
        StartApp.api.answer("GET", "/api/v5/users/me/channel-setting",
                "{\"status\":0,\"data\":{\"type\":\"channel_setting\",\"items\":[{\"chat_terms_required\":true}]}}");
        // the app's user check on the first resume, and the save's two PUTs, answered as a server would
        StartApp.api.answer("GET", "/api/v5/users/me", Fixture.json("acct/me.json"));
        StartApp.api.answer("PUT", "/api/v5/users/me/chat-setting",
                "{\"status\":0,\"data\":{\"type\":\"chat_setting\",\"items\":[{\"chat_rule\":\"Be kind to all\",\"limited_continuous_chat\":true,\"continuous_chat_threshold\":300}]}}");
        StartApp.api.answer("PUT", "/api/v5/users/me/channel-setting",
                "{\"status\":0,\"data\":{\"type\":\"channel_setting\",\"items\":[{\"chat_terms_required\":true}]}}");
        // Here the router's onPause, not onResume, is given the host; the screen it starts is
        // taken from the host's next started intent.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KoinJavaComponent.get(LifecycleRouter.class).onPause(host);
        Activity a = Screen.open(app, shadowOf(host).getNextStartedActivity());

        assertTrue(Screen.texts(a.getWindow().getDecorView()).toString(), Screen.texts(a.getWindow().getDecorView()).contains("Be kind"));
        Screen.savePng(a, new java.io.File("target/chat-rule.png"));
        assertFalse("no error on opening", Screen.texts(a.getWindow().getDecorView()).contains(a.getString(R.string.message_error_unknown)));
        View list = Rows.find(a.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class);
        // Rows.below compares the list with the SettingToolbar found in the same tree, so the list
        // must sit under the toolbar and not behind it.
        assertTrue("the list is under the toolbar", Rows.below(list, Rows.find(a.getWindow().getDecorView(), jp.co.bravolix.openrecviewapp.core.ui.widget.SettingToolbar.class)));
        // the served 5 min limit is the one marked
        android.widget.ImageView mark5 = Rows.find((View) Rows.text(list, a.getString(R.string.min_5_1)).getParent(), android.widget.ImageView.class);
        // Each mark is the ImageView in the row that holds the limit's text; the served threshold
        // of 300 is expected to show the 5-minute mark and hide the 1-minute one.
        android.widget.ImageView mark1 = Rows.find((View) Rows.text(list, a.getString(R.string.min_1_1)).getParent(), android.widget.ImageView.class);
        assertTrue(mark5.isShown() && mark5.getWidth() > 0 && mark5.getDrawable() != null);
        assertFalse(mark1.isShown());
        // The walk upward from the label assumes the label sits inside a SettingSwitch, and the
        // switch's checked state must match the served chat_terms_required true.
        View terms = Rows.text(a.getWindow().getDecorView(), a.getString(R.string.require_to_agree_to_terms));
        while (!(terms instanceof SettingSwitch)) terms = (View) terms.getParent();
        assertTrue("the served chat_terms_required shows on", Rows.find(terms, SwitchCompat.class).isChecked());

        Rows.find(a.getWindow().getDecorView(), EditText.class).setText("Be kind to all");
        Screen.settle();
        // The counter shows the edited rule's length over the maximum: "Be kind to all" has 2 + 1
        // + 4 + 1 + 2 + 1 + 3 = 14 characters, hence 14/250.
        assertTrue(Screen.texts(a.getWindow().getDecorView()).contains("14/250"));
        Rows.click(a.getWindow().getDecorView(), a.getString(R.string.put));
        Screen.settle();
        Screen.savePng(a, new java.io.File("target/chat-rule-saved.png"));
        List<String> saved = Screen.texts(a.getWindow().getDecorView());
        // After the save, the update message must appear and the unknown-error text must not,
        // which shows that both PUT answers were taken as success.
        assertTrue(saved.toString(), saved.contains(a.getString(R.string.message_notify_update_chat_rule)) && !saved.contains(a.getString(R.string.message_error_unknown)));
        StandInServer.Request put = null;
        // The loop keeps the last matching PUT, so put is the most recent chat-setting save; if
        // none was sent, put stays null and the next line throws.
        for (StandInServer.Request r : StartApp.api.requests()) if (r.method.equals("PUT") && r.path.equals("/api/v5/users/me/chat-setting")) put = r;
        // Unlike the playlist sheet's form body, this body is checked for a JSON chat_rule field
        // that holds the edited text.
        assertTrue(StartApp.api.requests().toString(), put.body.contains("\"chat_rule\":\"Be kind to all\""));
    }
}
