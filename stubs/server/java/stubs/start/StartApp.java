// The start's harness around the app's own Application: before app.legacy.App starts, it brings up
// the stand-in servers and points the app's hosts at them (one setting, app.endpoints.ServiceUrls),
// and ends the previous run's Koin (Robolectric keeps static state from one test to the next).
package stubs.start;

import java.io.File;
import java.io.IOException;

import app.endpoints.ServiceUrls;
import app.legacy.App;
import org.koin.core.context.GlobalContext;
import stubs.server.ChatServer;
import stubs.server.StandInServer;

public class StartApp extends App {

    /** The web API stand-in; answers from -Dstart.data=DIR when given. */
    public static StandInServer api;
    /** The live-chat stand-in. */
    public static ChatServer chat;

    @Override
    public void onCreate() {
        try {
            if (api == null) {
                String data = System.getProperty("start.data");
                api = new StandInServer(data == null || data.isEmpty() ? null : new File(data));
                chat = new ChatServer();
            }
        } catch (IOException e) {
            throw new IllegalStateException("stand-in servers did not start", e);
        }
        api.reset();
        ServiceUrls.setBase(api.url() + "/");
        ServiceUrls.chatUrl = chat.url() + "/";
        if (GlobalContext.INSTANCE.getOrNull() != null) GlobalContext.INSTANCE.stop();
        super.onCreate();
    }
}
