/*
 * Drives in-app billing through one shared instance. init fetches a key from the server, decodes a
 * public key from it, builds a BillingClient and binds it to the store's billing service, and
 * BillingSetupListener then records the outcome in state and errorMessage. Once state is
 * INIT_COMPLETED, purchase opens the store purchase screen. The activity must pass that screen's
 * result to onActivityResult2, which parses and verifies it and hands it to the client's purchase
 * listener. queryInventoryAsync and consumeAsync run store requests on worker threads, and they
 * and purchase fail at once until init has reported success.
 */
package app.billing2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.RemoteException;

import app.legacy.observer.AppContext;
import app.AppUtils;
import app.account.DebugLog;
import app.callback.AsyncCallback;
import app.api.controller.ApiClient;
import app.api.controller.ProductRepository;
import app.billing2.iab.BillingClient;
import app.billing2.iab.IabResult;
import app.billing2.iab.IabServiceConnection;
import app.billing2.iab.InventoryQueryTask;
import app.billing2.iab.InventoryResult;
import app.billing2.iab.Purchase2;
import app.billing2.iab.StringDecoder;
import app.endpoints.ServiceUrls;

import java.nio.ByteBuffer;
import java.util.List;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BillingKeyItem;

import org.json.JSONException;

public class BillingHelper {
	
	private static final String TAG = "BillingHelper";
	/**
	 * Request code handed to launchPurchaseFlow; onActivityResult2 only handles results that carry
	 * it.
	 */
	private static final int RC_REQUEST = 10001;
	/**
	 * Created on the first getInstance call and reused after that.
	 */
	public static BillingHelper instance;
	
	/**
	 * Current store client: replaced on each fresh init and set to null by BillingSetupListener
	 * when setup fails, and each operation here checks it first.
	 */
	public BillingClient iabHelper;
	/**
	 * init moves this from NO_INIT to INITIALIZING; the key callback or BillingSetupListener then
	 * sets the final value, and only INIT_COMPLETED lets purchase, query and consume go ahead.
	 */
	public BillingState state = BillingState.NO_INIT;
	/**
	 * User-facing text for the last init failure; cleared when setup succeeds.
	 */
	public String errorMessage;
	/**
	 * True from the moment purchase launches the store screen until BillingCallback handles the
	 * result, so a second purchase is refused meanwhile.
	 */
	public boolean purchaseInProgress;
	
	public static enum BillingState {
		NO_INIT,
		INITIALIZING,
		INIT_COMPLETED,
		INIT_ERROR,
		INIT_ERROR_BILLING_UNAVAILABLE;
	}
	
	/**
	 * Synchronized so that two threads calling at the same time cannot create two instances.
	 */
	public static synchronized BillingHelper getInstance() {
		if (instance == null) {
			instance = new BillingHelper();
		}
		
		return instance;
	}
	
