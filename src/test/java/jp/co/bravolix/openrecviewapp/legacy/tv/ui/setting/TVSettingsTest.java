/*
 * Works through the home's settings entries: it picks guided-step choices for autoplay and chat
 * speech, opens the terms and privacy pages, and then signs in through the login step. Each entry
 * is opened by clicking a home item or a hand-built SettingItem, and each choice goes through
 * choose. The login result is handed back to the home and the home resumed, after which it shows
 * the signed-in rows.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import androidx.leanback.app.GuidedStepFragment;
import androidx.leanback.app.GuidedStepSupportFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.config.ApiConfig;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.TVMainActivity;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.TvJobs;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class TVSettingsTest {

    /**
     * Picks action index in the setting's current guided step, the way a click would, without
     * delivering any result.
     */
    private static void choose(Activity setting, int index) {
        GuidedStepFragment step = GuidedStepFragment.getCurrentGuidedStepFragment(setting.getFragmentManager());
        step.onGuidedActionClicked(step.getActions().get(index));
    }

    /** L5: from the home's settings: autoplay off, chat speech on, the terms and privacy pages, and a login after which the home shows the account. */
    @Test
    public void settingsFromHome() throws Exception {
        TVMainActivity home = TvJobs.openHome();

        // The home item at 3, 0, 1 opens autoplay. Choice 1 is expected to store autoplay mode 2
        // in UserSession.
        choose(TvJobs.click(home, TvJobs.item(home, 3, 0, 1)), 1);
        assertEquals(2, jp.co.bravolix.openrecviewapp.legacy.prefs.UserSession.getAutoPlayMode());

        // Type 5 with the chat icon opens chat speech, and choice 1 turns it on.
        choose(TvJobs.click(home, new SettingItem(5, R.drawable.icon_android_chat, R.string.speak_chat_title)), 1);
        assertTrue(jp.co.bravolix.openrecviewapp.legacy.prefs.UserSession.isChatTtsEnabled());

        // Type 2 opens the terms page in a WebView, and the test checks the URL it last loaded.
        Activity terms = TvJobs.click(home, new SettingItem(2, R.drawable.icon_android_setting_term, R.string.tv_term_of_service));
        WebView web = terms.findViewById(R.id.web_view);
        assertEquals("https://www.video-service.example/policy", shadowOf(web).getLastLoadedUrl());

        // Type 3 opens the privacy page, which must show the configured policy URL as text.
        Activity privacy = TvJobs.click(home, new SettingItem(3, R.drawable.icon_android_setting_privacy_policy, R.string.tv_privacy_policy));
        assertTrue(Screen.texts(privacy.getWindow().getDecorView()).contains(ApiConfig.getPrivacyPolicyUrl()));

        // The login answer has to be registered before the login screen sends its request.
        StartApp.api.answer("POST", "/api/v3/user/login", TvJobs.json("login.json"));
        Activity login = TvJobs.click(home, new SettingItem(0, R.drawable.icon_android_setting_login, 0));
        GuidedStepSupportFragment step = GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(
                ((androidx.fragment.app.FragmentActivity) login).getSupportFragmentManager());
        // The email and password are set as edit titles on their actions before the login action
        // is clicked.
        step.findActionById(TVLoginActivity.LoginFragment.ACTION_EMAIL).setEditTitle("me@example.com");
        step.findActionById(TVLoginActivity.LoginFragment.ACTION_PASSWORD).setEditTitle("secret");
        step.onGuidedActionClicked(step.findActionById(TVLoginActivity.LoginFragment.ACTION_LOGIN));
        Screen.settle();
        // Matching on the password in the body shows that the entered fields went into the
        // request.
        assertTrue(StartApp.api.requests().stream().anyMatch(r -> r.path.equals("/api/v3/user/login")
                && r.body.contains("secret")));
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        // A successful login sets RESULT_OK on the login screen and marks the session as logged
        // in.
        assertTrue(app.endpoints.VideoPrefs.isLoggedIn());

        // back on the home, the signed-in session gets its favorite section and my page
        StartApp.api.answer("GET", "/viewapp/api/v3/mypage", TvJobs.json("mypage.json"));
        // The result is delivered by hand and the home is resumed so it reloads with the new
        // session; the mypage answer has to be in place before that reload.
        shadowOf(home).receiveResult(new Intent(home, TVLoginActivity.class), Activity.RESULT_OK, null);
        home.onResume();
        Screen.settle();
        assertTrue(Screen.texts(home.getWindow().getDecorView()).contains("Favorite"));
        // After sign-in, the home item at 4, 0, 0 is a SettingItem of type 4.
        assertEquals(4, ((SettingItem) TvJobs.item(home, 4, 0, 0)).type);
    }
}
