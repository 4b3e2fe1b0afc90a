/*
 * Shows a bottom sheet where the user buys points: a list with the current balance, the point
 * products for sale and a block of billing notice links, driven by a queue of steps. resetUI
 * queues three steps (start billing, load balance with verification, load products), and
 * processNextStep takes one step at a time, shows the loading cover and starts that step's work.
 * The balance and product loads call processNextStep again on success, and other steps hand this
 * view to separate callback objects. When the queue runs dry, updateUI rebuilds the rows from the
 * shared fields myPoint, productList and errorItem. showError either shows a message over the list
 * that is already there or swaps the whole list for a single retry row.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.nav.ScreenController;
import app.core.shared.common.feature.billing.notice.BillingNoticeNavigator;
import app.core.shared.common.legacy.ResourceUtil;
import app.legacy.observer.CoroutineUtils;
import app.strings.StringHelper;
import app.billing2.BillingHelper;
import app.billing2.iab.Purchase2;
import app.endpoints.ServiceUrls;
import app.endpoints.VideoPrefs;
import app.api.controller.PointController;
import app.api.controller.ProductRepository;
import app.callback.AsyncCallback;
import app.legacy.navigation.BaseRecyclerView;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.chat.viewholder.CalvoDexNoticeViewHolder;
import app.chat.viewholder.DividerHolder;
import app.chat.viewholder.EmptyHolder;
import app.chat.viewholder.MarginHeightHolder;
import app.chat.viewholder.PointBalanceViewHolder;
import app.points.ledger.PointBalance;
import app.chat.viewholder.TitleHeaderHolder;
import app.ui.video.overlay.AgeCheckCallback;
import app.ui.video.overlay.ConsumeStoreCallback;
import app.ui.video.overlay.InitBillingCallback;
import app.ui.video.overlay.ProductsCallback;
import app.ui.video.overlay.PurchaseServerCallback;
import app.ui.video.overlay.PurchaseStoreCallback;
import app.ui.video.overlay.VideoPlayerDialogListener;
import app.ui.video.overlay.YellChargeClickListener;
import app.ui.widget.states.TouchBlockListener;
import app.account.AnalyticsUtil;
import app.account.DebugLog;
import app.account.ViewUtil;

import org.koin.java.KoinJavaComponent;

import kotlin.Lazy;

import java.util.ArrayList;
import java.util.LinkedList;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BillingProductItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BillingProductListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.BillingPurchaseListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ConsentListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PointListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public class YellChargeView extends BaseRecyclerView implements View.OnClickListener {

    /** The activity the view is shown in, or null when its context belongs to none. */
    public Activity getActivity() {
        android.content.Context context = getContext();
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }
    private static final String TAG = "YellChargeView";

    /**
     * Each row's int view type is the ordinal of one of these values, and bindItem and createItem
     * turn it back with values()[type], so reordering the values changes which holder a row gets.
     */
    public enum ViewType {
        MARGIN,
        HEADER_TITLE,
        MY_POINT,
        CHARGE,
        EMPTY,
        LINK,
        DIVIDER,
    }

    /**
     * Steps still to run, oldest first. processNextStep polls from the front, and updateUI and
     * resetUI clear it.
     */
    public LinkedList<Step> stepQueue;
    public PointController pointController;
    public ProductRepository apiClient;

    /**
     * Null until products are loaded. updateUI only builds the normal list once both this and
     * myPoint are non-null.
     */
    public ArrayList<RowItem> productList;
    public PointBalanceViewHolder.PointBalanceItem myPoint;
    /**
     * When not null, this single row replaces the whole list in updateUI. resetUI clears it.
     */
    public EmptyHolder.EmptyItem errorItem;
    public TitleHeaderHolder.TitleHeaderItem titleItem;
    public CalvoDexNoticeViewHolder.CalvoDexNoticeItem linkItem;
    public DividerHolder.DividerItem dividerItem;

    public View loadingView;

    /**
     * The product being bought and the store purchase. The PURCHASE_STORE, PURCHASE_SERVER and
     * CONSUME_STORE steps read them and treat null as described in processNextStep.
     */
    public BillingProductItem billingProductItem;
    public Purchase2 purchase;

    /**
     * Resolved from Koin only when getValue is first called on the Lazy.
     */
    public final Lazy<ScreenController> dependency = KoinJavaComponent.inject(ScreenController.class);

    public YellChargeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_yell_charge;
    }

    @Override
    public void setUpRecycler() {
        // loadingView is found here, and setLoading dereferences it, so setLoading must not be
        // called before this method has run.
        super.setUpRecycler();
        DebugLog.trace(TAG, "init");
        loadingView = findViewById(R.id.yell_charge_loading);
        loadingView.setOnTouchListener(new TouchBlockListener());
        findViewById(R.id.yell_charge_close).setOnClickListener(this);

        findViewById(R.id.yell_charge_toolbar).setOnTouchListener(new TouchBlockListener());

        // Both clients get whatever getActivity returns, which is null if the view's context has
        // no activity.
        apiClient = new ProductRepository(getActivity());

        pointController = new PointController(getActivity());

        stepQueue = new LinkedList<>();
        // These three rows are made once and reused on every rebuild in updateUI, while the margin
        // rows are made new each time.
        titleItem = new TitleHeaderHolder.TitleHeaderItem(
                YellChargeView.ViewType.HEADER_TITLE.ordinal(), R.string.purchase_points);
        linkItem = new CalvoDexNoticeViewHolder.CalvoDexNoticeItem(
                YellChargeView.ViewType.LINK.ordinal());
        dividerItem = new DividerHolder.DividerItem(YellChargeView.ViewType.DIVIDER.ordinal());

        setLoading(false);
    }

    @Override
    public void bindItem(BaseRowHolder baseViewHolder, int position) {
        RowItem item = adapter.rowItems.get(position);
        // item.viewType is a ViewType ordinal, as set by every RowItem built in this view.
        YellChargeView.ViewType viewType = YellChargeView.ViewType.values()[item.viewType];
        switch (viewType) {
            case HEADER_TITLE:
                TitleHeaderHolder.TitleHeaderItem titleHeaderItem = (TitleHeaderHolder.TitleHeaderItem) item;
                TitleHeaderHolder titleHeaderHolder = (TitleHeaderHolder) baseViewHolder;
                titleHeaderHolder.bind(titleHeaderItem);
                break;
            case MY_POINT:
                PointBalanceViewHolder.PointBalanceItem pointItem = (PointBalanceViewHolder.PointBalanceItem) item;
                PointBalanceViewHolder pointViewHolder = (PointBalanceViewHolder) baseViewHolder;
                pointViewHolder.getBinding().setBalance(new PointBalance(pointItem.getItem().getChargePoints(), pointItem.getItem().getFreePoints()));
                break;
            case CHARGE:
                YellChargeView.ProductViewHolder.ProductRow productItem = (YellChargeView.ProductViewHolder.ProductRow) item;
                YellChargeView.ProductViewHolder productViewHolder = (YellChargeView.ProductViewHolder) baseViewHolder;
                // The product is stored on the price button so that onClick can read it back from
                // the clicked view through R.id.tag_item.
                productViewHolder.priceText.setTag(R.id.tag_item, productItem.product);
                productViewHolder.priceText.setText(productItem.product.getGooglePrice());
                productViewHolder.pointsText.setText(CoroutineUtils.formatCount(productItem.product.getPoint().getTotalPoints()) + ResourceUtil.getString(R.string.point));
                // With free points, for example 100 charged and 20 free, the subtitle reads
                // formatCount(100) followed by " + ", and the second line reads formatCount(20)
                // with the free_points string in parentheses. Without free points, only the
                // charged count is shown and the bonus line is set to empty, so a recycled holder
                // does not keep text left over from an earlier product.
                if (productItem.product.getPoint().getFreePoints() > 0) {
                    productViewHolder.chargeText.setText(CoroutineUtils.formatCount(productItem.product.getPoint().getChargePoints()) + " + ");
                    productViewHolder.bonusText.setText(CoroutineUtils.formatCount(productItem.product.getPoint().getFreePoints()) + "(" + ResourceUtil.getString(R.string.free_points) + ")");
                } else {
                    productViewHolder.chargeText.setText(CoroutineUtils.formatCount(productItem.product.getPoint().getChargePoints()));
                    productViewHolder.bonusText.setText("");
                }
                break;
            // The link and divider rows have nothing to bind; the notice links are wired once in
            // createItem.
            case LINK:
                break;
            case MARGIN:
                MarginHeightHolder.MarginHeightItem marginItem = (MarginHeightHolder.MarginHeightItem) item;
                ((MarginHeightHolder) baseViewHolder).bind(
                        marginItem
                );
                break;
            case DIVIDER:
                break;
            case EMPTY:
                EmptyHolder.EmptyItem errorItem = (EmptyHolder.EmptyItem) item;
                ((EmptyHolder) baseViewHolder).bind(
                        errorItem, null

                );
                break;
            default:
                break;
        }
    }

    @Override
    public BaseRowHolder createItem(ViewGroup viewGroup, int viewType) {

        YellChargeView.ViewType viewType1 = YellChargeView.ViewType.values()[viewType];
        switch (viewType1) {
            case HEADER_TITLE:
                return new TitleHeaderHolder(viewGroup);
            case MY_POINT:
                PointBalanceViewHolder balanceHolder = new PointBalanceViewHolder(viewGroup);
                // The history link gets a click listener that is handed this view.
                balanceHolder.getBinding().setHistoryClickListener(new YellChargeClickListener(this));
                return balanceHolder;
            case CHARGE:
                YellChargeView.ProductViewHolder productViewHolder = new YellChargeView.ProductViewHolder(viewGroup);
                // The price text doubles as the buy button; its clicks reach onClick under the id
                // yell_charge_item_button.
                productViewHolder.priceText.setOnClickListener(this);
                return productViewHolder;
            case MARGIN:
                return new MarginHeightHolder(viewGroup);
            case DIVIDER:
                return new DividerHolder(viewGroup);
            case EMPTY:
                return new EmptyHolder(viewGroup);
            case LINK:
                CalvoDexNoticeViewHolder noticeHolder = new CalvoDexNoticeViewHolder(viewGroup);
                Activity activity = getActivity();
                // With no activity, the holder is returned with no link listeners set, so its
                // links do nothing.
                if (activity != null) {
                    // each link of the notice opens its page through the navigator, in the
                    // layout's order: terms, privacy, commercial transactions, payment services, help
                    BillingNoticeNavigator navigator = new BillingNoticeNavigator(activity,
                            noticeHolder.getPointService().getValue(), noticeHolder.getBillingService().getValue());
                    noticeHolder.getBinding().setFirstClickListener(v -> navigator.openTerms());
                    noticeHolder.getBinding().setSecondClickListener(v -> navigator.openPrivacyPolicy());
                    noticeHolder.getBinding().setThirdClickListener(v -> navigator.openCommercialTransactions());
                    noticeHolder.getBinding().setFourthClickListener(v -> navigator.openPaymentServicesAct());
                    noticeHolder.getBinding().setFifthClickListener(v -> navigator.openHelp());
                }
                return noticeHolder;
            default:
                return null;
        }
    }

    public final void updateUI() {

        DebugLog.trace(TAG, "done");

        // Any steps still queued are dropped, since reaching this point means the flow has
        // finished or failed.
        stepQueue.clear();

        setLoading(false);
        DebugLog.trace(TAG, "updateUI");
        // && binds tighter than ||, so this reads (myPoint and productList both set) or errorItem
        // set. While only one of the two data fields is loaded and there is no error, the rows are
        // left as they are.
        if (myPoint != null && productList != null || errorItem != null) {
            // view model add to adaptar
            adapter.rowItems.clear();
            if (errorItem != null) {
                adapter.rowItems.add(errorItem);
            } else {
                adapter.rowItems.add(myPoint);
                adapter.rowItems.add(new MarginHeightHolder.MarginHeightItem(
                        YellChargeView.ViewType.MARGIN.ordinal(), 16));
                adapter.rowItems.add(dividerItem);
                if (productList.size() > 0) {
                    adapter.rowItems.add(titleItem);
                    adapter.rowItems.addAll(productList);
                }
                adapter.rowItems.add(new MarginHeightHolder.MarginHeightItem(
                        YellChargeView.ViewType.MARGIN.ordinal(), 10));

                adapter.rowItems.add(linkItem);
                adapter.rowItems.add(new MarginHeightHolder.MarginHeightItem(
                        YellChargeView.ViewType.MARGIN.ordinal(), 24));
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final void showError(String error) {
        DebugLog.trace(TAG, "error: " + error);
        // Once the full list is shown and no error row exists, the error only appears as a message
        // and the list stays. In every other case, for example when the balance loaded but the
        // products failed, an error row with a redo button is built, and pressing redo restarts
        // everything through resetUI.
        if (errorItem == null && myPoint != null && productList != null) {
            CoroutineUtils.showErrorMessage(getActivity(), error);
        } else {
            errorItem = new EmptyHolder.EmptyItem(
                    YellChargeView.ViewType.EMPTY.ordinal(),
                    R.drawable.img_404page_100x100_01,
                    error,
                    R.string.redo,
                    new EmptyHolder.OnRedoListener() {
                        @Override
                        public void onAction() {
                            resetUI();
                        }
                    }
            );
        }
        // Always called, so the queue is cleared and the loading cover hidden even when only a
        // message was shown.
        updateUI();
    }

    public final void resetUI() {
        DebugLog.trace(TAG, "initUI");
        // Clearing all three fields makes updateUI show nothing until the balance and products
        // have been loaded again.
        myPoint = null;
        productList = null;
        errorItem = null;

        stepQueue.clear();
        // Billing is started first, then the balance with verification, then the products. Each of
        // these is started only after the one before it moves the queue on.
        stepQueue.add(Step.INIT_BILLING);
        stepQueue.add(Step.GET_MY_POINT_AND_VERIFICATION);
        stepQueue.add(Step.GET_PRODUCTS);

        // The first step is started before the old rows are cleared below.
        processNextStep();

        if (adapter != null) {
            adapter.rowItems.clear();
            adapter.notifyDataSetChanged();
        }
    }

    public final void processNextStep() {
        // poll returns null on an empty queue, and that null is the signal that the flow is done.
        Step nextStep = stepQueue.poll();
        DebugLog.trace(TAG, "---> nextStep: " + nextStep);
        if (nextStep == null) {
            updateUI();
            DebugLog.trace(TAG, "<--- nextStep: null");
            return;
        }

        // The cover stays up until updateUI or showError hides it, or until onClick or a later
        // step changes it.
        setLoading(true);
        switch (nextStep) {
            case GET_MY_POINT_AND_VERIFICATION:
                getMyPointAndVerification();
                break;

            case INIT_BILLING:
                DebugLog.trace(TAG, "initBilling");
                // The billing callback is handed this view; this method returns while billing
                // setup is still under way.
                BillingHelper.getInstance().init(getActivity(), new InitBillingCallback(this));
                break;

            case GET_PRODUCTS:
                getProducts();
                break;

            case PURCHASE_STORE:
                DebugLog.trace(TAG, "purchaseStore mBillingProductItem:" + billingProductItem);
                DebugLog.reset();

                // With no product chosen there is nothing to buy, so the flow ends with an error
                // row or message.
                if (billingProductItem == null) {
                    showError(ResourceUtil.getString(R.string.message_error_unknown));
                    break;
                }

                // Starts the store purchase for the product's store key, passing the last login
                // time as a string, and hands the result to a callback that gets this view.
                BillingHelper.getInstance().purchase(getActivity(), billingProductItem.getGoogleProductKey(),
                        String.valueOf(VideoPrefs.getLastLoginTime()), new PurchaseStoreCallback(this));
                break;
            case PURCHASE_SERVER:
                DebugLog.trace(TAG, "purchaseServer mBillingProductItem:" + billingProductItem + ", mPurchase:" + purchase);
                // The server check needs both the chosen product and the store purchase.
                if (billingProductItem == null || purchase == null) {
                    showError(ResourceUtil.getString(R.string.message_error_unknown));
                    break;
                }
                String orderId = purchase.orderId;
                DebugLog.trace(TAG, "purchaseServer orderId:" + orderId);
                DebugLog.reset();

                // Sends the receipt built from the purchase's original JSON, its signature, the
                // product key and the product id as a string, with null for the fifth argument.
                // The order id is kept only in the callback.
                apiClient.purchaseOnServer(
                        CoroutineUtils.buildReceipt(purchase.originalJson),
                        purchase.signature,
                        billingProductItem.getProductKey(),
                        String.valueOf(billingProductItem.getProductId()), null,
                        new PurchaseServerCallback(this, new BillingPurchaseListItem[0], orderId));
                break;
            case CONSUME_STORE:
                DebugLog.trace(TAG, "consumeStore:" + purchase);
                DebugLog.reset();

                // Without a purchase there is nothing to consume, so this step is skipped and the
                // queue moves on straight away.
                if (purchase == null) {
                    processNextStep();
                    break;
                }

                BillingHelper.getInstance().consumeAsync(purchase, new ConsumeStoreCallback(this));
                break;
            case PURCHASE_SUCCESS_DIALOG:
                DebugLog.trace(TAG, "purchaseSuccessDialog:" + purchase);
                // The queue moves on before the dialog opens, so with an empty queue the list is
                // rebuilt by updateUI while the dialog is showing.
                processNextStep();

                CoroutineUtils.showDialog(getActivity(),
                        R.string.message_notify_purchase_point, new VideoPlayerDialogListener(this));

                // The analytics event is sent only when a product is known, with its id under
                // "product_id".
                if (billingProductItem != null) {
                    int productId = billingProductItem.getProductId();
                    Bundle bundle = new Bundle();
                    bundle.putInt("product_id", productId);
                    AnalyticsUtil.sendEvent("yell_charge_succeed", bundle);
                }
                break;
            case GET_MY_POINT:
                getMyPoint();
                break;
            // Every current Step has its own case, so this branch only matters for values added
            // later.
            default:
                updateUI();
                break;
        }
        DebugLog.trace(TAG, "<--- nextStep: " + nextStep);
    }

    public final void setLoading(boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Loads the balance together with the verification state. A non-null response becomes the
     * balance row from its first item and moves the queue on. A null response or an error ends the
     * flow through showError.
     */
    private void getMyPointAndVerification() {
        DebugLog.trace(TAG, "getMyPointAndVerification");

        pointController.loadBalanceAndVerification(
                new AsyncCallback<PointListItem>(new PointListItem[0]) {
                    @Override
                    public void onSuccess(PointListItem response) {
                        DebugLog.trace(TAG, "getMyPointAndVerification onResponse: " + response);

                        if (response != null) {
                            myPoint = new PointBalanceViewHolder.PointBalanceItem(
                                    YellChargeView.ViewType.MY_POINT.ordinal(),
                                    response.getFirstItem());
                            processNextStep();
                        } else {
                            showError(ResourceUtil.getString(R.string.message_error_unknown));
                        }
                    }

                    @Override
                    public void onError(FenronorErrorException exception) {
                        DebugLog.trace(TAG, "getMyPointAndVerification onError: " + exception);

                        showError(exception.resolveMessage());
                    }
                }
        );

    }

    /**
     * Works the same way as getMyPointAndVerification, but loads only the balance, for the
     * GET_MY_POINT step.
     */
    private void getMyPoint() {
        DebugLog.trace(TAG, "getMyPoint");

        pointController.loadBalance(
                new AsyncCallback<PointListItem>(new PointListItem[0]) {
                    @Override
                    public void onSuccess(PointListItem response) {
                        DebugLog.trace(TAG, "getMyPoint onResponse: " + response);

                        if (response != null) {
                            myPoint = new PointBalanceViewHolder.PointBalanceItem(
                                    YellChargeView.ViewType.MY_POINT.ordinal(),
                                    response.getFirstItem());
                            processNextStep();
                        } else {
                            showError(ResourceUtil.getString(R.string.message_error_unknown));
                        }
                    }

                    @Override
                    public void onError(FenronorErrorException exception) {
                        DebugLog.trace(TAG, "getMyPoint onError: " + exception);

                        showError(exception.resolveMessage());
                    }
                }
        );

    }

    /**
     * Asks the server for products of type "POINT", then asks the store for those product keys.
     * Building productList and moving the queue on are left to ProductsCallback, which gets this
     * view and the server response.
     */
    private void getProducts() {
        DebugLog.trace(TAG, "getProducts");

        apiClient.fetchProducts(
                "POINT",
                new AsyncCallback<BillingProductListItem>(new BillingProductListItem[0]) {
                    @Override
                    public void onSuccess(BillingProductListItem response) {
                        DebugLog.trace(TAG, "getProducts onResponse: " + response);

                        // On a null response neither the store query nor processNextStep is
                        // started from here.
                        if (response != null) {
                            // move on to next

                            BillingHelper.getInstance().queryInventoryAsync(response.getProductKeys(),
                                    new ProductsCallback(YellChargeView.this, response));

                        }
                    }

                    @Override
                    public void onError(FenronorErrorException exception) {
                        DebugLog.trace(TAG, "getProducts onError: " + exception);

                        showError(exception.resolveMessage());
                    }
                }
        );

    }

    @Override
    public void onClick(View v) {
        // Clicks that come too fast are ignored, so a double tap cannot start two purchases.
        if (ViewUtil.isRapidClick(v))
            return;

        int id = v.getId();

        if (id == R.id.yell_charge_close) {
            Activity activity = getActivity();
            if (activity != null) {
                // Inside the video player the sheet is closed through its static helper; in any
                // other activity the close button acts like back.
                if (activity instanceof VideoPlayerActivity) {
                    VideoPlayerActivity.closeYellCharge(getActivity());
                } else {
                    activity.onBackPressed();
                }
            }

        } else if (id == R.id.yell_charge_item_button) {
            // The product comes from the tag set in bindItem. A view with no such tag yields null,
            // and nothing happens.
            final BillingProductItem product = ViewUtil.getViewTag(v, R.id.tag_item, BillingProductItem.class);
            if (product != null) {
                DebugLog.trace(TAG, "checkAgeVerification");
                // The consent check runs before any purchase; AgeCheckCallback receives this view
                // and the chosen product to carry on from there.
                setLoading(true);

                AgeCheckCallback ageCheckCallback = new AgeCheckCallback(this, new ConsentListItem[0], product);
                apiClient.addRequest(apiClient.createRequest(1,
                        ServiceUrls.API_BASE_URL + "api/v5/users/me/billing/consent", ageCheckCallback));
            }
        }
    }

    /**
     * Holds the four text views of one product row, found once at creation so bindItem does not
     * look them up again.
     */
    public static class ProductViewHolder extends BaseRowHolder {
        public TextView priceText;
        public TextView pointsText;
        public TextView chargeText;
        public TextView bonusText;

        public ProductViewHolder(ViewGroup viewGroup) {
            super(LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.row_yell_charge_item, viewGroup, false));

            ImageView backgroundImageView = (ImageView) itemView.findViewById(R.id.yell_charge_item_background);
            ImageView iconImageView = (ImageView) itemView.findViewById(R.id.yell_charge_item_icon);

            priceText = (TextView) itemView.findViewById(R.id.yell_charge_item_button);
            pointsText = (TextView) itemView.findViewById(R.id.yell_charge_item_text);
            chargeText = (TextView) itemView.findViewById(R.id.yell_charge_item_subtext_1);
            bonusText = (TextView) itemView.findViewById(R.id.yell_charge_item_subtext_2);
        }


        /**
         * A list row for one product, with the CHARGE ordinal as its view type when built for this
         * list.
         */
        public static class ProductRow extends RowItem {
            public BillingProductItem product;

            public ProductRow(int viewType, BillingProductItem product) {
                super(viewType);
                this.product = product;
            }
        }
    }

    /**
     * Units of work for processNextStep. Only the first four have their work started from methods
     * in this view, and resetUI queues three of them.
     */
    public enum Step {
        INIT_BILLING,
        GET_MY_POINT,
        GET_MY_POINT_AND_VERIFICATION,
        GET_PRODUCTS,
        PURCHASE_STORE,
        PURCHASE_SERVER,
        CONSUME_STORE,
        PURCHASE_SUCCESS_DIALOG,
    }
}
