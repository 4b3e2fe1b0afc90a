/*
 * A product description parsed once in the constructor into public final fields; the raw JSON
 * string is kept for toString.
 */
package app.legacy.billing.model;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * The store's description of a product, as the store returns it in JSON.
 */
public class SkuDetails2 implements Serializable {
    public final String itemType;
    public final String sku;
    public final String type;
    public final String price;
    public final long priceAmountMicros;
    public final String currencyCode;
    public final String title;
    public final String description;
    public final String json;

    public SkuDetails2(String itemType, String json) throws JSONException {
        // itemType comes from the caller; the JSON does not supply it.
        this.itemType = itemType;
        this.json = json;
        // Malformed JSON throws JSONException here; missing keys do not, since optString and
        // optLong fall back to defaults.
        JSONObject o = new JSONObject(json);
        sku = o.optString("productId");
        type = o.optString("type");
        price = o.optString("price");
        priceAmountMicros = o.optLong("price_amount_micros");
        currencyCode = o.optString("price_currency_code");
        title = o.optString("title");
        description = o.optString("description");
    }

    /** The price as an amount of the currency. */
    public double getPriceAmount() {
        // E.g. a price_amount_micros of 1990000 gives 1.99.
        return priceAmountMicros / 1_000_000d;
    }

    @Override
    public String toString() {
        return "SkuDetails:" + json;
    }
}
