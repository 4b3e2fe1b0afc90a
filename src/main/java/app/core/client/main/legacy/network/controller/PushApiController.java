/*
 * ApiClient subclass that adds only constructors, so the client can be created from either an
 * Activity or a Fragment, which is passed on to ApiClient.
 */
package app.core.client.main.legacy.network.controller;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import app.api.controller.ApiClient;

/**
 * API client of the push-notification settings (users/me/push-setting): reads and updates which
 * notifications the app receives. The requests are built and queued through ApiClient.
 */
public class PushApiController extends ApiClient {

    public PushApiController(Activity activity) {
        super(activity);
    }

    public PushApiController(Fragment fragment) {
        super(fragment);
    }
}
