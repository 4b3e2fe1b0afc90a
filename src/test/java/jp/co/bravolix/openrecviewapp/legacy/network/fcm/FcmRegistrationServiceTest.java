/*
 * Checks that push-token registration works as a queued job. The first test saves a login session
 * and expects a job with FcmRegistrationService.JOB_ID to be pending. It then runs onHandleWork
 * directly and reads the POST to push-devices from StartApp.api's log. Tokens are placed in
 * AccountStore.preferences under the service's own keys before the work runs, because the request
 * is built from them.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.fcm;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Intent;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.data.source.preference.AppPreferences;
import app.endpoints.VideoPrefs;
import jp.co.bravolix.openrecviewapp.legacy.account.AccountStore;
import stubs.server.StandInServer;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J3: after a login the device's push token is registered with the server and kept. */
@RunWith(RobolectricTestRunner.class)
public class FcmRegistrationServiceTest {

    @Test
    public void loginRegistersThePushTokenWithTheServerAndKeepsIt() {
        Application app = RuntimeEnvironment.getApplication();
        // Answers the registration with status 0, so the service sees an accepted request.
        StartApp.api.answer("POST", "/api/v5/users/me/push-devices", "{\"status\":0}");
        // The token the FCM SDK hands the app (no FCM receiver is in the tree).
        AccountStore.preferences().edit().putString(FcmRegistrationService.KEY_DEVICE_TOKEN, "fcm-token-1").apply();

        // Saving the session is what queues the registration job; no other call in this test
        // schedules it.
        VideoPrefs.saveLoginSession(42L, "terminal-1", "user-token-1", "user-key-1", "access-token-1");

        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(FcmRegistrationService.JOB_ID);
        assertNotNull("registration not queued", job);
        // The pending job must target FcmRegistrationService itself.
        assertEquals(FcmRegistrationService.class.getName(), job.getService().getClassName());
        // Robolectric's JobScheduler keeps jobs pending: run the queued work as the system would.
        Robolectric.buildService(FcmRegistrationService.class).create().get()
                .onHandleWork(new Intent(app, FcmRegistrationService.class));
        Screen.settle();

        // Keeps the last request to push-devices if several were sent.
        StandInServer.Request sent = null;
        for (StandInServer.Request r : StartApp.api.requests()) {
            if (r.path.equals("/api/v5/users/me/push-devices")) sent = r;
        }
        assertNotNull("push token not sent", sent);
        assertEquals("POST", sent.method);
        assertTrue(sent.body, sent.body.contains("fcm-token-1"));
        // After a successful send, AppPreferences.getBuildFlavor returns the device token, so the
        // token is kept there.
        assertEquals("fcm-token-1", KoinJavaComponent.get(AppPreferences.class).getBuildFlavor());
    }

    /** J3: a changed push token is sent with the saved one as the old token (not the user's access token). */
    @Test
    public void changedTokenIsSentWithTheSavedOneAsOld() {
        Application app = RuntimeEnvironment.getApplication();
        StartApp.api.answer("POST", "/api/v5/users/me/push-devices", "{\"status\":0}");
        // Unlike the first test, the session is saved before the tokens are written, and the
        // queued job is not checked; the work runs directly.
        VideoPrefs.saveLoginSession(42L, "terminal-1", "user-token-1", "user-key-1", "access-token-1");
        AccountStore.preferences().edit().putString(FcmRegistrationService.KEY_SAVED_TOKEN, "fcm-old")
                .putString(FcmRegistrationService.KEY_DEVICE_TOKEN, "fcm-new").apply();
        Robolectric.buildService(FcmRegistrationService.class).create().get()
                .onHandleWork(new Intent(app, FcmRegistrationService.class));
        Screen.settle();

        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream().anyMatch(r ->
                r.path.equals("/api/v5/users/me/push-devices") && r.body.contains("\"old_fcm_token\":\"fcm-old\"")));
    }
}
