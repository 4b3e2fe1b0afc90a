/*
 * Checks the account confirmation screen, reached from the settings navigator, in a loaded state
 * and in a failed state. The first test answers the user, ticket-log and subscription-order
 * requests, starts the screen through LifecycleRouter from a plain host activity, and checks the
 * texts shown and the query used for orders. The second test leaves the user request unanswered
 * and opens the screen directly. It then checks that tapping Redo asks for the user again.
 */
package jp.co.bravolix.openrecviewapp.feature.setting.ui.account_confirmation;

import android.app.Activity;
import android.app.Application;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import acct.Rows;
import app.endpoints.VideoPrefs;
import app.nav.LifecycleRouter;
import bill.Fixture;
import jp.co.bravolix.openrecviewapp.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.start.Screen;
import stubs.start.StartApp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountConfirmationActivityTest {

    /** G8: the account status screen (opened by the settings navigator) lists the served subscription order and no tickets. */
    @Test
    public void listsTheSubscriptionOrderAndNoTickets() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Fixture.session();
        StartApp.api.answer("GET", "/api/v5/users/me", Fixture.json("acct/me.json"));
        StartApp.api.answer("GET", "/api/v5/users/me/ppv-ticket-logs", Fixture.json("billing/empty.json"));
        StartApp.api.answer("GET", "/api/v5/users/me/subs-orders", Fixture.json("acct/subs_orders.json"));
        VideoPrefs.saveLoginSession(42L, "uuid-1", "user-token-1", "key42", "access-1");
        // The router is given a running host activity; the screen it starts is read from the
        // host's next started intent and opened with Screen.open.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KoinJavaComponent.get(LifecycleRouter.class).onResume(host);
        Activity a = Screen.open(app, shadowOf(host).getNextStartedActivity());

        RecyclerView list = Rows.find(a.getWindow().getDecorView(), RecyclerView.class);
        // Scrolls to the last adapter position so the ticket section at the end is bound and its
        // empty message appears among the texts.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Screen.settle();
        List<String> shown = Screen.texts(a.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("@hanako-ch"));
        assertTrue(shown.contains("2026/12/1"));
        assertTrue(shown.contains(a.getString(R.string.empty_ticket_logs)));
        // Requires the orders request to carry exactly limit=3 as its query, so the screen asks
        // for three orders.
        assertTrue(StartApp.api.requests().stream().anyMatch(r -> r.path.equals("/api/v5/users/me/subs-orders") && r.query.equals("limit=3")));
    }

    /** G8: when the status can't be loaded the screen shows the error with Redo, and a tap on Redo asks again. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void failedLoadOffersRedo() throws Exception {
        // Unlike the first test, /api/v5/users/me gets no answer here; that is the load this test
        // expects to fail.
        Fixture.session();
        StartApp.api.answer("GET", "/api/v5/users/me/ppv-ticket-logs", Fixture.json("billing/empty.json"));
        StartApp.api.answer("GET", "/api/v5/users/me/subs-orders", Fixture.json("acct/subs_orders.json"));
        VideoPrefs.saveLoginSession(42L, "uuid-1", "user-token-1", "key42", "access-1");
        Activity a = Fixture.open(AccountConfirmationActivity.class, new android.content.Intent());
        Screen.savePng(a, new java.io.File("target/g8-account-error.png"));
        // Counts the user requests already made while opening, so the check below proves that Redo
        // sent a new one rather than counting the first.
        long asked = StartApp.api.requests().stream().filter(r -> r.path.equals("/api/v5/users/me")).count();
        home.Home.tap(home.Home.withText(a.getWindow().getDecorView(), a.getString(R.string.redo)));
        assertTrue(StartApp.api.requests().toString(),
                StartApp.api.requests().stream().filter(r -> r.path.equals("/api/v5/users/me")).count() > asked);
    }
}
