/*
 * A plain ApiClient bound to an Activity, adding no requests of its own.
 */
package app.api.controller;

import android.app.Activity;

public class ActivityRequest extends ApiClient {
    public ActivityRequest(Activity activity) {
        super(activity);
    }
}
