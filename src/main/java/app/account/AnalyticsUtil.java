/*
 * Static helpers that forward named custom events, with an optional Bundle of parameters, to the
 * AnalyticsTracker that Koin supplies.
 */
package app.account;

import android.os.Bundle;

import app.analytics.AnalyticsTracker;

public class AnalyticsUtil {
    /**
     * Koin resolves the tracker on the first getValue() call, not when the class loads.
     */
    public static kotlin.Lazy<AnalyticsTracker> analytics = org.koin.java.KoinJavaComponent.inject(AnalyticsTracker.class);

    public static void sendEvent(String event, Bundle param) {
        analytics.getValue().logCustomEvent(event, param);
    }

    public static void sendEventWithParam(String event, String paramKey, String paramValue) {
        Bundle params = new Bundle();
        params.putString(paramKey, paramValue);
        sendEvent(event, params);
    }

    public static String toOnOff(boolean on) {
        return on ? "on" : "off";
    }
}
