/*
 * Reads the advertising id from the shared AdIdHolder and turns null into an empty string, so
 * callers never get null.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.ad;

import app.ads.AdIdHolder;

/**
 * Access to the device's advertising id for ad requests and reports.
 */
public class AdManager {

    /**
     * The advertising id fetched at start-up (AdIdRefresher), or "" while it is unknown or the
     * device gives none.
     */
    public static String getAdvertisingId() {
        String id = AdIdHolder.getInstance().adId;
        return id != null ? id : "";
    }
}
