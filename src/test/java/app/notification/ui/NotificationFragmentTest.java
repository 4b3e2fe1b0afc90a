package app.notification.ui;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.endpoints.VideoPrefs;
import jp.co.bravolix.openrecviewapp.R;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {

    @After
    public void signOut() {
        VideoPrefs.prefs.getValue().clear();
    }

    /** J1: the notification tab's fragment, signed in, lists the served notification. */
    @Test
    public void signedInInboxShowsServedNotification() throws Exception {
        VideoPrefs.saveLoginSession(1L, "t1", "u1", "me", "a1");
        StartApp.api.answer("POST", "/api/v5/session", "{\"user_token\":\"u1\",\"terminal_id\":\"t1\"}");
        String list = "{\"status\":0,\"data\":{\"type\":\"notification\",\"items\":[{\"id\":5,"
                + "\"title\":\"Sky Racers is live\",\"body\":\"Sky Racers is live now\",\"link_path\":\"\","
                + "\"link_url\":\"\",\"icon_image_url\":\"\",\"is_read\":false,\"notification_type\":\"normal\","
                + "\"created_at\":\"2026-12-01T10:00:00+0900\"}]}}";
        StartApp.api.answer("GET", "/api/v5/users/me/notifications", list);
        StartApp.api.answer("GET", "/api/v5/users/me/notifications/count", "{\"status\":0,\"data\":{\"type\":\"count\",\"items\":[]}}");
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity activity = (FragmentActivity) Screen.open(app,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragmentContainer, new NotificationFragment()).commitNow();
        Screen.settle();

        List<String> texts = Screen.texts(activity.getWindow().getDecorView());
        assertTrue(texts + " " + StartApp.api.requests(), texts.stream().anyMatch(t -> t.contains("Sky Racers is live")));
        assertTrue(StartApp.api.requests().stream().anyMatch(r -> r.path.equals("/api/v5/users/me/notifications")));
    }
}
