/*
 * Runs the premium purchase screen as a queue of steps handled one at a time. runNextStep takes
 * the next Step from stepQueue, shows the loading view and starts that step's asynchronous call,
 * handing this activity to a callback object. onCreate queues four steps: check status, init
 * billing, fetch the product and query the inventory. Inside this activity the queue advances
 * again only in the auto-renewing purchase case and through onActivityResult, so the callback
 * objects are what move on or stop. Results live in the fields premiumStatus, productItem,
 * purchase and skuDetails, which later steps read and which survive recreation through the saved
 * state.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.premium;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.nav.ShareRouter;
import app.premium.PremiumStatus;
import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;
import app.api.controller.ApiService;
import app.api.controller.ProductRepository;
import app.billing2.BillingHelper;
import app.legacy.billing.PurchaseFinishedListener;
import app.billing2.iab.Purchase2;
import app.legacy.billing.model.SkuDetails2;
import app.legacy.billing.model.StoreClient;
import app.bridge.ResultListener;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.legacy.navigation.LegacyBaseActivity;
import ui.premium.CancelPremiumCallback;
import ui.premium.CheckPremiumCallback;
import ui.premium.GetProductCallback;
import ui.premium.InitBillingCallback;
import ui.premium.PremiumAppealFragment;
import ui.premium.PurchaseStoreListener;
import ui.premium.PurchaseServerCallback;
import ui.premium.QueryInventoryListener;
import ui.premium.ReloadCallback;
import app.account.AnalyticsUtil;
import app.account.DebugLog;
import app.account.DeviceUtils;

import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BillingProductItem;

import java.util.ArrayList;
import java.util.LinkedList;

public class PremiumAppealActivity extends LegacyBaseActivity {
    /**
     * The number in each name is only a label. The order steps run in comes from how they are
     * added to stepQueue.
     */
    public enum Step {
        STEP_1_CHECK_PREMIUM,
        STEP_2_INIT_BILLING,
        STEP_3_GET_PRODUCT,
        STEP_4_QUERY_INVENTORY,
        STEP_5_PURCHASE_STORE,
        STEP_6_PURCHASE_SERVER,
        STEP_7_CANCEL_PREMIUM,
        STEP_8_ON_CHANGE_PREMIUM,
    }
    private final static String TAG = "PremiumAppealActivity";
    /**
     * These are the bundle keys for the four result fields, written in onSaveInstanceState and
     * read back in onCreate.
     */
    private static final String KEY_PREMIUM_STATUS = "key_premium_status";
    private static final String KEY_PRODUCT_ITEM = "key_product_item";
    private static final String KEY_PURCHASE = "key_purchase";
    private static final String KEY_SKU_DETAILS = "key_sku_details";
    /**
     * Koin resolves this lazily on the first getValue. launch uses it to open the premium URL for
     * users who are logged in.
     */
    public static Lazy<ShareRouter> premiumStatusLazy = KoinJavaComponent.inject(ShareRouter.class);

    /**
     * A null activity does nothing. Logged-in users go to the premium web page through the router,
     * and only users who are not logged in open this screen.
     */
    public static void launch(Activity activity) {

        if (activity == null) return;

        if(VideoPrefs.isLoggedInFlag()){
            premiumStatusLazy.getValue().openUrl(activity, ServiceUrls.premiumUrl);
        }else{
            Intent intent = new Intent();
            intent.setClass(activity, PremiumAppealActivity.class);
            activity.startActivity(intent);
        }
    }

    public PremiumStatus premiumStatus;
    public BillingProductItem productItem;
    public Purchase2 purchase;
    public SkuDetails2 skuDetails;
    public ApiService premiumController;
    public ProductRepository productRepository;
    public View loadingView;
    public PremiumAppealFragment contentFragment;
    /**
     * Holds the pending steps, which runNextStep consumes from the head. It is created in
     * onCreate, so runNextStep and finishFlow must not run before that.
     */
    public LinkedList<Step> stepQueue;
    public boolean pending;
    public int requestCount;
    @Override
    public void onTitleChanged(String titlePrefKey) {
        if (DeviceUtils.checkPlayServices(this)) {
            if (AppContext.getString(R.string.comment_mail_auth_failure).equals(titlePrefKey)) {
                CoroutineUtils.showAuthFailure(this);
            } else {
                CoroutineUtils.showError(this, titlePrefKey);
            }
        }
        finishFlow();
    }

    @Override
    public void onMemberStateChanged() {
        DebugLog.trace(TAG, "updateUI");
        PremiumAppealFragment fragment = contentFragment;
        if (fragment != null) {
            fragment.dismissLoading();
        }
    }
    /**
     * Clears the remaining queued steps so nothing more runs, then hides the activity's loading
     * view and the fragment's loading state.
     */
    public final void finishFlow() {
        DebugLog.trace(TAG, "done");
        stepQueue.clear();
        loadingView.setVisibility(View.GONE);
        onMemberStateChanged();
    }
    /**
     * Each call starts at most one step, and an empty queue ends the flow. The loading view is
     * shown before dispatch and is hidden again only by finishFlow.
     */
    public final void runNextStep() {
        Step nextStep = stepQueue.poll();
        if (nextStep == null) {
            finishFlow();
            return;
        }
        DebugLog.trace(TAG, "nextStep: " + nextStep);
        loadingView.setVisibility(View.VISIBLE);
        switch (nextStep) {
            case STEP_1_CHECK_PREMIUM: {
                DebugLog.trace(TAG, "checkPremium");
                ResultListener listener = premiumController.wrapCallback(new CheckPremiumCallback(this));
                premiumController.premiumApiLazy.getValue().getPremiumStatus(listener);
                break;
            }
            case STEP_2_INIT_BILLING: {
                DebugLog.trace(TAG, "initBilling");
                BillingHelper.getInstance().init(this, new InitBillingCallback(this));
                break;
            }
            case STEP_3_GET_PRODUCT: {
                DebugLog.trace(TAG, "getProduct");
                productRepository.getProduct("PREMIUM", new GetProductCallback(this));
                break;
            }
            case STEP_4_QUERY_INVENTORY: {
                DebugLog.trace(TAG, "queryInventory mBillingProductItem:" + productItem);
                // Without a product from the previous step no query can be built, so an error
                // message is shown and runNextStep is not called here.
                if (productItem == null) {
                    showMessageKey(R.string.message_error_unknown);
                    break;
                }
                BillingHelper billingHelper = BillingHelper.getInstance();
                String googleProductKey = productItem.getGoogleProductKey();
                QueryInventoryListener listener = new QueryInventoryListener(this);
                // Only the one product's store key is queried.
                ArrayList<String> productKeys = new ArrayList<>();
                productKeys.add(googleProductKey);
                billingHelper.queryInventoryAsync(productKeys, listener);
                break;
            }
            case STEP_5_PURCHASE_STORE: {
                DebugLog.trace(TAG, "purchaseStore mBillingProductItem:" + productItem + ", mPurchase:" + purchase);
                // Both the product and the premium status from earlier steps must be present
                // before a purchase is attempted.
                if (productItem == null || premiumStatus == null) {
                    showMessageKey(R.string.message_error_unknown);
                    break;
                }
                // A purchase already held that renews by itself skips the store flow and goes
                // straight on to the next queued step.
                if (purchase != null && purchase.autoRenewing) {
                    runNextStep();
                    break;
                }
                BillingHelper billingHelper = BillingHelper.getInstance();
                String googleProductKey = productItem.getGoogleProductKey();
                // The payload sent with the purchase is the last login time written as a string.
                String payload = String.valueOf(VideoPrefs.getLastLoginTime());
                PurchaseStoreListener listener = new PurchaseStoreListener(this);
                DebugLog.trace("BillingHelper", "purchase subscription: item:" + googleProductKey + " payload:" + payload);
                // The store purchase flow can only start once billing setup has completed.
                StoreClient storeClient = billingHelper.iabHelper;
                if (storeClient != null && billingHelper.state == BillingHelper.BillingState.INIT_COMPLETED) {
                    billingHelper.purchaseInProgress = true;
                    // Starts a subscription purchase with request code 10001. Its result arrives
                    // in onActivityResult, where BillingHelper gets the first chance to handle it.
                    storeClient.launchPurchaseFlow(this, googleProductKey, "subs", 10001,
                            new PurchaseFinishedListener(billingHelper, listener), payload);
                    break;
                }
                DebugLog.trace("BillingHelper", "purchase error:" + billingHelper.state);
                // When billing is not ready the step's listener is called with a null purchase, so
                // that listener decides what happens next.
                listener.onPurchaseSucceeded(null);
                break;
            }
            case STEP_6_PURCHASE_SERVER: {
                DebugLog.trace(TAG, "purchaseServer mBillingProductItem:" + productItem + ", mPurchase:" + purchase);
                // Server verification needs the store purchase's raw JSON and signature plus the
                // product, so a missing purchase or product shows an error instead.
                if (productItem == null || purchase == null) {
                    showMessageKey(R.string.message_error_unknown);
                    break;
                }
                // The receipt is built from the purchase's raw JSON. The product id is sent as
                // text and the fifth argument is null.
                productRepository.verifyPurchase(
                        CoroutineUtils.buildReceipt(purchase.originalJson),
                        purchase.signature,
                        productItem.getProductKey(),
                        String.valueOf(productItem.getProductId()),
                        null,
                        new PurchaseServerCallback(this));
                break;
            }
            case STEP_7_CANCEL_PREMIUM: {
                DebugLog.trace(TAG, "cancelPremium");
                CancelPremiumCallback callback = new CancelPremiumCallback(this);
                // The analytics event is sent before the cancel request, so it is recorded
                // whatever the request returns.
                AnalyticsUtil.sendEvent("premium_cancel", null);
                ResultListener listener = premiumController.wrapCallback(callback);
                premiumController.premiumApiLazy.getValue().cancelPremium(listener);
                break;
            }
            case STEP_8_ON_CHANGE_PREMIUM: {
                DebugLog.trace(TAG, "onChangePremium");
                ResultListener listener = premiumController.wrapCallback(new ReloadCallback(this));
                premiumController.premiumApiLazy.getValue().onChangePremium(listener);
                break;
            }
            // As the enum stands, every Step has its own case. This branch only ends the flow.
            default: {
                finishFlow();
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DebugLog.trace(TAG, "onActivityResult requestCode:" + requestCode + ", resultCode:" + resultCode);
        // BillingHelper is offered every result first, and only results it does not take are
        // handled here.
        if (!BillingHelper.getInstance().onActivityResult2(requestCode, resultCode, data)) {
            switch (requestCode) {
                // A successful result for request 51 drops all queued steps and starts again from
                // a fresh premium check. Any other outcome for 51 does nothing.
                case 51: {
                    if (resultCode == RESULT_OK) {
                        stepQueue.clear();
                        stepQueue.add(Step.STEP_1_CHECK_PREMIUM);
                        runNextStep();
                    }
                    break;
                }
                default: {
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium_appeal);
        DebugLog.trace(TAG, "onCreate");
        Toolbar toolbar = findViewById(R.id.premium_appeal_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        loadingView = findViewById(R.id.premium_appeal_loading);
        // Both API helpers must exist before runNextStep below, because STEP_1 and STEP_3 call
        // them.
        premiumController = new ApiService(this);
        productRepository = new ProductRepository(this);
        // On recreation the earlier results come back, but the queue below is rebuilt from the
        // start, so the first four steps run again over them.
        if (savedInstanceState != null) {
            premiumStatus = (PremiumStatus) savedInstanceState.getSerializable(KEY_PREMIUM_STATUS);
            productItem = (BillingProductItem) savedInstanceState.getSerializable(KEY_PRODUCT_ITEM);
            purchase = (Purchase2) savedInstanceState.getSerializable(KEY_PURCHASE);
            skuDetails = (SkuDetails2) savedInstanceState.getSerializable(KEY_SKU_DETAILS);
        }

        stepQueue = new LinkedList<>();
        stepQueue.add(Step.STEP_1_CHECK_PREMIUM);
        stepQueue.add(Step.STEP_2_INIT_BILLING);
        stepQueue.add(Step.STEP_3_GET_PRODUCT);
        stepQueue.add(Step.STEP_4_QUERY_INVENTORY);
        // The flow starts before the fragment is found or added, which is why onMemberStateChanged
        // tolerates a null fragment.
        runNextStep();
        onMemberStateChanged();
        // A fragment the framework restored in the container is reused, so a second one is not
        // added.
        contentFragment = findFragmentOfType(R.id.premium_appeal_container, PremiumAppealFragment.class);
        if (contentFragment == null) {
            contentFragment = new PremiumAppealFragment();
            replaceFragment(R.id.premium_appeal_container, contentFragment);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Each result goes in as a Serializable. A null field is stored as null and restored as
        // null in onCreate.
        outState.putSerializable(KEY_PREMIUM_STATUS, premiumStatus);
        outState.putSerializable(KEY_PRODUCT_ITEM, productItem);
        outState.putSerializable(KEY_PURCHASE, purchase);
        outState.putSerializable(KEY_SKU_DETAILS, skuDetails);
    }

    @Override
    public String getScreenName() {
        return "premium_appeal";
    }
}
