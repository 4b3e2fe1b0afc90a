/*
 * Holds a slot's unit id, fixed at creation, and a changeable reference to the ad placed in it,
 * read back through getAd.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.ad.infeed;

/**
 * An in-feed ad slot: its unit id and the ad loaded into it, if any.
 */
public class InFeedAdUnit {
    public final String unitId;
    public InFeedAd ad;

    public InFeedAdUnit(String unitId) {
        this.unitId = unitId;
    }

    /** The loaded ad, or null while the slot is empty. */
    public InFeedAd getAd() {
        return ad;
    }
}
