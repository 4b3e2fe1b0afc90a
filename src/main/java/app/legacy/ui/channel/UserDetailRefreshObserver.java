/*
 * Observes a Unit-valued signal for a UserDetailActivity and, on each emission, asks the activity
 * to reload its subscription membership.
 */
package app.legacy.ui.channel;

import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity;

import androidx.lifecycle.Observer;

public final class UserDetailRefreshObserver implements Observer {
    public final UserDetailActivity activity;

    public UserDetailRefreshObserver(UserDetailActivity userDetailActivity) {
        this.activity = userDetailActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        UserDetailActivity userDetailActivity = this.activity;
        // The Unit carries no data; the cast throws ClassCastException if any other type is
        // emitted.
        kotlin.Unit value = (kotlin.Unit) obj;
        userDetailActivity.loadSubsMembership();
    }
}
