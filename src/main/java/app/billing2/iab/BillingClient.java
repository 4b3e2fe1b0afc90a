/*
 * Drives the store's billing service through its binder interface, always passing API version 3.
 * Setup runs in onServiceBound, which sets setupDone and subscriptionsSupported;
 * launchPurchaseFlow and queryInventory both check disposed and setupDone first and only then call
 * service. Every service reply is a Bundle whose outcome getResponseCode reduces to an int, 0
 * meaning OK, and failures become IabResult codes reported to a listener or thrown as
 * QueryFailure. asyncInProgress and asyncOperation allow one async operation at a time, opened by
 * startAsync and closed by endAsync.
 */
package app.billing2.iab;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import app.AppUtils;
import app.account.DebugLog;
import app.billing.IInAppBillingService;
import app.legacy.billing.model.SkuDetails2;
import app.legacy.billing.model.StoreClient;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Client of the store's in-app billing service (API version 3). BillingHelper binds it to the
 * service through serviceConn and drives setup, inventory queries and the purchase result; the
 * purchase screen is started through launchPurchaseFlow. Only purchases whose signature verifies
 * against signatureBase64 count as owned.
 */
public class BillingClient implements StoreClient {

    /**
     * Sent as the first argument of every service call; setup fails unless the store accepts it
     * for in-app items.
     */
    private static final int API_VERSION = 3;
    /**
     * Item type strings sent to the service; each query also tags the Purchase2 and SkuDetails2
     * objects it builds with its type.
     */
    private static final String ITEM_TYPE_INAPP = "inapp";
    private static final String ITEM_TYPE_SUBS = "subs";
    /**
     * Key of the outcome code in every reply Bundle, read by getResponseCode.
     */
    private static final String RESPONSE_CODE = "RESPONSE_CODE";

    public Context context;
    /** The Base64 X.509 public key purchases are verified with. */
    public final String signatureBase64;
    public boolean debugLog = false;
    public String debugTag = "IabHelper";
    /**
     * Becomes true only in onServiceBound after the in-app support check returns 0; while it is
     * false, checkSetupDone throws.
     */
    public boolean setupDone = false;
    public boolean disposed = false;
    /**
     * When false, queryInventory skips subscription queries and launchPurchaseFlow answers
     * subscription purchases with -1009 without calling the service.
     */
    public boolean subscriptionsSupported = false;
    /**
     * Set by startAsync together with the name in asyncOperation and cleared by endAsync; while it
     * is set, another startAsync throws.
     */
    public boolean asyncInProgress = false;
    public String asyncOperation = "";
    /**
     * Assigned by onServiceBound and set back to null by IabServiceConnection when the service
     * disconnects.
     */
    public IInAppBillingService service;
    public ServiceConnection serviceConn;
    /** Request code of the running purchase flow; its result comes back to the activity with it. */
    public int requestCode;
    /**
     * Stored with requestCode and purchaseListener only once the purchase screen is about to
     * launch.
     */
    public String purchasingItemType;
    public IabPurchaseListener purchaseListener;

    public BillingClient(Context context, String base64PublicKey) {
        // Keeps the application context when there is one, so the client does not hold on to the
        // passed activity or service context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.signatureBase64 = base64PublicKey;
        logDebug("IAB helper created.");
    }

    /** Reports the end of a purchase flow: the result and, when there is one, the purchase. */
    public interface IabPurchaseListener {
        /**
         * purchase is null in every failure reported from launchPurchaseFlow.
         */
        void onIabPurchaseFinished(IabResult result, Purchase2 purchase);
    }

    /** Reports the end of setup. */
    public interface IabSetupListener {
        void onIabSetupFinished(IabResult result);
    }

    /** Marker for listeners of requests on a single owned purchase. */
    public interface IabRequestListener {
    }

    /** Receives the result of an inventory query on the handler's thread; by default it drops it. */
    public interface QueryInventoryListener {
        default void onQueryInventoryFinished(IabResult result, InventoryResult inventory) {
        }
    }

    /** A query that ended with a result other than OK. */
    public static class QueryFailure extends Exception {
        public final IabResult result;

        public QueryFailure(IabResult result) {
            // The exception message is result.message, which already includes the described
            // response code.
            super(result.message);
            this.result = result;
        }
    }

    public void checkNotDisposed() {
        if (disposed) {
            throw new IllegalStateException("IabHelper was disposed of, so it cannot be used.");
        }
    }

    public void checkSetupDone(String operation) {
        if (!setupDone) {
            logError("Illegal state for operation (" + operation + "): IAB helper is not set up.");
            throw new IllegalStateException("IAB helper is not set up. Can't perform operation: " + operation);
        }
    }

