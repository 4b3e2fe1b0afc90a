/*
 * Ad model parsed from the server. The two strings come from the response, while the in-feed unit
 * object is built locally on demand from unitId.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import jp.co.bravolix.openrecviewapp.legacy.ui.ad.infeed.InFeedAdUnit;

/**
 * An ad attached to a movie: the in-stream video URL and the in-feed ad unit id.
 */
public class AdvertisementItem extends Item {
    public String videoUrl;
    public String unitId;
    /**
     * Transient, so Gson neither fills nor writes it. It exists only in memory, once
     * getInFeedAdUnit is called.
     */
    private transient InFeedAdUnit inFeedAdUnit;

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getUnitId() {
        return unitId;
    }

    /**
     * The in-feed slot of this ad's unit, created on first use and kept, so the loaded ad stays
     * with the movie.
     */
    public InFeedAdUnit getInFeedAdUnit() {
        // Not synchronized, and unitId is read only at creation. If unitId changes afterwards, the
        // kept unit still uses the old id.
        if (inFeedAdUnit == null) {
            inFeedAdUnit = new InFeedAdUnit(unitId);
        }
        return inFeedAdUnit;
    }
}
