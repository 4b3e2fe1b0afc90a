package app.discover.followee;

import static home.Home.v5;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import home.Home;
import jp.co.bravolix.openrecviewapp.R;
import stubs.start.Screen;
import stubs.start.StartApp;

@RunWith(RobolectricTestRunner.class)
public class FolloweeListFragmentTest {

    @After
    public void signOut() {
        Home.signOut();
    }

    /** B7: the Follow tab's Channel page lists the followed channel; its follow button, once the unfollow is confirmed, unfollows it. */
    @Test
    public void followedChannelIsListedAndUnfollowedAfterConfirmation() throws Exception {
        Home.signIn();
        StartApp.api.answer("GET", "/api/v5/users/me/memberships", v5(""));
        StartApp.api.answer("GET", "/api/v5/users/me/follows", v5("{\"push_enabled\":true,\"user\":" + Home.res("channel.json") + "}"));
        StartApp.api.answer("GET", "/api/v5/users/me/follows?page=2", v5(""));
        StartApp.api.answer("DELETE", "/api/v5/users/me/follows/alice", v5(""));
        Activity top = Home.openTab(R.id.menuItem_bottomNav_follow);
        Home.tap(Home.withText(top.getWindow().getDecorView(), top.getString(R.string.channel)));
        List<String> texts = Home.texts(top);
        assertTrue(texts + " " + StartApp.api.requests(), texts.contains("Alice"));

        View row = Home.row(Home.withText(top.getWindow().getDecorView(), "Alice"));
        Home.tap(Home.clickable(row, ImageView.class));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
        assertTrue(StartApp.api.requests().toString(), Home.sent("DELETE", "/api/v5/users/me/follows/alice", null));
    }
}
