/*
 * Posted task that shows message as an informational snackbar on the activity's root content view.
 */
package app.legacy.navigation;

import app.ui.alert.SnackbarHelper;

public final class ShowMessageRunnable implements Runnable {

    public final LegacyBaseActivity activity;
    public final String message;

    public ShowMessageRunnable(LegacyBaseActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        // The content view is looked up when the task runs, not when it is created.
        SnackbarHelper.INSTANCE.showInfo(activity.findViewById(android.R.id.content), message);
    }
}