	/**
	 * Returns true when the result belongs to the purchase flow, so the caller can skip its own
	 * handling; each path that returns true makes at most one call to the client's purchase
	 * listener.
	 */
	public boolean onActivityResult2(int requestCode, int resultCode, Intent data) {
		DebugLog.trace(TAG, "onActivityResult(" + requestCode + "," + resultCode + "," + data + ")");
		// Read once into a local, so the whole method works on one client even if the field is
		// replaced.
		BillingClient iabHelper = this.iabHelper;
		if (iabHelper == null) {
			return false;
		}
		
		// Only the purchase flow started by the helper is handled here
		if (requestCode == RC_REQUEST && requestCode == iabHelper.requestCode) {
			// These checks run before any part of the intent is read.
			iabHelper.checkNotDisposed();
			iabHelper.checkSetupDone("handleActivityResult");
			iabHelper.endAsync();

			if (data == null) {
				iabHelper.logError("Null data in IAB activity result.");
				IabResult result = new IabResult(-1002, "Null data in IAB result");
				BillingClient.IabPurchaseListener purchaseListener = iabHelper.purchaseListener;
				if (purchaseListener != null) {
					purchaseListener.onIabPurchaseFinished(result, null);
				}
				return true;
			}

			// The response code may arrive as an Integer or a Long; a missing code counts as 0,
			// and any other type throws.
			Object responseObject = data.getExtras().get("RESPONSE_CODE");
			int responseCode;
			if (responseObject == null) {
				iabHelper.logError("Intent with no response code, assuming OK (known issue)");
				responseCode = 0;
			} else if (responseObject instanceof Integer) {
				responseCode = (Integer) responseObject;
			} else {
				if (!(responseObject instanceof Long)) {
					iabHelper.logError("Unexpected type for intent response code.");
					iabHelper.logError(responseObject.getClass().getName());
					throw new RuntimeException("Unexpected type for intent response code: "
							+ responseObject.getClass().getName());
				}
				// A Long is narrowed to int, so 7L becomes 7.
				responseCode = (int) ((Long) responseObject).longValue();
			}

			String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
			String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");

			// -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. A purchase counts only when the
			// activity returned OK and the store code is 0; for example, resultCode -1 with
			// responseCode 7 goes to the next branch and is passed on as result 7.
			if (resultCode == -1 && responseCode == 0) {
				if (iabHelper.debugLog) {
					DebugLog.debug(iabHelper.debugTag, "Successful resultcode from purchase activity.");
				}
				iabHelper.logDebug("Purchase data: " + purchaseData);
				iabHelper.logDebug("Data signature: " + dataSignature);
				iabHelper.logDebug("Extras: " + data.getExtras());
				iabHelper.logDebug("Expected item type: " + iabHelper.purchasingItemType);

				if (purchaseData != null && dataSignature != null) {
					Purchase2 purchase;
					try {
						// The JSON is parsed before the signature is checked, so bad data lands in
						// the catch below with a null purchase.
						purchase = new Purchase2(iabHelper.purchasingItemType, purchaseData, dataSignature);
						String sku = purchase.sku;
						// The signature is checked against the key the client was built with. On a
						// mismatch the listener still gets the parsed purchase, but with result
						// -1003, so it is never reported as a success.
						if (!AppUtils.verifyPurchase(iabHelper.signatureBase64, purchaseData, dataSignature)) {
							iabHelper.logError("Purchase signature verification FAILED for sku " + sku);
							IabResult result = new IabResult(-1003, "Signature verification failed for sku " + sku);
							BillingClient.IabPurchaseListener purchaseListener = iabHelper.purchaseListener;
							if (purchaseListener != null) {
								purchaseListener.onIabPurchaseFinished(result, purchase);
							}
							return true;
						}
						if (iabHelper.debugLog) {
							DebugLog.debug(iabHelper.debugTag, "Purchase signature successfully verified.");
						}
					} catch (JSONException e) {
						iabHelper.logError("Failed to parse purchase data.");
						e.printStackTrace();
						IabResult result = new IabResult(-1002, "Failed to parse purchase data.");
						BillingClient.IabPurchaseListener purchaseListener = iabHelper.purchaseListener;
						if (purchaseListener != null) {
							purchaseListener.onIabPurchaseFinished(result, null);
						}
						return true;
					}
					// Reached only after both parsing and verification have passed.
					BillingClient.IabPurchaseListener purchaseListener = iabHelper.purchaseListener;
					if (purchaseListener != null) {
						purchaseListener.onIabPurchaseFinished(new IabResult(0, "Success"), purchase);
					}
				} else {
					// The activity returned OK with code 0, but one of the two extras is missing.
					iabHelper.logError("BUG: either purchaseData or dataSignature is null.");
					iabHelper.logDebug("Extras: " + data.getExtras().toString());
					IabResult result = new IabResult(-1008, "IAB returned null purchaseData or dataSignature");
					BillingClient.IabPurchaseListener purchaseListener = iabHelper.purchaseListener;
					if (purchaseListener != null) {
						purchaseListener.onIabPurchaseFinished(result, null);
					}
				}
			} else if (resultCode == -1) {
				// The store's own response code is passed on unchanged as the result code.
				iabHelper.logDebug("Result code was OK but in-app billing response was not OK: "
						+ BillingClient.describeResponse(responseCode));
				if (iabHelper.purchaseListener != null) {
					IabResult result = new IabResult(responseCode, "Problem purchashing item.");
					iabHelper.purchaseListener.onIabPurchaseFinished(result, null);
				}
			} else if (resultCode == 0) {
				// A canceled activity maps to -1005 whatever the store code was, and the purchase
				// callbacks turn that into onPurchaseCancelled.
				iabHelper.logDebug("Purchase canceled - Response: " + BillingClient.describeResponse(responseCode));
				IabResult result = new IabResult(-1005, "User canceled.");
				BillingClient.IabPurchaseListener purchaseListener = iabHelper.purchaseListener;
				if (purchaseListener != null) {
					purchaseListener.onIabPurchaseFinished(result, null);
				}
			} else {
				// Any other activity result code becomes -1006.
				iabHelper.logError("Purchase failed. Result code: " + Integer.toString(resultCode)
						+ ". Response: " + BillingClient.describeResponse(responseCode));
				IabResult result = new IabResult(-1006, "Unknown purchase response.");
				BillingClient.IabPurchaseListener purchaseListener = iabHelper.purchaseListener;
				if (purchaseListener != null) {
					purchaseListener.onIabPurchaseFinished(result, null);
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Works asynchronously: initListener hears the outcome either here, when a ready client
	 * exists, or later from the key callback or BillingSetupListener.
	 */
	public void init(Activity activity, final BillingInitListener initListener) {
		DebugLog.trace(TAG, "init");

		BillingClient oldHelper = iabHelper;
		// A completed setup is reused, and success is reported at once with no network request.
		if (oldHelper != null && state == BillingState.INIT_COMPLETED) {
			initListener.onInitFinished(true);
			return;
		}

		// Any other leftover client, for example from a failed init, is unbound from its service
		// and cleared of context, connection, service and purchase listener before it is replaced.
		if (oldHelper != null) {
			if (oldHelper.debugLog) {
				DebugLog.debug(oldHelper.debugTag, "Disposing.");
			}
			oldHelper.setupDone = false;
			if (oldHelper.serviceConn != null) {
				if (oldHelper.debugLog) {
					DebugLog.debug(oldHelper.debugTag, "Unbinding from service.");
				}
				Context context = oldHelper.context;
				if (context != null) {
					context.unbindService(oldHelper.serviceConn);
				}
			}
			oldHelper.disposed = true;
			oldHelper.context = null;
			oldHelper.serviceConn = null;
			oldHelper.service = null;
			oldHelper.purchaseListener = null;
		}

		// Set before the request so callers can see that init is under way; the callbacks set the
		// final state.
		state = BillingState.INITIALIZING;

		requestBilling2Key(activity, initListener);
	}

	public interface ConsumeListener {
		void onConsumeFinished(IabResult result);
	}

	/**
	 * Runs only after init has completed; otherwise the listener gets onQueryFinished(false, null)
	 * at once.
	 */
	public void queryInventoryAsync(List<String> skus, BillingProductsListener billingProductsListener) {
		DebugLog.trace(TAG, "queryInventoryAsync in");
		BillingClient iabHelper = this.iabHelper;
		if (iabHelper != null && state == BillingState.INIT_COMPLETED) {
			try {
				// The inventory task runs on its own thread and is given this listener and a
				// handler created by the client.
				BillingClient.QueryInventoryListener mGotInventoryListener = new BillingClient.QueryInventoryListener() {};
				Handler handler = iabHelper.createHandler();
				iabHelper.checkNotDisposed();
				iabHelper.checkSetupDone("queryInventory");
				// An exception from the checks, from startAsync or from starting the thread
				// reaches onQueryError.
				iabHelper.startAsync("refresh inventory");
				new Thread(new InventoryQueryTask(iabHelper, true, skus, mGotInventoryListener, handler)).start();
			} catch (Exception e) {
				e.printStackTrace();
				DebugLog.trace(TAG, "queryInventoryAsync out with error");
				billingProductsListener.onQueryError(e);
			}
		} else {
			if (billingProductsListener != null)
				billingProductsListener.onQueryFinished(false, null);
			DebugLog.trace(TAG, "queryInventoryAsync out error: " + state);
		}
	}

	public interface BillingInitListener {
		public void onInitFinished(boolean success);
	}

	/**
	 * onQueryError reports exceptions thrown while starting the query; onQueryFinished(false,
	 * null) means billing was not ready.
	 */
	public interface BillingProductsListener {
		public void onQueryError(Exception e);
		public void onQueryFinished(boolean success, InventoryResult result);
	}

	/**
	 * Fetches the billing key item from the server. On success it decodes the public key, builds a
	 * new client and binds it to the store billing service; on failure it records INIT_ERROR and a
	 * message.
	 */
	private void requestBilling2Key(Activity activity, final BillingInitListener initListener) {
		ApiClient client = new ProductRepository(activity);
		AsyncCallback<BillingKeyItem> callback = new AsyncCallback<BillingKeyItem>() {
			@Override
			public void onError(FenronorErrorException e) {
				state = BillingState.INIT_ERROR;
				errorMessage = e.resolveMessage();
				if (initListener != null)
					initListener.onInitFinished(false);
			}

			@Override
			public void onSuccess(BillingKeyItem response) {
				// A null response is handled like an error: INIT_ERROR with the generic
				// unknown-error message.
				if (response != null) {
					Context context = AppContext.context;
					String key = response.getKey();
					String publicKey = null;
					try {
						byte[] encoded = StringDecoder.decode("HiQhCBoveD0QLyUICgUjHXYhajgUFBc3ICsrLRUrUHUDDBMTEjYaEhAAFBAhHScGYwA1JGcAZxIBPjYAGDpkPmE9PzkbHwUYBCBkGwZgBTcJFjM9Az0mHCMJPyNkAjN6YBcjYxBiKSUoIz0YYCFiYwklATh6O2diZWcIaDwdOGQCYxgBJDA/Fjg1YD0QZiYZBDcQOysnFhkmCycUFT40HWcdZDsiNhNiHSslEgUcZCYbKDYmHGZpNhQXAzMUOiQ+Nhw7HRYSIRA/ZRgbBzMnZz0TMyI7ISMeMGQdEwdlJQg0CxM9FyUFNDUjOjcQAWIgOjADCBU8ZhkiFjwfZDQ9AxsUaAEHPhk9ehR+Kwg1JGYVHiYBHxAkHRZhBxw6M2IbCCEINgEoJDwwPDMkF2VhaDx+fis+G2IpZWIAIxUFMjwbKDo6MycVEjV6CRgeNBMTF2cgIjQSYjY0OD4wGTMdAxg8YRtkG2I8Nx4BAh48HBMUCCMfPTJiIR8VAhUzMzUFaQAYFRAAEBM=");
						byte[] keyBytes = key.getBytes();
						// The output has the same length as the embedded bytes, whatever the key
						// length.
						ByteBuffer buffer = ByteBuffer.allocate(encoded.length);
						// XOR with the server key; its last byte repeats once the key runs out
						for (int i = 0; i < encoded.length; i++) {
							// For example, with a 3-byte key, bytes 0, 1 and 2 use key bytes 0, 1
							// and 2, and every byte from 3 onward uses key byte 2. An empty or
							// null key makes this loop throw; the exception is caught and
							// publicKey stays null.
							int keyIndex = i >= keyBytes.length ? keyBytes.length - 1 : i;
							int value = encoded[i] & 0xff;
							buffer.put((byte) (keyBytes[keyIndex] ^ value));
						}
						byte[] decoded = buffer.array();
						// Built with the platform default charset.
						publicKey = new String(decoded);
					} catch (Exception e) {
						// publicKey stays null when the key cannot be decoded
					}
					// The client is created even when publicKey is null.
					iabHelper = new BillingClient(context, publicKey);
					BillingClient helper = iabHelper;
					helper.checkNotDisposed();
					helper.debugLog = true;
					helper.debugTag = TAG;

					BillingClient setupHelper = iabHelper;
					BillingSetupListener setupListener = new BillingSetupListener(BillingHelper.this, initListener);
					setupHelper.checkNotDisposed();
					if (setupHelper.setupDone) {
						throw new IllegalStateException("IAB helper is already set up.");
					}
					if (setupHelper.debugLog) {
						DebugLog.debug(setupHelper.debugTag, "Starting in-app billing setup.");
					}
					// The connection is given the setup listener, which is how the setup outcome
					// reaches BillingSetupListener.
					setupHelper.serviceConn = new IabServiceConnection(setupHelper, setupListener);
					Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
					// Limiting the intent to the store package makes it explicit, which
					// bindService requires on newer Android versions.
					intent.setPackage("com.android.vending");
					List<ResolveInfo> services = setupHelper.context.getPackageManager().queryIntentServices(intent, 0);
					// Binding is tried only if some service answers the intent; flag 1 is
					// Context.BIND_AUTO_CREATE.
					if (services != null && !services.isEmpty()) {
						setupHelper.context.bindService(intent, setupHelper.serviceConn, 1);
					} else {
						// No matching service: the setup listener is called directly with response
						// 3, which it maps to INIT_ERROR_BILLING_UNAVAILABLE.
						setupListener.onIabSetupFinished(new IabResult(3, "Billing service unavailable on device."));
					}
				} else {
					state = BillingState.INIT_ERROR;
					errorMessage = AppContext.getString2(R.string.message_error_unknown);
					if (initListener != null)
						initListener.onInitFinished(false);
				}
			}
		};
		// The request is queued and the callback above runs when it finishes, so init returns
		// before setup is done.
		client.enqueue(client.createRequest(1, ServiceUrls.baseUrl + "v4/billing/keys/android", callback));
	}

	/**
	 * Starts the store's purchase screen for an in-app product. The result reaches listener when
	 * the activity hands its result to onActivityResult2; payload goes to the store as the
	 * developer payload. Without a set-up client, or while a purchase is running, it fails at once.
	 */
	public void purchase(Activity activity, String sku, String payload, PurchaseListener listener) {
		BillingClient client = this.iabHelper;
		// Also refuses a call while another purchase is pending, so only one purchase flow runs at
		// a time.
		if (client == null || state != BillingState.INIT_COMPLETED || purchaseInProgress) {
			if (listener != null) {
				listener.onPurchaseFailed(new IabResult(-1008, "Billing is not ready."));
			}
			return;
		}
		// Set before launching; BillingCallback clears it when the result arrives.
		purchaseInProgress = true;
		try {
			client.launchPurchaseFlow(activity, sku, "inapp", RC_REQUEST, new BillingCallback(this, listener), payload);
		} catch (IllegalStateException e) {
			// A launch that throws clears the flag so later purchases are not blocked, and the
			// exception's message is reported with result -1008.
			purchaseInProgress = false;
			if (listener != null) {
				listener.onPurchaseFailed(new IabResult(-1008, e.getMessage()));
			}
		}
	}

	/**
	 * Consumes a bought in-app product, so it can be bought again. The store is asked on a worker
	 * thread; listener hears the result on the main thread.
	 */
	public void consumeAsync(final Purchase2 purchase, final ConsumeListener listener) {
		final BillingClient client = this.iabHelper;
		// The bound service is required because it is called directly below.
		if (client == null || client.service == null || state != BillingState.INIT_COMPLETED) {
			if (listener != null) {
				listener.onConsumeFinished(new IabResult(-1008, "Billing is not ready."));
			}
			return;
		}
		// The handler and package name are taken here, on the calling thread, before the worker
		// starts.
		final Handler handler = client.createHandler();
		final String packageName = client.context.getPackageName();
		new Thread(new Runnable() {
			@Override
			public void run() {
				IabResult result;
				try {
					// consumePurchase(api version 3, package, purchase token)
					int response = client.service.sendResultCode(3, packageName, purchase.token);
					// 0 means consumed; any other store code is passed through, so a response of 8
					// becomes IabResult(8, ...).
					result = response == 0
							? new IabResult(0, "Successful consume of sku " + purchase.sku)
							: new IabResult(response, "Error consuming sku " + purchase.sku);
				} catch (RemoteException e) {
					// A failed call to the remote service becomes result -1001.
					result = new IabResult(-1001, "Remote exception while consuming sku " + purchase.sku);
				}
				final IabResult finished = result;
				// With no listener the result is dropped and nothing is posted.
				if (listener != null) {
					handler.post(new Runnable() {
						@Override
						public void run() {
							listener.onConsumeFinished(finished);
						}
					});
				}
			}
		}).start();
	}

	/**
	 * BillingCallback calls one of these for each finished purchase; purchase also calls
	 * onPurchaseFailed directly when it cannot start.
	 */
	public static interface PurchaseListener {
		void onPurchaseSucceeded(Purchase2 purchase);

		void onPurchaseFailed(IabResult result);

		void onPurchaseCancelled();
	}
}
