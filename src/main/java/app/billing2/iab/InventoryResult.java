/*
 * Keeps the results of one inventory query in two HashMaps keyed by sku. The package-private add
 * methods fill them.
 */
package app.billing2.iab;

import app.legacy.billing.model.SkuDetails2;

import java.util.HashMap;
import java.util.Map;

/**
 * What a store inventory query found: the details of the queried products and the purchases the
 * user owns, both keyed by sku.
 */
public class InventoryResult {

    public final Map<String, SkuDetails2> skuDetailsMap = new HashMap<>();
    public final Map<String, Purchase2> purchaseMap = new HashMap<>();

    /** The owned purchase of sku, or null when the user does not own it. */
    public Purchase2 getPurchase(String sku) {
        // This also returns null for a sku that was never queried.
        return purchaseMap.get(sku);
    }

    void addSkuDetails(SkuDetails2 details) {
        // Details with a sku already present replace the earlier entry.
        skuDetailsMap.put(details.sku, details);
    }

    void addPurchase(Purchase2 purchase) {
        purchaseMap.put(purchase.sku, purchase);
    }

    @Override
    public String toString() {
        // Only the keys are printed, not the details or purchases.
        return "Inventory(skus:" + skuDetailsMap.keySet() + ", purchases:" + purchaseMap.keySet() + ")";
    }
}
