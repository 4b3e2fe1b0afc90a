/*
 * Checks that switching chat to XHR polling in the player's settings changes the transport of the
 * next chat connection. The test signs in and opens a live player, then asserts that the first
 * chat connection asked for a websocket. It opens the setting screen with the same extras the
 * player sends, checks its layout and flips its one switch. It then closes the player, opens a new
 * one and waits for a fresh chat connection that asks for polling. StartApp.chat.connections()
 * holds the state the whole test reads, and the test needs a new entry to appear after the player
 * is reopened.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.setting;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.movie.mapper.MovieMapper;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import stubs.start.Screen;
import stubs.start.StartApp;

import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.openLive;
import static jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivityTest.signIn;
import static org.junit.Assert.assertTrue;

@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class XhrPollingSettingActivityTest {

    /**
     * Depth-first, pre-order search that returns the first CompoundButton at or under root, or
     * null if there is none. For a root laid out as [TextView, LinearLayout[Switch]], the TextView
     * yields null, the search goes into the LinearLayout, and the Switch is returned. The test
     * relies on the setting screen having exactly one switch, so "first" is the switch it means.
     */
    static CompoundButton switchIn(View root) {
        if (root instanceof CompoundButton) return (CompoundButton) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                CompoundButton found = switchIn(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** D10: turning on XHR polling in the player's chat options makes the next chat connection poll. */
    @Test
    public void forceXhrPollingForChat() throws Exception {
        signIn();
        VideoPlayerActivity player = openLive();
        // Passing the connection list as the failure message shows every URL that was opened if
        // the first one did not ask for transport=websocket.
        assertTrue(StartApp.chat.connections().toString(), StartApp.chat.connections().get(0).contains("transport=websocket"));
        // As the chat options' "XHR polling" row opens the setting.
        Intent intent = new Intent(player, XhrPollingSettingActivity.class)
                .putExtra("extra_movie", MovieMapper.toKotlinMovie(player.moviePlayPage))
                .putExtra("force_web_socket", player.moviePlayPage.getMovie().chatForceWebsocket());
        // Opening the screen through Screen.open with an explicit intent puts it on top of the
        // player that is already running, so the player's chat state stays in place while the
        // setting is changed.
        XhrPollingSettingActivity setting = (XhrPollingSettingActivity) Screen.open(player.getApplication(), intent);
        assertTrue("the toolbar is on top", acct.Rows.below(switchIn(setting.getWindow().getDecorView()), setting.findViewById(jp.co.bravolix.openrecviewapp.R.id.toolbar)));
        CompoundButton xhr = switchIn(setting.getWindow().getDecorView());
        org.junit.Assert.assertFalse("the switch sits clear of its title", android.graphics.Rect.intersects(acct.Rows.onScreen(xhr), acct.Rows.onScreen(acct.Rows.find((View) xhr.getParent().getParent(), android.widget.TextView.class))));
        stubs.start.Screen.savePng(setting, new java.io.File("target/xhr-polling.png"));
        // The switch is looked up again from the decor view rather than through xhr, and the tap
        // lands on whichever CompoundButton comes first in the tree.
        switchIn(setting.getWindow().getDecorView()).performClick();
        setting.onBackPressed();
        Screen.settle();

        // The connection count is taken before the player is closed, so the wait loop below can
        // tell when the reopened player has made a connection of its own.
        int before = StartApp.chat.connections().size();
        player.finish();
        Screen.settle();
        openLive();
        // Settles at most 20 times and stops as soon as the count grows. If no new connection
        // appears, the last entry is still the old websocket URL and the assertion below fails
        // with the full list.
        for (int i = 0; i < 20 && StartApp.chat.connections().size() == before; i++) Screen.settle(100, 300);
        String last = StartApp.chat.connections().get(StartApp.chat.connections().size() - 1);
        assertTrue(StartApp.chat.connections().toString(), last.contains("transport=polling"));
    }
}
