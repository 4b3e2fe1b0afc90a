/*
 * Lazily created, process-wide holder for the last advertising ID and limit-ad-tracking flag;
 * AdIdRefresher writes both fields.
 */
package app.ads;

public class AdIdHolder {
    public static AdIdHolder instance;
    public String adId;
    public boolean limitAdTracking;

    /**
     * The method lock and the inner block both lock on AdIdHolder.class, so only one instance is
     * ever created.
     */
    public static synchronized AdIdHolder getInstance() {
        AdIdHolder adIdHolder;
        synchronized (AdIdHolder.class) {
            if (instance == null) {
                instance = new AdIdHolder();
            }
            adIdHolder = instance;
        }
        return adIdHolder;
    }
}
