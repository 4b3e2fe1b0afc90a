/*
 * Lets the user pick a yell product to send, shows their point balance, and checks each pick
 * against that balance. startYell resets the loaded state and queues three steps in pendingSteps:
 * billing setup, a point fetch with verification, and a yell product fetch. runNextStep pops one
 * step at a time. Each step's callback either calls runNextStep on success or shows an error and
 * calls onStepsDone, which empties the queue, hides loading and calls refreshView. refreshView
 * fills the list only once both the points and the products are present. A product click either
 * offers a charge when points run short, or attaches league and target-user data and passes the
 * item to the listener.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.keyboard;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.LinkedList;
import java.util.List;

import app.legacy.observer.AppContext;
import jp.co.bravolix.openrecviewapp.legacy.ResourceIds;
import jp.co.bravolix.openrecviewapp.legacy.a.BillingManager;
import jp.co.bravolix.openrecviewapp.legacy.b.ApiConfigHolder;
import jp.co.bravolix.openrecviewapp.legacy.b.UserSession;
import jp.co.bravolix.openrecviewapp.legacy.c.DialogUtils2;
import app.imageloader.ImageLoader;
import jp.co.bravolix.openrecviewapp.legacy.util.Logger;
import jp.co.bravolix.openrecviewapp.legacy.c.Navigator;
import jp.co.bravolix.openrecviewapp.legacy.c.NumberFormatter;
import jp.co.bravolix.openrecviewapp.legacy.c.ViewUtils;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.b.BillingApi;
import jp.co.bravolix.openrecviewapp.legacy.network.b.PointApi;
import jp.co.bravolix.openrecviewapp.legacy.network.d.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PointItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.PointListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5Item;
import jp.co.bravolix.openrecviewapp.legacy.network.model.YellItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.YellListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.yell.YellHistoryActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.yell.YellSelectorListView;

/**
 * YellPopup;
 */
public class YellPopupView extends PopupView implements View.OnClickListener {

    private static final String TAG = YellPopupView.class.getSimpleName();

    /**
     * Set true by startYell; nothing in this class sets it back.
     */
    public boolean active;

    private View loadingView;
    private View errorLayout;
    private TextView errorMessage;
    private TextView pointText;

    private View leagueMemberLayout;
    private ImageView leagueMemberIcon;
    private TextView leagueMemberName;

    private YellSelectorListView yellList;

    /**
     * Taken from the first item of the point response; refreshView needs it before it shows the
     * list, and the click handler compares its total against the product price.
     */
    private PointItem myPoint;
    private List<YellItem> yellItems;
    /**
     * The user the yell is aimed at; null hides the league member row and sends no target user id.
     */
    private UserV5Item selectedUser;

    private BillingApi billingApi;
    private PointApi pointApi;

    /**
     * Loading steps run strictly in order; only one request is in flight at a time, because each
     * next step starts from the previous step's callback.
     */
    private LinkedList<Step> pendingSteps;

    private KeyboardCallbacks.PopupCallback keyboardCallback;

    enum Step {
        INIT_BILLING,
        GET_MY_POINT,
        GET_MY_POINT_AND_VERIFICATION,
        GET_YELL_ITEMS
    }

    public YellPopupView(Context context) {
        this(context, null);
    }

    public YellPopupView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YellPopupView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflate(getContext(), ResourceIds.AppLayout.view_yell_popup, this);

