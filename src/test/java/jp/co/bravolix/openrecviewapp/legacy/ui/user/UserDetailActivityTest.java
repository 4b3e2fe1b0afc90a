package jp.co.bravolix.openrecviewapp.legacy.ui.user;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import app.endpoints.VideoPrefs;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {

    static String json(String name) throws IOException {
        try (InputStream in = UserDetailActivityTest.class.getResourceAsStream("/chan/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** E1: the channel page shows the channel from the stand-in, its capture tab asks for the captures, and follow is sent. */
    @Test
    public void channelPageShowsTheChannelAndFollowsIt() throws Exception {
        VideoPrefs.saveLoginSession(1L, "term", "utok", "me", "atok");
        StartApp.api.answer("GET", "/api/v3/mypage_other", json("channel.json"));
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\": \"utok\", \"terminal_id\": \"term\"}");
        Application app = RuntimeEnvironment.getApplication();
        User channel = new User();
        channel.setUserId(7L);
        channel.setIdentifyId("chan7");
        UserDetailActivity activity = (UserDetailActivity) Screen.open(app,
                new Intent(app, UserDetailActivity.class).putExtra("extra_user", channel).putExtra("extra_tab_select", 2));

        List<String> shown = Screen.texts(activity.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Channel Seven"));
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/external/api/v5/capture-ranks") && r.query.contains("channel_id=chan7")));

        activity.findViewById(R.id.user_detail_collapsing_toolbar_layout_status).performClick();
        Screen.settle();
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.method.equals("POST") && r.path.equals("/api/v5/users/me/follows/chan7")));
    }
}
