package app.api.controller;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.callback.AsyncCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5ListItem;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The legacy path: an ApiClient request sent on its worker, the answer parsed and handed to the callback. */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    /**
     * Keeps only the last outcome; a field that stays null means that callback never ran.
     */
    static final class Recorder extends AsyncCallback<UserV5ListItem> {
        UserV5ListItem result;
        FenronorErrorException error;

        @Override
        public void onSuccess(UserV5ListItem item) {
            result = item;
        }

        @Override
        public void onError(FenronorErrorException e) {
            error = e;
        }
    }

    @Test
    public void servedListReachesOnSuccessAndServedErrorReachesOnErrorWithItsMessage() {
        StartApp.api.answer("GET", "/external/api/v5/users/u1/teams", "[{\"id\":\"t1\",\"nickname\":\"Team One\"}]");
        // 404: the JVM's HttpURLConnection (unlike Android's) hides the error body of other codes.
        StartApp.api.answer("GET", "/external/api/v5/users/u2/teams", 404, "{\"status\":\"1\",\"message\":\"team is private\"}");
        Recorder ok = new Recorder();
        Recorder failed = new Recorder();

        new ApiService().loadUserTeams("u1", ok);
        new ApiService().loadUserTeams("u2", failed);
        // Both requests are queued before this one settle, which has to let both the requests and
        // their callbacks finish before the asserts run.
        Screen.settle();

        assertNotNull("no result", ok.result);
        assertEquals("Team One", ok.result.getItems().get(0).getNickname());
        assertNotNull("no error", failed.error);
        // A served error status is classed as TYPE_API, with the numeric code and the server's
        // message carried along.
        assertEquals(FenronorErrorException.TYPE_API, failed.error.getErrorType());
        assertEquals(404, failed.error.statusCode);
        assertEquals("team is private", failed.error.getErrorMessage());
    }
}
