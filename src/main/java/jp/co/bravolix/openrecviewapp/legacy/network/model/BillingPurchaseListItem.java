/*
 * List of verdicts with a scan for the first refusal.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * The server's verdicts on the purchases sent for verification.
 */
public class BillingPurchaseListItem extends ListItem<BillingPurchaseItem> {

    /**
     * The first purchase the server refused, or null when all were accepted.
     */
    public BillingPurchaseItem getErrorPurchaseItem() {
        // The scan follows list order and returns on the first refused entry. Null entries are
        // skipped, so a list of only nulls returns null.
        for (BillingPurchaseItem item : getItems()) {
            if (item != null && item.isError()) {
                return item;
            }
        }
        return null;
    }
}
