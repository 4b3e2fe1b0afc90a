/*
 * An ApiClient bound to an Activity that also exposes a MovieBridge, injected lazily through Koin.
 */
package app.api.controller;

import android.app.Activity;

import app.bridge.MovieBridge;

import kotlin.Lazy;

public class ActivityPresenter extends ApiClient {

    public Lazy<MovieBridge> viewModel = org.koin.java.KoinJavaComponent.inject(MovieBridge.class);

    public ActivityPresenter(Activity activity) {
        super(activity);
    }
}
