/*
 * Observes errors for a UserDetailActivity: each non-null AppError puts its message into the
 * activity title, and the message is then cleared on the activity's user view model. A null value
 * does nothing.
 */
package app.legacy.ui.channel;

import java.util.Objects;

import app.error.AppError;

import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity;

import androidx.lifecycle.Observer;

public final class UserDetailLoadObserver implements Observer {
    public final UserDetailActivity activity;

    public UserDetailLoadObserver(UserDetailActivity userDetailActivity) {
        this.activity = userDetailActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        UserDetailActivity userDetailActivity = this.activity;
        AppError appError = (AppError) obj;
        // Throws NullPointerException at once if the observer was built without an activity.
        Objects.requireNonNull(userDetailActivity);
        if (appError != null) {
            userDetailActivity.onTitleChanged(appError.getErrorMessage());
            // After an error, the title shows the message, which is then cleared so it shows once.
            userDetailActivity.userViewModel.getValue().clearMessage();
        }
    }
}
