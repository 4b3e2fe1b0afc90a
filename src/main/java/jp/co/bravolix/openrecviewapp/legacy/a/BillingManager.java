/*
 * A lazily created singleton whose accessor is synchronized. init delegates to BillingHelper's
 * singleton, and when its listener fires it records the helper's error message on failure, clears
 * it on success, then notifies the optional callback.
 */
package jp.co.bravolix.openrecviewapp.legacy.a;

import android.app.Activity;

import app.billing2.BillingHelper;

/**
 * Sets up in-app billing for the yell keyboard through the app's billing helper; a failed setup
 * leaves its message in errorMessage.
 */
public final class BillingManager {
    private static BillingManager instance;

    /** The message of the last failed setup. */
    public String errorMessage;

    public interface InitCallback {
        void onInitCompleted(boolean isSuccess);
    }

    private BillingManager() {
    }

    public static synchronized BillingManager instance() {
        if (instance == null) {
            instance = new BillingManager();
        }
        return instance;
    }

    public void init(Activity activity, final InitCallback callback) {
        final BillingHelper helper = BillingHelper.getInstance();
        helper.init(activity, new BillingHelper.BillingInitListener() {
            @Override
            public void onInitFinished(boolean success) {
                // Cleared on success so a message from an earlier failed setup doesn't linger.
                errorMessage = success ? null : helper.errorMessage;
                if (callback != null) {
                    callback.onInitCompleted(success);
                }
            }
        });
    }
}
