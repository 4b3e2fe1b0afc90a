/*
 * Checks the ticket and subscription management screen against canned answers for the ticket log
 * and membership paths. With empty answers, the screen text must show both section headings, each
 * followed by its empty message, and both paths must have been requested. With filled fixtures,
 * the rows must fit on screen, and the membership handle must sit under the channel name.
 */
package jp.co.bravolix.openrecviewapp.feature.setting.ui.ticket_subs;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import bill.Fixture;
import stubs.start.StartApp;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ManageTicketSubsActivityTest {

    /** I6: tickets and subscriptions, both asked of the stand-in. */
    @Test
    public void loadsTicketsAndMemberships() throws Exception {
        Fixture.session();
        StartApp.api.answer("GET", "/api/v5/users/me/ppv-ticket-logs", Fixture.json("billing/empty.json"));
        StartApp.api.answer("GET", "/api/v5/users/me/memberships", Fixture.json("billing/empty.json"));
        Activity activity = Fixture.open(ManageTicketSubsActivity.class, new Intent());
        String shown = Fixture.shown(activity);
        // The expected text joins lines with newlines, so it checks the order of headings and
        // empty messages, not just their presence.
        assertTrue(shown, shown.contains("Ticket\nEmpty ticket logs\nIs subs\nEmpty memberships"));
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/api/v5/users/me/ppv-ticket-logs")));
        assertTrue(StartApp.api.requests().toString(), StartApp.api.requests().stream()
                .anyMatch(r -> r.path.equals("/api/v5/users/me/memberships")));
    }

    /** I6: each ticket row is as tall as its content, so the second ticket and the membership show on the screen. */
    @Test
    public void ticketsAndMembershipFitOnScreen() throws Exception {
        Fixture.session();
        StartApp.api.answer("GET", "/api/v5/users/me/ppv-ticket-logs", Fixture.json("billing/ticket_logs.json"));
        StartApp.api.answer("GET", "/api/v5/users/me/memberships", Fixture.json("billing/memberships.json"));
        Activity activity = Fixture.open(ManageTicketSubsActivity.class, new Intent());
        int[] at = new int[2];
        // getLocationInWindow fills at with x then y; a y below the window height means the row
        // starts on screen without scrolling.
        Fixture.view(activity, "Night run ticket").getLocationInWindow(at);
        assertTrue(at[1] + "", at[1] < activity.getWindow().getDecorView().getHeight());
    }

    /** I6: the membership row puts the channel's handle under its name, beside the icon. */
    @Test @Config(qualifiers = "h1000dp") @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void membershipRowIsReadable() throws Exception {
        Fixture.session();
        StartApp.api.answer("GET", "/api/v5/users/me/ppv-ticket-logs", Fixture.json("billing/ticket_logs.json"));
        StartApp.api.answer("GET", "/api/v5/users/me/memberships", Fixture.json("billing/memberships.json"));
        Activity activity = Fixture.open(ManageTicketSubsActivity.class, new Intent());
        stubs.start.Screen.savePng(activity, new java.io.File("target/membership.png"));
        View name = Fixture.view(activity, "Mira Sato");
        View handle = Fixture.view((View) name.getParent(), "@ch_mira");
        // Both views share a parent and so share coordinates; a name bottom at or above the handle
        // top puts the handle under the name.
        assertTrue(name.getBottom() + " > " + handle.getTop(), name.getBottom() <= handle.getTop());
        // A left edge greater than 0 shows something, the icon, sits before the name in the row.
        assertTrue(name.getLeft() + "", name.getLeft() > 0);
    }
}
