/*
 * Parsed holder for a single key string.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

/**
 * The key the server hands out for setting up billing.
 */
public class BillingKeyItem extends Item {
    private String key;

    public String getKey() {
        return key;
    }
}
