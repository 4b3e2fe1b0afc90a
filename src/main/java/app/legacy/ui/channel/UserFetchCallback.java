/*
 * Receives the fetched user for ProfileSettingActivity. The loading indicator is hidden in both
 * outcomes, and errors go to the activity's showError. A non-null user is stored on the activity
 * before addProfileFragment runs.
 */
package app.legacy.ui.channel;

import app.callback.AsyncCallback;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.ProfileSettingActivity;

public class UserFetchCallback extends AsyncCallback {

    public final ProfileSettingActivity activity;

    public UserFetchCallback(final ProfileSettingActivity activity, final User... param) {
        super(param);
        this.activity = activity;
    }

    @Override public void onError(final FenronorErrorException error) {
        ProfileSettingActivity.setLoadingVisibility(activity, false);
        activity.showError(error);
    }

    @Override public void onSuccess(final Object response) {
        final User currentUser = (User) response;
        ProfileSettingActivity.setLoadingVisibility(activity, false);
        // A null response only hides the loading indicator and adds no profile fragment.
        if (currentUser != null) {
            activity.user = currentUser;
            activity.addProfileFragment();
        }
    }
    
}