    public void startAsync(String operation) {
        // Calling launchPurchaseFlow twice without an endAsync in between throws here, naming both
        // the new and the open operation.
        if (asyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation(" + asyncOperation + ") is in progress.");
        }
        asyncOperation = operation;
        asyncInProgress = true;
        logDebug("Starting async operation: " + operation);
    }

    public void endAsync() {
        // Clears the flags even when nothing was open; it then only logs an empty operation name.
        logDebug("Ending async operation: " + asyncOperation);
        asyncOperation = "";
        asyncInProgress = false;
    }

    /** Handler on the main thread, where query results are delivered. */
    public Handler createHandler() {
        return new Handler(Looper.getMainLooper());
    }

    public void logDebug(String msg) {
        // Debug lines are dropped unless debugLog is set, while logError always writes to logcat.
        if (debugLog) {
            DebugLog.debug(debugTag, msg);
        }
    }

    public void logError(String msg) {
        Log.e(debugTag, "In-app billing error: " + msg);
    }

    /** Text for a store response code (0 and up) or one of the client's own codes (-1001 and down). */
    public static String describeResponse(int code) {
        String[] storeMessages = ("0:OK/1:User Canceled/2:Unknown/3:Billing Unavailable/4:Item unavailable/"
                + "5:Developer Error/6:Error/7:Item Already Owned/8:Item not owned").split("/");
        String[] clientMessages = ("0:OK/-1001:Remote exception during initialization/-1002:Bad response received/"
                + "-1003:Purchase signature verification failed/-1004:Send intent failed/-1005:User cancelled/"
                + "-1006:Unknown purchase response/-1007:Missing token/-1008:Unknown error/"
                + "-1009:Subscriptions not available/-1010:Invalid consumption attempt").split("/");
        // Client codes map by their distance below -1000: -1003 gives index 3, "-1003:Purchase
        // signature verification failed", and a code past -1010 falls through to the unknown
        // helper error text.
        if (code <= -1000) {
            int index = -1000 - code;
            if (index >= 0 && index < clientMessages.length) {
                return clientMessages[index];
            }
            return code + ":Unknown IAB Helper Error";
        }
        // Codes from -999 to -1 and from 9 up have no store text and come back as, for example,
        // "-5:Unknown".
        if (code < 0 || code >= storeMessages.length) {
            return code + ":Unknown";
        }
        return storeMessages[code];
    }

    /**
     * Runs on the main thread once the service is bound: checks that the store supports in-app
     * items (and whether it supports subscriptions) and reports the outcome.
     */
    void onServiceBound(IInAppBillingService boundService, IabSetupListener listener) {
        // A disposed client returns without calling the listener at all.
        if (disposed) {
            return;
        }
        logDebug("Billing service connected.");
        service = boundService;
        String packageName = context.getPackageName();
        try {
            logDebug("Checking for in-app billing 3 support.");
            int response = service.sendStatusCode(API_VERSION, packageName, ITEM_TYPE_INAPP);
            // A nonzero answer ends setup with that code reported and setupDone left false, so
            // every later operation throws in checkSetupDone.
            if (response != 0) {
                subscriptionsSupported = false;
                if (listener != null) {
                    listener.onIabSetupFinished(new IabResult(response, "Error checking for billing v3 support."));
                }
                return;
            }
            logDebug("In-app billing version 3 supported for " + packageName);
            response = service.sendStatusCode(API_VERSION, packageName, ITEM_TYPE_SUBS);
            // The subscription check never fails setup; a nonzero answer only leaves subscriptions
            // unsupported.
            subscriptionsSupported = response == 0;
            logDebug(subscriptionsSupported ? "Subscriptions AVAILABLE." : "Subscriptions NOT AVAILABLE. Response: " + response);
            setupDone = true;
        } catch (RemoteException e) {
            // A remote failure is reported as -1001 and also leaves setupDone false.
            if (listener != null) {
                listener.onIabSetupFinished(new IabResult(-1001, "RemoteException while setting up in-app billing."));
            }
            e.printStackTrace();
            return;
        }
        // Success is reported only after setupDone is true, so the listener can start operations
        // right away.
        if (listener != null) {
            listener.onIabSetupFinished(new IabResult(0, "Setup successful."));
        }
    }

