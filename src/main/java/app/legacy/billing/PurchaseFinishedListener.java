/*
 * A subclass that adds nothing to MovieStreamOpener: its constructor hands the billing helper and
 * purchase listener straight to the parent.
 */
package app.legacy.billing;

import app.billing2.BillingHelper;
import app.billing2.MovieStreamOpener;

/**
 * Store result of a purchase flow: clears the helper's purchase-in-progress flag and reports
 * success, cancel or failure to the listener.
 */
public class PurchaseFinishedListener extends MovieStreamOpener {

    public PurchaseFinishedListener(BillingHelper billing, BillingHelper.PurchaseListener listener) {
        super(billing, listener);
    }
}
