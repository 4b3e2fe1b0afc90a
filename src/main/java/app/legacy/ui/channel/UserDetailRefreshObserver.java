package app.legacy.ui.channel;

import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity;

import v0.p.g0;

/**
 * Observer that reloads membership data each time it fires. The emitted value is not used.
 */
public final class UserDetailRefreshObserver implements g0 {
    public final UserDetailActivity activity;

    public UserDetailRefreshObserver(UserDetailActivity userDetailActivity) {
        this.activity = userDetailActivity;
    }

    @Override // v0.p.g0
    public final void d(Object obj) {
        UserDetailActivity userDetailActivity = this.activity;
        f0.o value = (f0.o) obj;
        userDetailActivity.loadSubsMembership();
    }
}
