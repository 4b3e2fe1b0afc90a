/*
 * Parses the purchase JSON once in the constructor into final fields. The text itself is kept as
 * received in originalJson. The whole object is Serializable.
 */
package app.billing2.iab;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * A purchase as the store reports it: the signed purchase JSON, its signature and the fields read
 * from the JSON.
 */
public class Purchase2 implements Serializable {

    public final String itemType;
    public final String orderId;
    public final String packageName;
    public final String sku;
    public final long purchaseTime;
    public final int purchaseState;
    public final String developerPayload;
    public final String token;
    /** True while the subscription renews by itself. */
    public final boolean autoRenewing;
    public final String originalJson;
    public final String signature;

    public Purchase2(String itemType, String jsonPurchaseInfo, String signature) throws JSONException {
        this.itemType = itemType;
        // The JSON is stored verbatim rather than rebuilt from o, so the text the signature
        // belongs to stays unchanged.
        this.originalJson = jsonPurchaseInfo;
        // Text that is not a JSON object throws JSONException, so no Purchase2 is ever built from
        // it.
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        // The optX getters never fail. A missing key gives an empty string, 0 or false rather than
        // null.
        orderId = o.optString("orderId");
        packageName = o.optString("packageName");
        // The sku comes from the "productId" key.
        sku = o.optString("productId");
        purchaseTime = o.optLong("purchaseTime");
        purchaseState = o.optInt("purchaseState");
        developerPayload = o.optString("developerPayload");
        // "token" is preferred and "purchaseToken" is the fallback. For example, JSON holding only
        // purchaseToken "abc" yields token "abc", and JSON with neither key yields an empty
        // string.
        token = o.optString("token", o.optString("purchaseToken"));
        autoRenewing = o.optBoolean("autoRenewing");
        this.signature = signature;
    }

    @Override
    public String toString() {
        return "PurchaseInfo(type:" + itemType + "):" + originalJson;
    }
}
