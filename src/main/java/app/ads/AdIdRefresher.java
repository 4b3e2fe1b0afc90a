/*
 * Reads the advertising ID info through Play services and copies the ID and the limit-tracking
 * flag into the given AdIdHolder. Any failure is ignored, and the holder keeps its earlier values.
 */
package app.ads;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.account.DebugLog;
import app.legacy.observer.AppContext;

public class AdIdRefresher implements Runnable {
    public final AdIdHolder holder;

    public AdIdRefresher(AdIdHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        try {
            // getAdvertisingIdInfo blocks and may not be called on the main thread, so run() has
            // to execute on a worker thread.
            AdvertisingIdClient.Info advertisingIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(AppContext.context);
            holder.adId = advertisingIdInfo.getId();
            holder.limitAdTracking = advertisingIdInfo.isLimitAdTrackingEnabled();
            DebugLog.trace("AdsManager", "refreshAdId id: " + holder.adId + ", isLimitAdTrackingEnabled: " + holder.limitAdTracking);
        } catch (Exception e) {
            // Ignore exceptions
        }
    }
}
