/*
 * Each call builds a parameter map, wraps the caller's AsyncCallback into a request with a method
 * code and URL, and enqueues it on the inherited ApiClient. Duplicate suppression, cancellation
 * and main-thread delivery all come from there. Product and purchase calls go to
 * ServiceUrls.baseUrl, while the consent call uses ServiceUrls.API_BASE_URL. loadProducts and
 * purchaseOnServer only delegate.
 */
package app.api.controller;

import android.app.Activity;

import app.api.config.ApiRequest;
import app.callback.AsyncCallback;
import app.endpoints.ServiceUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * Billing calls against the v4 billing API: the product list of a product type, the server check
 * of a store purchase and the age and parental-consent check that precedes a point purchase.
 */
public class ProductRepository extends ApiClient {

    public ProductRepository() {
    }

    public ProductRepository(Activity activity) {
        super(activity);
    }

    /**
     * Products of one type, e.g. "POINT" or "PREMIUM".
     */
    public <T> void fetchProducts(String productType, AsyncCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("product_type", productType);
        // The two product reads use method code 1, and the purchase and consent calls use 2. The
        // params map travels with the request.
        enqueue(createRequest(1, ServiceUrls.baseUrl + "v4/billing/products/android", params, callback));
    }

    public <T> void loadProducts(String productType, AsyncCallback<T> callback) {
        fetchProducts(productType, callback);
    }

    /**
     * The single product of a type, e.g. the "PREMIUM" plan.
     */
    public <T> void getProduct(String productType, AsyncCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("product_type", productType);
        // Takes the same parameter as fetchProducts but calls the singular product endpoint.
        enqueue(createRequest(1, ServiceUrls.baseUrl + "v4/billing/product/android", params, callback));
    }

    /**
     * Sends a store purchase (receipt and signature) with the server's product key and id for the
     * server to check and credit. The purchase object stays with the caller and is not sent.
     */
    public <T> void verifyPurchase(String receipt, String signature, String productKey, String productId,
                                   Object purchase, AsyncCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("receipt", receipt);
        params.put("signature", signature);
        params.put("product_key", productKey);
        params.put("product_id", productId);
        // The four strings are put in as given, so a null receipt or signature is sent as a null
        // value, not left out.
        enqueue(createRequest(2, ServiceUrls.baseUrl + "v4/billing/purchases/android", params, callback));
    }

    public <T> void purchaseOnServer(String receipt, String signature, String productKey, String productId,
                                     Object purchase, AsyncCallback<T> callback) {
        verifyPurchase(receipt, signature, productKey, productId, purchase, callback);
    }

    /**
     * Sends the birth year and month, or the parental consent; a null value is left out.
     */
    public <T> void verifyAge(Integer birthYear, Integer birthMonth, Boolean parentalConsent, AsyncCallback<T> callback) {
        Map<String, String> params = new HashMap<>();
        if (birthYear != null) params.put("birth_year", String.valueOf(birthYear));
        if (birthMonth != null) params.put("birth_month", String.valueOf(birthMonth));
        // true is sent as "1" and false as "0". Calling with all three null sends an empty map.
        if (parentalConsent != null) params.put("parental_consent", parentalConsent ? "1" : "0");
        enqueue(createRequest(2, ServiceUrls.API_BASE_URL + "api/v5/users/me/billing/consent", params, callback));
    }

    /**
     * This override adds nothing beyond enqueue.
     */
    public void addRequest(ApiRequest request) {
        enqueue(request);
    }
}
