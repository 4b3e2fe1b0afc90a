/*
 * ApiClient that adds no behaviour and only exposes the base's no-argument, Activity and Fragment
 * constructors.
 */
package app.api.controller;

import android.app.Activity;

import androidx.fragment.app.Fragment;

public class MultiContextController extends ApiClient {

    public MultiContextController() {
        super();
    }

    public MultiContextController(Activity activity) {
        super(activity);
    }

    public MultiContextController(Fragment fragment) {
        super(fragment);
    }
}
