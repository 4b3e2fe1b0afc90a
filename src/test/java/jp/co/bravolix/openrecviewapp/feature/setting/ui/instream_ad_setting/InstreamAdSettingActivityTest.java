package jp.co.bravolix.openrecviewapp.feature.setting.ui.instream_ad_setting;

import android.app.Activity;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

import acct.Rows;
import app.endpoints.VideoPrefs;
import bill.Fixture;
import jp.co.bravolix.openrecviewapp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubs.server.StandInServer;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class InstreamAdSettingActivityTest {

    /** H7: a free member sees the served subscription-ad setting (hidden: switch off); turning it on sends subs_ad_hidden=false. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void showsTheServedSettingAndSendsTheChange() throws Exception {
        Fixture.session();
        // The served setting hides subscription ads, which the screen shows as a switch that
        // starts off.
        StartApp.api.answer("GET", "/api/v5/users/me/user-setting",
                "{\"status\":0,\"data\":{\"type\":\"user_setting\",\"items\":[{\"ad_hidden\":false,\"subs_ad_hidden\":true}]}}");
        // Registered before the click so the PUT has an answer; its body echoes the new value,
        // matching the switch staying on after the reply.
        StartApp.api.answer("PUT", "/api/v5/users/me/user-setting",
                "{\"status\":0,\"data\":{\"type\":\"user_setting\",\"items\":[{\"ad_hidden\":false,\"subs_ad_hidden\":false}]}}");
        VideoPrefs.saveLoginSession(42L, "uuid-1", "user-token-1", "key42", "access-1");
        Activity a = Rows.fromSettings(R.string.instream_ad_setting);
        assertTrue(Screen.texts(a.getWindow().getDecorView()).contains(a.getString(R.string.ad_hidden_subs)));
        // The header under the toolbar, the switches under it; the in-stream switch (shown only while premium syncs) has its title.
        app.settings.binding.AdSettingBinding bind = (app.settings.binding.AdSettingBinding)
                ((android.view.ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0).getTag(R.id.dataBinding);
        assertTrue(Rows.below(bind.linearLayout, bind.toolbar) && Rows.below(bind.subsSwitch, bind.linearLayout));
        assertEquals(a.getString(R.string.ad_hidden_instream), String.valueOf(Rows.find(bind.instreamSwitch, android.widget.TextView.class).getText()));
        Screen.savePng(a, new java.io.File("target/instream-ad.png"));
        // Under the switches, the all-ads note: its icon (an image, a size) beside its words.
        android.widget.ImageView icon = a.findViewById(R.id.adHiddenAllIcon);
        android.widget.TextView note = a.findViewById(R.id.adHiddenAllTitle);
        assertTrue(Rows.onScreen(icon) + " " + Rows.onScreen(note), icon.getDrawable() != null && icon.getWidth() > 0 && Rows.below(icon, bind.subsSwitch)
                && a.getString(R.string.ad_hidden_all).contentEquals(note.getText()) && Rows.onScreen(note).left >= Rows.onScreen(icon).right);

        List<CompoundButton> shown = new ArrayList<>();
        // Only switches on screen count: the in-stream switch is in the layout but hidden here, so
        // exactly one remains.
        for (CompoundButton b : Rows.all(a.getWindow().getDecorView(), CompoundButton.class, new ArrayList<>())) if (b.isShown()) shown.add(b);
        assertEquals(1, shown.size());
        assertFalse(shown.get(0).isChecked());
        shown.get(0).performClick();
        Screen.settle();

        StandInServer.Request put = null;
        // The loop keeps the last PUT seen, so a repeated save is judged by its final body.
        for (StandInServer.Request r : StartApp.api.requests()) if (r.method.equals("PUT")) put = r;
        assertEquals("/api/v5/users/me/user-setting", put.path);
        assertTrue(put.body, put.body.contains("\"subs_ad_hidden\":false"));
        assertTrue(shown.get(0).isChecked());
    }
}