        yellList = (YellSelectorListView) findViewById(ResourceIds.AppId.yell_popup_list);
        yellList.setYellItemListener(new YellSelectorListView.YellItemListener() {
            @Override public final void onYellClick(YellItem yellItem, UserV5Item user) {
                // check enough point
                if (myPoint.getTotalPoints() < yellItem.getPoints()) {
                    // Example: a total of 80 points against a 100-point product opens this confirm
                    // dialog; only its charge button acts, and cancel just closes it.
                    DialogUtils2.showConfirm(getActivity(),
                            0, ResourceIds.AppString.message_confirm_no_point, ResourceIds.AppString.charge,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public final void onClick(DialogInterface dialog, int which) {
                                    Navigator.hideKeyboard(getActivity());

                                    // startCharge runs 300 ms after the keyboard hide is
                                    // requested, posted to the looper of the current thread.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public final void run() {
                                            startCharge();
                                        }
                                    }, 300L);
                                }
                            },
                            ResourceIds.AppString.cancel, null,
                            0, null
                    );

                } else {
                    // League check
                    if (keyboardCallback != null) {
                        Movie movie = keyboardCallback.getMovie();

                        // The league key is attached only when the movie allows yells to users;
                        // otherwise the item keeps whatever key it already had.
                        if (movie.isEnabledYellToUser()) {
                            yellItem.setLeagueKey(movie.getLeagueId());
                        }
                    }

                    // With a target user, the item also carries that user's id and icon before it
                    // reaches onYellSelected.
                    if (user != null) {
                        yellItem.setToUserId(user.getId());
                        yellItem.setToUserIcon(user.getIconImageUrl());
                    }

                    if (listener != null) {
                        listener.onYellSelected(yellItem);
                    }
                }
            }
        });

        loadingView = findViewById(ResourceIds.AppId.yell_popup_loading);
        errorLayout = findViewById(ResourceIds.AppId.yell_popup_error_layout);
        errorMessage = (TextView) findViewById(ResourceIds.AppId.yell_popup_error_message);

        pointText = (TextView) findViewById(ResourceIds.AppId.yell_popup_point_text);
        pointText.setOnClickListener(this);

        leagueMemberLayout = findViewById(ResourceIds.AppId.yell_popup_league_member_layout);
        leagueMemberIcon = (ImageView) findViewById(ResourceIds.AppId.yell_popup_league_member_icon);
        leagueMemberName = (TextView) findViewById(ResourceIds.AppId.yell_popup_league_member_name);

        leagueMemberLayout.setVisibility(View.GONE);

        findViewById(ResourceIds.AppId.yell_popup_charge).setOnClickListener(this);
        findViewById(ResourceIds.AppId.yell_popup_error_retry).setOnClickListener(this);
        findViewById(ResourceIds.AppId.yell_popup_league_member_layout).setOnClickListener(this);

        billingApi = new BillingApi(getActivity());
        pointApi = new PointApi(getActivity());
        pendingSteps = new LinkedList<>();

        // Starts with loading and error hidden; refreshView then shows the session balance, while
        // the list stays empty until a startYell run completes.
        setLoading(false);
        showError(null);

        refreshView();
    }

    void setKeyboardPopupCallback(KeyboardCallbacks.PopupCallback callback) {
        keyboardCallback = callback;
    }

    // ================ LOADING & ERROR ==========================

    private void setLoading(boolean isLoading) {
        if (isLoading) {
            loadingView.setVisibility(View.VISIBLE);
            // Hiding the error here means each new step, including a retry, clears the old
            // message.
            showError(null);

        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    private void showError(String errorText) {
        // Null or empty text hides the error layout, which is how callers clear it.
        if (TextUtils.isEmpty(errorText)) {
            errorLayout.setVisibility(GONE);

        } else {
            errorLayout.setVisibility(VISIBLE);
            errorMessage.setText(errorText);
        }
    }

    @Override
    public final void refreshView() {
        // The label sums the session's points and bonus points, not myPoint; e.g. 120 and 30 show
        // the my_point text, " : ", then 150 formatted by NumberFormatter.
        pointText.setText(AppContext.getString(ResourceIds.AppString.my_point) + " : " + NumberFormatter.format(UserSession.getPoints() + UserSession.getBonusPoints()));

        // The list is filled only after both the point step and the product step have succeeded
        // and the product list is non-empty; otherwise the list is left as it is.
        if (myPoint != null && yellItems != null && yellItems.size() > 0) {
            yellList.setItems(yellItems, selectedUser);
        }
    }

    public final void startYell(UserV5Item user) {
        active = true;

        // clear
        myPoint = null;
        // With both reset, refreshView holds back the list until this run's fetches succeed, and
        // while yellItems is null every error goes to the inline layout rather than to a dialog.
        yellItems = null;
        selectedUser = user;

        // queue loading steps
        pendingSteps.clear();
        // GET_MY_POINT is not queued here; the point balance comes from the verification variant.
        pendingSteps.add(Step.INIT_BILLING);
        pendingSteps.add(Step.GET_MY_POINT_AND_VERIFICATION);
        pendingSteps.add(Step.GET_YELL_ITEMS);

        // Starts only the first step; the others follow from its callbacks.
        runNextStep();

        // The list is emptied right after the first step starts, so products from an earlier run
        // are not shown during the reload.
        yellList.setItems(null, null);

        // League
        if (selectedUser != null) {
            leagueMemberLayout.setVisibility(View.VISIBLE);
            ImageLoader.loadIcon(leagueMemberIcon, selectedUser.getIconImageUrl());
            leagueMemberName.setText(selectedUser.getNickname());

        } else {
            leagueMemberLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View target) {
        // Taps that isDoubleClick flags are dropped before any branch runs.
        if (ViewUtils.isDoubleClick(target)) {
            return;
        }

        int viewId = target.getId();

        if (viewId == ResourceIds.AppId.yell_popup_charge) {
            Navigator.hideKeyboard(getActivity());

            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    startCharge();
                }
            }, 300L);

        } else if (viewId == ResourceIds.AppId.yell_popup_error_retry) {
            // Retry restarts the whole queue from billing setup, with the same target user.
            startYell(selectedUser);

        } else if (viewId == ResourceIds.AppId.yell_popup_point_text) {
            Navigator.hideKeyboard(getActivity());

            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    YellHistoryActivity.start(getActivity());
                }
            }, 300L);

        } else if (viewId == ResourceIds.AppId.yell_popup_league_member_layout) {
            if (keyboardCallback != null) {
                // Showing the league member list is left to the callback; without one the tap does
                // nothing.
                keyboardCallback.showLeagueMembers();
            }
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        billingApi.cancel();
        pointApi.cancel();
    }

    // ================ STEP ==========================

    private void onStepsDone() {
        Logger.d(TAG, "done");

        // Clearing here drops the remaining steps when a step fails, so a failure ends the run
        // instead of continuing.
        pendingSteps.clear();
        setLoading(false);
        refreshView();
    }

    private void runNextStep() {
        // poll removes the head of the queue and returns null once it is empty, which is the done
        // signal.
        Step nextStep = pendingSteps.poll();

        if (nextStep == null) {
            // done
            onStepsDone();

        } else {
            Logger.d(TAG, "nextStep: " + nextStep);

            // Loading stays visible until some step ends in onStepsDone; a step whose callback
            // never fires leaves it showing.
            setLoading(true);

            switch (nextStep) {
                case INIT_BILLING:
                    initBilling();
                    break;

                case GET_MY_POINT:
                    getMyPoint();
                    break;

                case GET_MY_POINT_AND_VERIFICATION:
                    getMyPointAndVerification();
                    break;

                case GET_YELL_ITEMS:
                    getYellItems();
                    break;

                default:
                    onStepsDone();
                    break;
            }
        }
    }

    private void initBilling() {
        Logger.d(TAG, "initBilling");

        BillingManager.instance().init(getActivity(), new BillingManager.InitCallback() {
            @Override
            public final void onInitCompleted(boolean isSuccess) {
                Logger.d(TAG, "initBilling.onInitCompleted isSuccess:" + isSuccess);

                if (isSuccess) {
                    runNextStep();

                } else {
                    // The failure text is read from the shared BillingManager instance, and the
                    // rest of the queue is abandoned.
                    String error = BillingManager.instance().errorMessage;
                    Logger.d(TAG, "error: " + error);

                    // When products are already listed, the error goes to a dialog so the list
                    // stays visible; otherwise it fills the inline error layout.
                    if (yellItems != null && yellItems.size() > 0) {
                        DialogUtils2.showMessage(getActivity(), error);
                    } else {
                        showError(error);
                    }

                    onStepsDone();
                }
            }
        });
    }

    private void getMyPoint() {
        Logger.d(TAG, "getMyPoint");

        pointApi.getMyPoint(new ApiCallback<PointListItem>() {
            @Override
            public final void onResponse(PointListItem response) {
                Logger.d(TAG, "getMyPoint onResponse: " + response);

                if (response != null) {
                    // Only the first item of the point list is kept.
                    myPoint = response.getFirstItem();
                    runNextStep();

                } else {
                    String error = AppContext.getString(ResourceIds.AppString.message_error_unknown);

                    Logger.d(TAG, "error: " + error);

                    if (yellItems != null && yellItems.size() > 0) {
                        DialogUtils2.showMessage(getActivity(), error);
                    } else {
                        showError(error);
                    }

                    onStepsDone();
                }
            }

            @Override
            public final void onError(ApiError error) {
                Logger.d(TAG, "getMyPoint onError: " + error);
                String errorString = error.getDisplayMessage();
                Logger.d(TAG, "error: " + errorString);

                if (yellItems != null && yellItems.size() > 0) {
                    DialogUtils2.showMessage(getActivity(), errorString);
                } else {
                    showError(errorString);
                }

                onStepsDone();
            }
        });
    }

    private void getMyPointAndVerification() {
        Logger.d(TAG, "getMyPointAndVerification");

        // Handled exactly like getMyPoint, but through PointApi.getMyPointAndVerification.
        pointApi.getMyPointAndVerification(new ApiCallback<PointListItem>() {
            @Override
            public final void onResponse(PointListItem response) {
                Logger.d(TAG, "getMyPointAndVerification onResponse: " + response);

                if (response != null) {
                    myPoint = response.getFirstItem();
                    runNextStep();

                } else {
                    String error = AppContext.getString(ResourceIds.AppString.message_error_unknown);

                    Logger.d(TAG, "error: " + error);

                    if (yellItems != null && yellItems.size() > 0) {
                        DialogUtils2.showMessage(getActivity(), error);
                    } else {
                        showError(error);
                    }

                    onStepsDone();
                }
            }

            @Override
            public final void onError(ApiError error) {
                Logger.d(TAG, "getMyPointAndVerification onError: " + error);
                String errorString = error.getDisplayMessage();
                Logger.d(TAG, "error: " + errorString);

                if (yellItems != null && yellItems.size() > 0) {
                    DialogUtils2.showMessage(getActivity(), errorString);
                } else {
                    showError(errorString);
                }

                onStepsDone();
            }
        });
    }

    private void getYellItems() {
        Logger.d(TAG, "getYellItems");

        ApiCallback<YellListItem> callback = new ApiCallback<YellListItem>() {
            @Override
            public final void onResponse(YellListItem response) {
                Logger.d(TAG, "getYellItems onResponse: " + response);

                if (response != null) {
                    // Replaces the product list; as the last queued step, its runNextStep reaches
                    // onStepsDone, whose refreshView shows the items if myPoint is set.
                    yellItems = response.getItems();
                    runNextStep();

                } else {
                    String error = AppContext.getString(ResourceIds.AppString.message_error_unknown);

                    Logger.d(TAG, "error: " + error);

                    if (yellItems != null && yellItems.size() > 0) {
                        DialogUtils2.showMessage(getActivity(), error);
                    } else {
                        showError(error);
                    }

                    onStepsDone();
                }
            }

            @Override
            public final void onError(ApiError error) {
                Logger.d(TAG, "getMyPoint onError: " + error);
                String errorString = error.getDisplayMessage();
                Logger.d(TAG, "error: " + errorString);

                if (yellItems != null && yellItems.size() > 0) {
                    DialogUtils2.showMessage(getActivity(), errorString);
                } else {
                    showError(errorString);
                }

                onStepsDone();
            }
        };

        // The request targets the yell-products path under the configured API base URL and is
        // queued on billingApi, with this callback handling both outcomes.
        billingApi.enqueue(billingApi.createRequest(1, ApiConfigHolder.apiBaseUrl + "external/api/v5/yell-products", callback));
    }
}
