package app.api.controller;

import android.app.Activity;

import app.bridge.MovieBridge;

import f0.Lazy;

public class ActivityPresenter extends ApiClient {

    /**
     * The bridge is resolved lazily, when first read.
     */
    public Lazy<MovieBridge> viewModel = e1.a.f.b.b(MovieBridge.class);

    public ActivityPresenter(Activity activity) {
        super(activity);
    }
}