    /**
     * Starts the store's purchase screen for sku. The result comes back to the activity's
     * onActivityResult with requestCode, where BillingHelper hands it to listener.
     */
    @Override
    public void launchPurchaseFlow(Activity activity, String sku, String itemType, int requestCode,
                                   IabPurchaseListener listener, String extraData) {
        // The state checks throw before startAsync, so a rejected call leaves no async operation
        // open; after startAsync, every early return calls endAsync first.
        checkNotDisposed();
        checkSetupDone("launchPurchaseFlow");
        startAsync("launchPurchaseFlow");

        if (ITEM_TYPE_SUBS.equals(itemType) && !subscriptionsSupported) {
            endAsync();
            if (listener != null) {
                listener.onIabPurchaseFinished(new IabResult(-1009, "Subscriptions are not available."), null);
            }
            return;
        }

        try {
            logDebug("Constructing buy intent for " + sku + ", item type: " + itemType);
            // The store reads the sku before the item type.
            Bundle buyIntentBundle = service.sendRequestBundle(API_VERSION, context.getPackageName(), sku, itemType, extraData);
            int response = getResponseCode(buyIntentBundle);
            // A refused buy request, such as response 7 for an item already owned, is reported
            // with the store's own code and no purchase.
            if (response != 0) {
                logError("Unable to buy item, Error response: " + describeResponse(response));
                endAsync();
                if (listener != null) {
                    listener.onIabPurchaseFinished(new IabResult(response, "Unable to buy item"), null);
                }
                return;
            }
            PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
            logDebug("Launching buy intent for " + sku + ". Request code: " + requestCode);
            // Nothing on this path calls endAsync, so asyncInProgress stays true after a
            // successful launch and another startAsync throws until endAsync runs.
            this.requestCode = requestCode;
            this.purchaseListener = listener;
            this.purchasingItemType = itemType;
            // The empty Intent is the fill-in intent and the three zeros are the flag mask, flag
            // values and extra flags, so the PendingIntent is sent unchanged.
            activity.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            logError("SendIntentException while launching purchase flow for sku " + sku);
            e.printStackTrace();
            endAsync();
            if (listener != null) {
                listener.onIabPurchaseFinished(new IabResult(-1004, "Failed to send intent."), null);
            }
        } catch (RemoteException e) {
            logError("RemoteException while launching purchase flow for sku " + sku);
            e.printStackTrace();
            endAsync();
            if (listener != null) {
                listener.onIabPurchaseFinished(new IabResult(-1001, "Remote exception while starting purchase flow"), null);
            }
        }
    }

    /**
     * Reads the purchases the user owns (in-app items, and subscriptions where supported) and, when
     * querySkuDetails is set, the details of those products and of moreSkus. Blocks on the
     * service, so it must not run on the main thread.
     */
    public InventoryResult queryInventory(boolean querySkuDetails, List<String> moreSkus) throws QueryFailure {
        checkNotDisposed();
        checkSetupDone("queryInventory");
        try {
            // Runs in a fixed order: in-app purchases, in-app details, subscription purchases,
            // subscription details. The first nonzero code throws and the partly filled inventory
            // is dropped.
            InventoryResult inventory = new InventoryResult();
            int response = queryPurchases(inventory, ITEM_TYPE_INAPP);
            if (response != 0) {
                throw new QueryFailure(new IabResult(response, "Error refreshing inventory (querying owned items)."));
            }
            // Details are queried after purchases so the skus of owned items are already in the
            // inventory to look up.
            if (querySkuDetails) {
                response = querySkuDetails(ITEM_TYPE_INAPP, inventory, moreSkus);
                if (response != 0) {
                    throw new QueryFailure(new IabResult(response, "Error refreshing inventory (querying prices of items)."));
                }
            }
            if (subscriptionsSupported) {
                response = queryPurchases(inventory, ITEM_TYPE_SUBS);
                if (response != 0) {
                    throw new QueryFailure(new IabResult(response, "Error refreshing inventory (querying owned subscriptions)."));
                }
                if (querySkuDetails) {
                    response = querySkuDetails(ITEM_TYPE_SUBS, inventory, moreSkus);
                    if (response != 0) {
                        throw new QueryFailure(new IabResult(response, "Error refreshing inventory (querying prices of subscriptions)."));
                    }
                }
            }
            return inventory;
        } catch (RemoteException e) {
            throw new QueryFailure(new IabResult(-1001, "Remote exception while refreshing inventory."));
        } catch (JSONException e) {
            throw new QueryFailure(new IabResult(-1002, "Error parsing JSON response while refreshing inventory."));
        }
    }

