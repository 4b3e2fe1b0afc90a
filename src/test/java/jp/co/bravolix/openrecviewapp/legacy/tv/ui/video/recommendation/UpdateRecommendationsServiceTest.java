/*
 * Checks the TV recommendation path from the boot broadcast to a posted card and on to the player
 * that card opens. The receiver schedules an alarm, and the intent saved in that alarm's operation
 * is the one used to run the update service. Any card the service posts is found through the
 * notification manager's shadow, and opening the player on the card's intent must remove the card
 * again.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.video.recommendation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import jp.co.bravolix.openrecviewapp.legacy.tv.ui.TvJobs;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.video.TVVideoPlayerActivity;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class UpdateRecommendationsServiceTest {

    /** L7: the boot broadcast schedules the update; the update posts a card per popular movie that opens the player on it. */
    @Test
    public void bootSchedulesUpdateThatPostsRecommendations() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The home is opened first so the app is started before the receiver and service run.
        TvJobs.openHome();
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        new RecommendationReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        // The next scheduled alarm is the one the boot broadcast set.
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);

        Intent update = shadowOf(alarm.operation).getSavedIntent();
        UpdateRecommendationsService service = Robolectric.buildIntentService(UpdateRecommendationsService.class, update).create().get();
        // The service is built with create only, so onHandleIntent is called here by hand to do
        // the update.
        service.onHandleIntent(update);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cards are posted after asynchronous loading, so the loop settles until at least one
        // notification exists, for at most 50 rounds.
        for (int i = 0; i < 50 && shadowOf(notifications).size() == 0; i++) {
            Screen.settle(100, 1000);
        }
        // The card is expected under notification id 1, and it must be the only one posted.
        Notification card = shadowOf(notifications).getNotification(1);
        assertNotNull(card);
        Intent opens = shadowOf(card.contentIntent).getSavedIntent();
        assertEquals(TVVideoPlayerActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals(1, shadowOf(notifications).size());

        // the card opens the player on its movie, which takes the card down
        Robolectric.buildActivity(TVVideoPlayerActivity.class, opens).setup();
        Screen.settle();
        assertTrue(StartApp.api.requests().stream().anyMatch(r -> r.path.equals("/viewapp/api/v3/movie/movie_play_page")
                && r.query.contains("movie_id=12")));
        // Zero notifications after the player opens movie 12 shows that the player took the card
        // down.
        assertEquals(0, shadowOf(notifications).size());
    }
}
