/*
 * Product list that can be reduced to the store keys needed for a store query.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The products on sale.
 */
public class BillingProductListItem extends ListItem<BillingProductItem> {

    /**
     * The store product keys of all products, in list order; products without one are left out.
     */
    public List<String> getProductKeys() {
        List<String> keys = new ArrayList<>();
        // getItems and getFirstItem come from ListItem, so their behaviour on a missing list is
        // defined there.
        for (BillingProductItem item : getItems()) {
            // For items A(key "a"), B(key null) and a null entry, the result is ["a"]. The index
            // of a key therefore need not match the product's index.
            if (item != null && item.getGoogleProductKey() != null) {
                keys.add(item.getGoogleProductKey());
            }
        }
        return keys;
    }

    public BillingProductItem getFirstProductItem() {
        return getFirstItem();
    }
}
