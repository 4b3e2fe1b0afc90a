/*
 * Parsed product data combined with store data filled in later. The server fields come from JSON,
 * while the price and store details are set afterwards through the setters, once the store has
 * answered for googleProductKey.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import app.legacy.billing.model.SkuDetails2;

/**
 * A purchasable product: the server's product id and key, the matching store product key, the
 * points it gives and, once the store was asked, the store's price and details.
 */
public class BillingProductItem extends Item {
    private int productId;
    private String productKey;
    private String googleProductKey;
    /**
     * Kept as an int because the response sends a number. Only 1 counts as public.
     */
    private int isPublic;
    private PointItem point;
    /**
     * Both fields are transient, so Gson neither reads nor writes them. They stay null until the
     * setters are called, so a freshly parsed product has no price.
     */
    private transient String googlePrice;
    private transient SkuDetails2 skuDetails;

    public int getProductId() {
        return productId;
    }

    public String getProductKey() {
        return productKey;
    }

    public String getGoogleProductKey() {
        return googleProductKey;
    }

    /** Only 1 counts as public. */
    public boolean isPublic() {
        return isPublic == 1;
    }

    public PointItem getPoint() {
        return point;
    }

    public String getGooglePrice() {
        return googlePrice;
    }

    /**
     * The string is stored as given, with no formatting applied.
     */
    public void setGooglePrice(String googlePrice) {
        this.googlePrice = googlePrice;
    }

    public SkuDetails2 getSkuDetails() {
        return skuDetails;
    }

    public void setSkuDetails(SkuDetails2 skuDetails) {
        this.skuDetails = skuDetails;
    }
}
