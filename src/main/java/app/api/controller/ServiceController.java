/*
 * An Activity-bound ApiClient that holds a StampBridge injected lazily through Koin and resolved
 * on the first getValue() call.
 */
package app.api.controller;

import android.app.Activity;

import app.bridge.StampBridge;

public class ServiceController extends ApiClient {

    public kotlin.Lazy<StampBridge> service = org.koin.java.KoinJavaComponent.inject(StampBridge.class);

    public ServiceController(Activity activity) {
        super(activity);
    }
}
