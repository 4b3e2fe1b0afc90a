/*
 * Checks the Channel page of the Follow tab against stubbed memberships and follows. Both the
 * membership channel and the followed channel must be listed. Each row must put its handle under
 * its name, with its icon drawn beside them. Unfollowing needs a confirmation before the DELETE is
 * sent. The DELETE answer is registered up front with the reads, because the request goes out only
 * after the dialog's positive button is pressed. Signing out after the test clears the session
 * that Home.signIn set.
 */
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
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void followedChannelIsListedAndUnfollowedAfterConfirmation() throws Exception {
        Home.signIn();
        StartApp.api.answer("GET", "/api/v5/users/me/memberships", bill.Fixture.json("billing/memberships.json"));
        // One followee, alice, is served, and page 2 is answered with an empty body.
        StartApp.api.answer("GET", "/api/v5/users/me/follows", v5("{\"push_enabled\":true,\"user\":" + Home.res("channel.json") + "}"));
        StartApp.api.answer("GET", "/api/v5/users/me/follows?page=2", v5(""));
        StartApp.api.answer("DELETE", "/api/v5/users/me/follows/alice", v5(""));
        Activity top = Home.openTab(R.id.menuItem_bottomNav_follow);
        Home.tap(Home.withText(top.getWindow().getDecorView(), top.getString(R.string.channel)));
        List<String> texts = Home.texts(top);
        assertTrue(texts + " " + StartApp.api.requests(), texts.contains("Alice") && texts.contains("Mira Sato"));
        Screen.savePng(top, new java.io.File("target/followees.png"));
        // The membership's and the followee's rows each put the handle under the name, beside the icon.
        for (String[] channel : new String[][]{{"Mira Sato", "@ch_mira"}, {"Alice", "@alice"}}) {
            // Each pair is a shown name and the handle expected in that name's row: the membership
            // channel first, then the followee.
            View name = Home.withText(top.getWindow().getDecorView(), channel[0]);
            View handle = Home.withText(Home.row(name), channel[1]);
            // The name must sit right of its parent's left edge and end at or above the handle's
            // top; the row must be shorter than the whole window, so a row stretched to full
            // height fails.
            assertTrue(channel[0] + " " + name.getLeft() + "," + name.getBottom() + " " + handle.getTop() + " row " + Home.row(name).getHeight(),
                    name.getLeft() > 0 && name.getBottom() <= handle.getTop()
                            && Home.row(name).getHeight() < top.getWindow().getDecorView().getHeight());
            // Its channel icon is drawn with a size, within the row and beside the name.
            View include = Home.row(name).findViewById(channel[0].equals("Alice") ? R.id.followeeIcon : R.id.membershipChannelIcon);
            ImageView icon = ((app.databinding.ImageRowBinding) androidx.databinding.DataBindingUtil.getBinding(include)).iconView;
            android.graphics.Rect iconBox = new android.graphics.Rect(), rowBox = new android.graphics.Rect(), nameBox = new android.graphics.Rect();
            icon.getGlobalVisibleRect(iconBox);
            Home.row(name).getGlobalVisibleRect(rowBox);
            name.getGlobalVisibleRect(nameBox);
            // The check passes only if the icon is shown, has a drawable, and has a non-empty
            // visible box that lies wholly inside the row's box and does not overlap the name's
            // box.
            assertTrue(channel[0] + " icon " + icon.isShown() + " " + iconBox + " row " + rowBox + " name " + nameBox,
                    icon.isShown() && icon.getDrawable() != null && !iconBox.isEmpty() && rowBox.contains(iconBox)
                            && !android.graphics.Rect.intersects(iconBox, nameBox));
        }

        View row = Home.row(Home.withText(top.getWindow().getDecorView(), "Alice"));
        // Home.clickable picks a clickable ImageView in Alice's row, the follow button, and the
        // tap opens the confirmation dialog read on the next line.
        Home.tap(Home.clickable(row, ImageView.class));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screen.settle();
        // The DELETE names alice, the followee served above, and it is checked only after the
        // confirmation has been accepted.
        assertTrue(StartApp.api.requests().toString(), Home.sent("DELETE", "/api/v5/users/me/follows/alice", null));
    }
}