    /**
     * Adds every verified purchase of itemType to inventory, page by page, and returns 0, the
     * first failing store code, -1002 for a malformed page, or -1003 when any signature failed.
     */
    private int queryPurchases(InventoryResult inventory, String itemType) throws RemoteException, JSONException {
        logDebug("Querying owned items, item type: " + itemType);
        boolean verificationFailed = false;
        String continueToken = null;
        // Each page's continuation token is sent with the next request; the first request sends
        // null, and a null or empty token ends the loop.
        do {
            Bundle ownedItems = service.sendQueryBundle(API_VERSION, context.getPackageName(), itemType, continueToken);
            int response = getResponseCode(ownedItems);
            if (response != 0) {
                logDebug("getPurchases() failed: " + describeResponse(response));
                return response;
            }
            // All three lists must be present on every page; a page without them stops the query
            // with -1002 and keeps purchases from earlier pages.
            if (!ownedItems.containsKey("INAPP_PURCHASE_ITEM_LIST")
                    || !ownedItems.containsKey("INAPP_PURCHASE_DATA_LIST")
                    || !ownedItems.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
                logError("Bundle returned from getPurchases() doesn't contain required fields.");
                return -1002;
            }
            ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
            ArrayList<String> signatureList = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
            // Purchase data and signatures pair by index; when the signature list is shorter, the
            // purchase is checked with a null signature.
            for (int i = 0; i < purchaseDataList.size(); i++) {
                String purchaseData = purchaseDataList.get(i);
                String signature = i < signatureList.size() ? signatureList.get(i) : null;
                // A purchase whose signature does not verify is not counted as owned.
                if (AppUtils.verifyPurchase(signatureBase64, purchaseData, signature)) {
                    Purchase2 purchase = new Purchase2(itemType, purchaseData, signature);
                    // An empty token is only logged; the purchase is still added.
                    if (TextUtils.isEmpty(purchase.token)) {
                        logDebug("BUG: empty/null token!");
                    }
                    inventory.addPurchase(purchase);
                } else {
                    logError("Purchase signature verification **FAILED**. Not adding item.");
                    verificationFailed = true;
                }
            }
            continueToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
        } while (!TextUtils.isEmpty(continueToken));
        // A failed signature does not stop the paging; -1003 comes back only after every page is
        // read, with the verified purchases already added.
        return verificationFailed ? -1003 : 0;
    }

    /**
     * Returns 0 when every batch succeeds, or the first failing code; details from earlier batches
     * stay in inventory.
     */
    private int querySkuDetails(String itemType, InventoryResult inventory, List<String> moreSkus)
            throws RemoteException, JSONException {
        // Collects the skus of owned purchases of this item type without duplicates, then appends
        // moreSkus not already listed; moreSkus go into both the in-app and the subscription
        // queries.
        ArrayList<String> skus = new ArrayList<>();
        for (Purchase2 purchase : inventory.purchaseMap.values()) {
            if (itemType.equals(purchase.itemType) && !skus.contains(purchase.sku)) {
                skus.add(purchase.sku);
            }
        }
        if (moreSkus != null) {
            for (String sku : moreSkus) {
                if (!skus.contains(sku)) {
                    skus.add(sku);
                }
            }
        }
        // With no skus the service is never called and the result is OK.
        if (skus.isEmpty()) {
            return 0;
        }
        // The store takes at most 20 skus per request.
        for (int start = 0; start < skus.size(); start += 20) {
            // Each pass takes up to 20 skus: 45 skus, for example, go out as batches of 20, 20 and
            // 5, each with its own service call.
            Bundle query = new Bundle();
            query.putStringArrayList("ITEM_ID_LIST", new ArrayList<>(skus.subList(start, Math.min(start + 20, skus.size()))));
            Bundle details = service.sendBundleRequest(API_VERSION, context.getPackageName(), itemType, query);
            // A reply without a detail list returns its nonzero code, or -1002 when the code is 0
            // and the list is still missing.
            if (!details.containsKey("DETAILS_LIST")) {
                int response = getResponseCode(details);
                if (response != 0) {
                    logDebug("getSkuDetails() failed: " + describeResponse(response));
                    return response;
                }
                logError("getSkuDetails() returned a bundle with neither an error nor a detail list.");
                return -1002;
            }
            for (String json : details.getStringArrayList("DETAILS_LIST")) {
                inventory.addSkuDetails(new SkuDetails2(itemType, json));
            }
        }
        return 0;
    }

    private int getResponseCode(Bundle bundle) {
        // A missing code counts as 0; an Integer is used as it is and a Long is cast down to int.
        Object o = bundle.get(RESPONSE_CODE);
        if (o == null) {
            logDebug("Bundle with null response code, assuming OK (known issue)");
            return 0;
        }
        if (o instanceof Integer) {
            return (Integer) o;
        }
        if (o instanceof Long) {
            return (int) ((Long) o).longValue();
        }
        logError("Unexpected type for bundle response code: " + o.getClass().getName());
        // Any other type throws a RuntimeException, which queryInventory does not catch.
        throw new RuntimeException("Unexpected type for bundle response code: " + o.getClass().getName());
    }
}
