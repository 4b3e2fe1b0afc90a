package app.api.controller;

import android.app.Activity;

import app.bridge.StampBridge;

/**
 * Holds the stamp bridge for an Activity-bound controller.
 */
public class ServiceController extends ApiClient {

    public f0.f<StampBridge> service = e1.a.f.b.b(StampBridge.class);

    public ServiceController(Activity activity) {
        super(activity);
    }
}
