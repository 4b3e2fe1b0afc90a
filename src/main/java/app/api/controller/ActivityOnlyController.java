/*
 * An ApiClient bound to an Activity through the base constructor, adding nothing else.
 */
package app.api.controller;

import android.app.Activity;

public class ActivityOnlyController extends ApiClient {

    public ActivityOnlyController(Activity activity) {
        super(activity);
    }
}
