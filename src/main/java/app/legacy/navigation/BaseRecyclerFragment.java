/*
 * Provides a base fragment that shows a vertical list inside a pull-to-refresh layout with a
 * full-size loading overlay, plus reusable row holders and data items for spacer, footer, sort
 * spinner and user rows. onCreateView builds the views and creates the adapter with this fragment,
 * which implements RowListener by forwarding createRowHolder and bindRowHolder to the subclass's
 * abstract createViewHolder and bindViewHolder. Errors passed to showError or showErrorMessage set
 * a title on the alert callbacks and then remove the overlay. The shared scrollable flag is read
 * by the layout manager on every scroll check, so onHiddenChanged can stop scrolling while the
 * fragment is hidden. UserHolder binds a user or v5 user item to a row and tags its views with
 * that item, and its static click helpers read those tags back to open details or change follow
 * state.
 */
package app.legacy.navigation;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.AppExtensionsKt;
import app.ui.alert.AlertCallbacks;
import app.legacy.observer.AppContext;
import app.legacy.observer.CoroutineUtils;
import app.account.DebugLog;
import app.account.DisplayUtil;
import app.account.ImageUtil;
import app.account.ViewUtil;
import app.endpoints.VideoPrefs;
import app.ui.widget.states.LoadingView;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowAdapter;
import app.list.rows.RowAnimator;
import app.list.rows.RowItem;
import app.list.rows.RowListener;
import app.network.cache.FollowRegistry;
import app.callback.AsyncCallback;
import app.api.controller.AdapterRefreshListener;
import app.api.controller.FollowController;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.FollowListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserV5Item;
import jp.co.bravolix.openrecviewapp.legacy.ui.user.UserDetailActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.widget.FixRecyclerView;

/** Base class for fragments displaying a list of items. */
public abstract class BaseRecyclerFragment extends BaseFragment implements RowListener {

    /**
     * Assigned in onCreateView and null before it, which is why scrollToTop checks it. Its
     * setEnabledScroll is kept in step with the scrollable flag by onHiddenChanged.
     */
    public FixRecyclerView recyclerView;
    /** Adapter for RecyclerView. */
    public RowAdapter adapter;
    /**
     * Assigned in onCreateView. hideRefresh and setRefreshEnabled check it for null, so they can
     * be called before the view exists.
     */
    public SwipeRefreshLayout swipeRefresh;
    /** Layout for content. */
    public ViewGroup contentLayout;
    /**
     * Non-null only while the overlay is attached. removeLoadingView sets it back to null, and
     * finishLoading uses that null as its "already gone" test.
     */
    public LoadingView loadingView;
    /** True if RecyclerView is currently being touched. */
    public boolean touching;

    /** Whether the layout manager allows vertical scrolling. */
    public boolean scrollable;
    /**
     * onHiddenChanged ANDs this with the visibility state, so a subclass that sets it to false
     * keeps scrolling off even when the fragment is shown again.
     */
    public boolean scrollEnabledByDefault;
    /** Set once the initial loading view has been shown. */
    public boolean dataRequested;
    /** True between onStop and the next onStart; timers of the list stop while it is set. */
    public boolean stopped;

    @Override
    public void onStart() {
        super.onStart();
        // Cleared on every start, so the flag is true only from onStop until the next onStart.
        stopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    /** Called when the list's scroll state changes. */
    public void onListScrollStateChanged() {}

    /** Detected moving on touch. */
    public void onTouchMoved() {}

    /**
     * Subclass hook that fills a holder for the adapter position; bindRowHolder reaches it and
     * always reports success.
     */
    public abstract void bindViewHolder(BaseRowHolder holder, int position);

    /**
     * Subclass hook that builds a holder for a view type; createRowHolder forwards to it without
     * changing anything.
     */
    public abstract BaseRowHolder createViewHolder(ViewGroup parent, int viewType);

    @Override
    public boolean bindRowHolder(final BaseRowHolder holder, final int position) {
        bindViewHolder(holder, position);
        // Always returns true, whatever the subclass did in bindViewHolder.
        return true;
    }

    /**
     * Only read by onRefresh, and only when shouldReloadOnRefresh returns true. Returning false
     * there leaves the refresh spinner running for the subclass to stop later.
     */
    public boolean canRefresh() {
        return true;
    }

    public void hideRefresh() {
        // Null check lets this run before onCreateView or after the view is gone.
        if (this.swipeRefresh != null) {
            this.swipeRefresh.setRefreshing(false);
        }
    }

    /** Stops and removes the loading view. */
    public void removeLoadingView() {
        if (this.loadingView != null) {
            this.loadingView.hideLoading();
            // The parent is read from the overlay itself rather than assumed to be contentLayout,
            // and is null when the overlay is already detached, in which case only the reference
            // is dropped.
            ViewGroup parent = (ViewGroup) this.loadingView.getParent();
            if (parent != null) {
                parent.removeView(this.loadingView);
            }
            // Clearing the reference turns later finishLoading calls into no-ops until showLoading
            // installs a new overlay.
            this.loadingView = null;
        }
    }

    /** Enables or disables pull-to-refresh. */
    public void setRefreshEnabled(boolean enabled) {
        if (this.swipeRefresh != null) {
            this.swipeRefresh.setEnabled(enabled);
        }
    }

    /** Whether or not swipe is enabled. */
    public boolean isSwipeEnabled() {
        // Read once in onCreateView; a subclass returning false starts with pull-to-refresh
        // disabled.
        return true;
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_base_recycler, container, false);

        contentLayout = (ViewGroup) view.findViewById(R.id.base_recycler_content_layout);

        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout);
        AppExtensionsKt.setProgressColor(swipeRefresh, true);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                // When reloading on refresh is requested, only the spinner is stopped; otherwise
                // the spinner is stopped and the alert callbacks are told to close.
                if (shouldReloadOnRefresh()) {
                    if (canRefresh()) {
                        hideRefresh();
                    }
                    return;
                }
                hideRefresh();
                // Callbacks may be absent, in which case the swipe only stops the spinner.
                AlertCallbacks callbacks = getAlertCallbacks();
                if (callbacks != null) {
                    callbacks.onClose();
                }
            }
        });

        // The adapter is created with this fragment, so row creation and binding go through
        // createRowHolder and bindRowHolder below.
        adapter = new RowAdapter(this);
        recyclerView = view.findViewById(R.id.recycler);
        scrollable = true;
        scrollEnabledByDefault = true;
        // canScrollVertically returns the scrollable field on each call, so changing that field
        // takes effect on the next scroll without replacing the layout manager. The manager is
        // built with the application-wide context from AppContext.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AppContext.context) {
            @Override
            public boolean canScrollVertically() {
                return scrollable;
            }
        };
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Declares that adapter changes do not change the RecyclerView's own size, so item updates
        // need not re-measure it.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);
        // Every scroll-state change is forwarded to onListScrollStateChanged without newState;
        // subclasses that need the state must read it from the list.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                onListScrollStateChanged();
            }
        });
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Masking with 0xff keeps only the action code, as MotionEvent.ACTION_MASK does. 0
                // is ACTION_DOWN, 1 ACTION_UP, 2 ACTION_MOVE and 3 ACTION_CANCEL, so touching is
                // true from down through move and false after up or cancel. Every branch returns
                // false, so the RecyclerView still receives the event for scrolling and clicks.
                switch (event.getActionMasked() & 0xff) {
                    case 0:
                        touching = true;
                        return false;
                    case 1:
                    case 3:
                        touching = false;
                        return false;
                    case 2:
                        touching = true;
                        onTouchMoved();
                        return false;
                    default:
                        return false;
                }
            }
        });
        recyclerView.setItemAnimator(new RowAnimator());
        // Applies the isSwipeEnabled hook once the refresh layout exists.
        swipeRefresh.setEnabled(isSwipeEnabled());
        // dataRequested lives on the fragment instance and survives when the view is rebuilt, so
        // the overlay is shown only on the first onCreateView and not when a retained fragment
        // recreates its view.
        if (!dataRequested) {
            dataRequested = true;
            showLoading();
        }
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Example: with scrollEnabledByDefault true, hiding gives false and showing gives true;
        // with scrollEnabledByDefault false the result is false either way. Requires onCreateView
        // to have run, since recyclerView is used without a null check.
        boolean enabled = scrollEnabledByDefault && !hidden;
        recyclerView.setEnabledScroll(enabled);
        // Both the list view's own flag and the layout manager's flag are set, so a drag is
        // blocked at both levels.
        scrollable = enabled;
        if (!hidden) {
            // Becoming visible removes the loading overlay even if no data has arrived yet.
            dismissLoading();
        }
    }

    /**
     * Shows the message as the alert title when callbacks exist, then removes the overlay in every
     * case.
     */
    public void showErrorMessage(String message) {
        AlertCallbacks callbacks = getAlertCallbacks();
        if (callbacks != null) {
            callbacks.onTitleChanged(message);
        }
        finishLoading();
    }

    /** Whether or not data is to be refreshed on swipe of SwipeRefreshLayout. */
    public boolean shouldReloadOnRefresh() {
        // Default false makes a swipe only stop the spinner and close the alert callbacks, as
        // handled in onRefresh.
        return false;
    }

    /** Shows loading view. */
    public void showLoading() {
        // Needs onCreateView to have run, since contentLayout is used without a null check. Each
        // call adds a new overlay and stores it in the field.
        ViewGroup contentLayout = this.contentLayout;
        LoadingView loadingView = new LoadingView(contentLayout.getContext());
        // -1 is MATCH_PARENT for both width and height, so the overlay covers the whole content
        // layout.
        contentLayout.addView(loadingView, new ViewGroup.LayoutParams(-1, -1));
        this.loadingView = loadingView;
        loadingView.setDuration(300);
        this.loadingView.showLoading();
    }

    /** Dismisses the loading view if it is still shown. */
    public void finishLoading() {
        // Does nothing when no overlay is present, so repeated error reports are harmless here.
        if (this.loadingView != null) {
            dismissLoading();
        }
    }

    /**
     * Override point shared by finishLoading and onHiddenChanged; the base version just removes
     * the overlay.
     */
    public void dismissLoading() {
        removeLoadingView();
    }

    /**
     * A failed page load: shown like any other error.
     */
    public void onLoadError(FenronorErrorException error) {
        // A failed page load is handled exactly like any other error by showError.
        showError(error);
    }

    /**
     * Uses the message resolved from the error as the alert title when callbacks exist, then
     * removes the overlay whether or not callbacks were present.
     */
    public void showError(FenronorErrorException error) {
        AlertCallbacks callbacks = getAlertCallbacks();
        if (callbacks != null) {
            callbacks.onTitleChanged(error.resolveMessage());
        }
        finishLoading();
    }

    @Override
    public BaseRowHolder createRowHolder(ViewGroup parent, int viewType) {
        return createViewHolder(parent, viewType);
    }

    /** Scroll to the top. */
    public void scrollToTop() {
        // Before onCreateView or after the view is gone, only a log line is written and nothing
        // scrolls.
        if (recyclerView == null) {
            DebugLog.logFile("BaseRecyclerFragment", "smoothScrollToTop recyclerView null");
        } else if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition() > 5) {
            recyclerView.scrollToPosition(5);
            recyclerView.smoothScrollToPosition(0);
        } else {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    public final boolean hasMoreScrollDistance() {
        // Remaining pixels below the viewport are range minus extent minus offset. Example: range
        // 12000, extent 2000, offset 3000 gives 7000, which is over 5000, so the result is true.
        return recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent() - recyclerView.computeVerticalScrollOffset() > 5000L;
    }

    /** Scroll to the end. */
    public void scrollToBottom(int delay) {
        // Last index, clamped so an empty list gives 0 instead of -1: size 0 gives max(-1, 0) = 0,
        // size 10 gives 9.
        int position = Math.max(adapter.items.size() - 1, 0);
        // A delay of zero or less scrolls at once: an instant jump when more than 5000 pixels
        // remain, otherwise an animated scroll.
        if (delay <= 0) {
            if (hasMoreScrollDistance()) {
                recyclerView.scrollToPosition(position);
                return;
            } else {
                recyclerView.smoothScrollToPosition(position);
                return;
            }
        }
        // The position is fixed now, not when the runnable fires, so rows added during the delay
        // are not included. The no-argument Handler uses the calling thread's Looper, so this must
        // run on a thread that has one, such as the main thread.
        new Handler().postDelayed(new ScrollRunnable(this, position), (long) delay);
    }

    /** Adds a data item. */
    public void addItem(RowItem rowItem) {
        // A null adapter, before onCreateView, makes every item method below return without
        // effect.
        RowAdapter adapter2 = this.adapter;
        if (adapter2 == null) {
            return;
        }
        if (rowItem != null) {
            // The count read before adding is used as the inserted row's position.
            int itemCount = adapter2.getItemCount();
            this.adapter.items.add(rowItem);
            this.adapter.notifyItemInserted(itemCount);
        }
    }

    /** Notifies the adapter that a data item changed. */
    public void updateItem(RowItem rowItem) {
        RowAdapter adapter2 = this.adapter;
        if (adapter2 == null) {
            return;
        }
        // A null item gives -1 and is skipped; indexOf matches by equals and returns the first
        // match.
        int indexOf = rowItem != null ? adapter2.items.indexOf(rowItem) : -1;
        if (indexOf >= 0) {
            // RecyclerView throws IllegalStateException when notified during layout or scroll;
            // that exception is swallowed here, so the row is simply not refreshed.
            try {
                this.adapter.notifyItemChanged(indexOf);
            } catch (IllegalStateException ex) {
            }
        }
    }

    /** Updates adapter. */
    public void notifyAdapterChanged() {
        RowAdapter adapter2 = this.adapter;
        if (adapter2 == null) {
            return;
        }
        adapter2.notifyDataSetChanged();
    }

    /** Removes from data items. */
    public void removeItem(RowItem rowItem) {
        RowAdapter adapter2 = this.adapter;
        if (adapter2 == null) {
            return;
        }
        // The index is taken before removal so the notification names the row's old position;
        // remove(Object) drops the same first equal element that indexOf found.
        int indexOf = adapter2.items.indexOf(rowItem);
        if (indexOf >= 0) {
            this.adapter.items.remove(rowItem);
            this.adapter.notifyItemRemoved(indexOf);
        }
    }

    /**
     * Row item carrying only a view type, with no data of its own.
     */
    public static class LoadingItem extends RowItem {

        public LoadingItem(int viewType) {
            super(viewType);
        }
    }

    /** RowHolder for space. */
    public static class SpaceHolder extends BaseRowHolder {

        public SpaceHolder(View itemView) {
            super(itemView);
        }

        /**
         * The height in dp is converted to pixels, and -1 makes the spacer as wide as its parent.
         */
        public static SpaceHolder createSpace(ViewGroup parent, float heightDp) {
            View itemView = StringHelper.inflateView(parent, R.layout.row_space, parent, false);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(-1, DisplayUtil.dpToPx(heightDp)));
            return new SpaceHolder(itemView);
        }
    }

    /** RowHolder for app version. */
    public static class FooterHolder extends BaseRowHolder {
        /**
         * Looked up once in the constructor; text is set by whoever binds the footer.
         */
        public TextView versionTitle;
        public TextView versionText;

        public FooterHolder(ViewGroup parent) {
            super(StringHelper.inflateView(parent, R.layout.row_footer_version_text, parent, false));
            this.versionTitle = (TextView) itemView.findViewById(R.id.footer_version_title);
            this.versionText = (TextView) itemView.findViewById(R.id.footer_version_text);
        }
    }

    /** RowHolder for Live/Movie SortSpinner. */
    public static class MovieSortHolder extends BaseRowHolder {

        /**
         * View type constant 0 used for the sort row.
         */
        public static final int VIEW_TYPE_SORT = 0;
        public SortItem sortItem;
        public Spinner sortSpinner;

        public MovieSortHolder(View itemView) {
            super(itemView);
            sortSpinner = (Spinner) itemView.findViewById(R.id.movie_sort_spinner);
        }
    }

    /** Data item for sort spinner. */
    public static class SortItem extends RowItem {

        /**
         * The display array and the value array are held as passed, with no length check between
         * them.
         */
        public String[] items;
        public String[] values;
        /**
         * Index of the chosen entry, starting at 0 for the first one.
         */
        public int selected;

        public SortItem(int viewType, String[] items, String[] values) {
            super(viewType);
            this.items = items;
            this.values = values;
            this.selected = 0;
        }
    }

    /** RowHolder for User item. */
    public static class UserHolder extends BaseRowHolder {
        /**
         * All child views are looked up once in the constructor, so bind only updates them.
         */
        public ImageView userIcon;
        public TextView userName;
        public View officialMark;
        public View liveMark;
        public View updateLayout;
        public View stateLayout;
        public TextView updateDate;
        public TextView stateTitle;
        public ImageView stateIcon;
        public TextView stateCount;
        public View favoriteView;
        public TextView followButton;
        public View unfollowButton;
        public ImageView followNotified;

        public UserHolder(ViewGroup parent) {
            super(StringHelper.inflateView(parent, R.layout.row_user, parent, false));
            this.userIcon = (ImageView) itemView.findViewById(R.id.user_image_user_icon);
            this.userName = (TextView) itemView.findViewById(R.id.user_text_name);
            this.officialMark = itemView.findViewById(R.id.user_image_official);
            this.liveMark = itemView.findViewById(R.id.user_image_live_mark);
            this.updateLayout = itemView.findViewById(R.id.user_layout_update);
            this.stateLayout = itemView.findViewById(R.id.user_layout_state);
            this.updateDate = (TextView) itemView.findViewById(R.id.user_text_update_date);
            this.stateTitle = (TextView) itemView.findViewById(R.id.user_text_state_title);
            this.stateIcon = (ImageView) itemView.findViewById(R.id.user_image_state_icon);
            this.stateCount = (TextView) itemView.findViewById(R.id.user_text_state_count);
            this.favoriteView = itemView.findViewById(R.id.user_favorite);
            this.followButton = (TextView) itemView.findViewById(R.id.user_follow);
            this.unfollowButton = itemView.findViewById(R.id.user_unfollow);
            this.followNotified = (ImageView) itemView.findViewById(R.id.user_follow_notified);
        }

        /** Opens the user detail screen for the user tagged on the clicked view. */
        public static void openUserDetail(View clickedView, Activity activity) {
            // Both tags are set on the row's itemView by bind; a null icon view only means no
            // shared-element transition.
            View userIconView = ViewUtil.getViewTag(clickedView, R.id.tag_user_icon_view, View.class);
            UserItem item = ViewUtil.getViewTag(clickedView, R.id.tag_item, UserItem.class);
            // A UserItem tag comes first: its User is used, or else one converted from its v5
            // data.
            if (item != null) {
                User user = item.user;
                if (user == null) {
                    UserV5Item userV5 = item.userV5;
                    if (userV5 != null) {
                        user = userV5.toUser();
                    } else {
                        user = null;
                    }
                }
                // tabSelect is 1 when VideoPrefs.hasBitrate is false for the user's id, and 0 when
                // it is true or when no user could be resolved.
                int tabSelect = user != null ? !VideoPrefs.hasBitrate(user.getUserId()) ? 1 : 0 : 0;
                if (activity != null && user != null) {
                    Intent intent = new Intent(activity, UserDetailActivity.class);
                    intent.putExtra("extra_user", user);
                    intent.putExtra("extra_tab_select", tabSelect);
                    intent.putExtra("extra_disabled_team", false);
                    ActivityOptionsCompat options;
                    // The shared-element animation pairs the tagged icon view with the shared
                    // transition name, and the extra tells the detail screen that a transition is
                    // in use.
                    if (userIconView != null) {
                        String string = activity.getString(R.string.share_element_icon);
                        options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, new Pair<>(userIconView, string));
                        intent.putExtra("extra_share_transition", true);
                    } else {
                        options = null;
                    }
                    // Without an icon view, options is null and the activity starts with a null
                    // options bundle.
                    activity.startActivity(intent, options != null ? options.toBundle() : null);
                } else {
                    // Reached when either the activity or the resolved user is null, even though
                    // the message names only the activity.
                    DebugLog.logFile(UserDetailActivity.TAG, "start error - activity is null!");
                }
            } else {
                // Second fallback: a bare User stored under the user tag, handled the same way as
                // above.
                User user = ViewUtil.getViewTag(clickedView, R.id.tag_user, User.class);
                if (user != null) {
                    int tabSelect = !VideoPrefs.hasBitrate(user.getUserId()) ? 1 : 0;
                    if (activity != null) {
                        Intent intent = new Intent(activity, UserDetailActivity.class);
                        intent.putExtra("extra_user", user);
                        intent.putExtra("extra_tab_select", tabSelect);
                        intent.putExtra("extra_disabled_team", false);
                        ActivityOptionsCompat options;
                        if (userIconView != null) {
                            String string = activity.getString(R.string.share_element_icon);
                            options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, new Pair<>(userIconView, string));
                            intent.putExtra("extra_share_transition", true);
                        } else {
                            options = null;
                        }
                        activity.startActivity(intent, options != null ? options.toBundle() : null);
                    } else {
                        DebugLog.logFile(UserDetailActivity.TAG, "start error - activity is null!");
                    }
                } else {
                    // Last fallback: a v5 user tag converted with toUser; if none of the three
                    // tags is present, nothing happens.
                    UserV5Item userV5 = ViewUtil.getViewTag(clickedView, R.id.tag_user_v5, UserV5Item.class);
                    if (userV5 != null) {
                        User convertedUser = userV5.toUser();
                        int tabSelect = convertedUser != null ? !VideoPrefs.hasBitrate(convertedUser.getUserId()) ? 1 : 0 : 0;
                        if (activity != null && convertedUser != null) {
                            Intent intent = new Intent(activity, UserDetailActivity.class);
                            intent.putExtra("extra_user", convertedUser);
                            intent.putExtra("extra_tab_select", tabSelect);
                            intent.putExtra("extra_disabled_team", false);
                            ActivityOptionsCompat options;
                            if (userIconView != null) {
                                String string = activity.getString(R.string.share_element_icon);
                                options = ActivityOptionsCompat.makeSceneTransitionAnimation(activity, new Pair<>(userIconView, string));
                                intent.putExtra("extra_share_transition", true);
                            } else {
                                options = null;
                            }
                            activity.startActivity(intent, options != null ? options.toBundle() : null);
                        } else {
                            DebugLog.logFile(UserDetailActivity.TAG, "start error - activity is null!");
                        }
                    }
                }
            }
        }

        public static void toggleFollow(View clickedView, Activity activity, RowAdapter adapter, FollowController.FollowListener listener) {
            // When VideoPrefs.isAutoPlayEnabled is false, this asks for login through
            // CoroutineUtils and does nothing else.
            if (!VideoPrefs.isAutoPlayEnabled()) {
                CoroutineUtils.requireLogin(activity);
                return;
            }
            UserItem item = ViewUtil.getViewTag(clickedView, R.id.tag_item, UserItem.class);
            // Only item.user is used, so rows built from v5 data alone do nothing here.
            if (item != null && item.user != null) {
                FollowController controller = new FollowController(activity);
                // A followed user gets an unfollow dialog; otherwise the follow happens at once. A
                // null listener is replaced by an AdapterRefreshListener built from the controller
                // and adapter.
                if (item.user.isFollow()) {
                    if (listener == null) {
                        controller.showUnfollowDialog(item.user, new AdapterRefreshListener(controller, adapter)).show();
                    } else {
                        controller.showUnfollowDialog(item.user, listener).show();
                    }
                } else if (listener != null) {
                    controller.follow(item.user, listener);
                } else {
                    controller.follow(item.user, new AdapterRefreshListener(controller, adapter));
                }
            }
        }

        public static void followFromList(View clickedView, final Activity activity, final RowAdapter adapter, AsyncCallback<FollowListItem> callback) {
            // Same login gate as toggleFollow.
            if (!VideoPrefs.isAutoPlayEnabled()) {
                CoroutineUtils.requireLogin(activity);
                return;
            }
            UserItem item = ViewUtil.getViewTag(clickedView, R.id.tag_item, UserItem.class);
            if (item != null && item.user != null) {
                // Sends the opposite of item.followed, so each tap flips the setting. Without a
                // caller callback, a default one refreshes the whole adapter on success and
                // reports errors through the activity.
                new FollowController(activity).updateNotification(item.user, !item.followed, callback == null ? new AsyncCallback<FollowListItem>(new FollowListItem[0]) {

                    @Override
                    public void onSuccess(FollowListItem result) {
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(FenronorErrorException e) {
                        // Errors are shown only when the activity is a LegacyBaseActivity; in any
                        // other case they are dropped.
                        if (activity instanceof LegacyBaseActivity) {
                            ((LegacyBaseActivity) activity).showError(e);
                        }
                    }
                } : callback);
            }
        }

        public void bind(UserItem userItem) {
            String iconUrl;
            String userName2;
            String updateAt;
            long followers;
            boolean official;
            int liveViews;
            long movies;
            String userKey;
            boolean live;
            boolean isMine;
            boolean isFollow;
            // Values come from the User when present, else from the v5 item, else fixed defaults,
            // and the views below are filled from these locals alone.
            User user = userItem.user;
            if (user != null) {
                iconUrl = user.getUserIcon();
                userName2 = userItem.user.getUserName();
                official = userItem.user.isOfficial();
                live = userItem.user.isLive();
                isMine = userItem.user.isMe();
                isFollow = userItem.user.isFollow();
                followers = userItem.user.getFollowers();
                liveViews = userItem.user.getLiveViews();
                updateAt = userItem.user.getUpdateAt();
                movies = userItem.user.getMovies();
                userKey = userItem.user.getUserKey();
            } else {
                // v5 data has no live state, view count, movie count, key, update time or follow
                // state, so those take fixed defaults; isMine is VideoPrefs.hasBitrate of the v5
                // user id.
                UserV5Item userV5Item = userItem.userV5;
                if (userV5Item != null) {
                    iconUrl = userV5Item.getIconImageUrl();
                    userName2 = userItem.userV5.getNickname();
                    official = userItem.userV5.isOfficial();
                    isMine = VideoPrefs.hasBitrate(userItem.userV5.getRecxuserId());
                    followers = userItem.userV5.getFollowers();
                    liveViews = 0;
                    movies = 0;
                    userKey = null;
                    updateAt = null;
                    isFollow = false;
                    live = false;
                } else {
                    // With neither source, all values are empty or false, and the row shows no
                    // name, icon or marks.
                    updateAt = null;
                    userName2 = null;
                    followers = 0;
                    iconUrl = null;
                    movies = 0;
                    userKey = null;
                    live = false;
                    isMine = false;
                    isFollow = false;
                    liveViews = 0;
                    official = false;
                }
            }
            ImageUtil.loadChannelIcon(this.userIcon, iconUrl);
            this.userName.setText(userName2);
            // These tags are what openUserDetail, toggleFollow and followFromList read back on
            // click, so they must be set on every bind of a recycled holder.
            this.itemView.setTag(R.id.tag_item, userItem);
            this.itemView.setTag(R.id.tag_user_icon_view, this.userIcon);
            // 0 is View.VISIBLE and 8 is View.GONE throughout this method.
            this.officialMark.setVisibility(official ? 0 : 8);
            this.liveMark.setVisibility(live ? 0 : 8);
            this.followButton.setTag(R.id.tag_item, userItem);
            this.unfollowButton.setTag(R.id.tag_item, userItem);
            this.followNotified.setTag(R.id.tag_item, userItem);
            // Shown only for another user's row whose item has favoriteEnabled false. The
            // two-argument constructors set it true, so their rows hide it; the five-argument one
            // sets it false.
            this.favoriteView.setVisibility(!isMine && !userItem.favoriteEnabled ? 0 : 8);
            // The follow controls are only reset when favoriteView is visible; otherwise they keep
            // whatever state they had before.
            if (ViewUtil.isVisible(this.favoriteView)) {
                // Default state: only the follow button shows, and the branches below change it.
                this.followButton.setVisibility(0);
                this.unfollowButton.setVisibility(8);
                this.followNotified.setVisibility(8);
                if (userItem.showFollowButton) {
                    if (isFollow) {
                        // An entry in FollowRegistry for this user overrides the item's followed
                        // value with the registry's follow flag.
                        if (FollowRegistry.getInstance().findUser(userItem.user) != null) {
                            userItem.followed = FollowRegistry.getInstance().findUser(userItem.user).follow;
                        }
                        this.followButton.setVisibility(8);
                        this.unfollowButton.setVisibility(0);
                        this.followNotified.setVisibility(0);
                        // Image level is 1 when followed is false and 0 when true, and the icon is
                        // dimmed to 30% opacity when followed is false.
                        this.followNotified.setImageLevel(!userItem.followed ? 1 : 0);
                        this.followNotified.setAlpha(userItem.followed ? 1.0f : 0.3f);
                    } else {
                        this.followButton.setBackgroundResource(R.drawable.rounded_conner_accent_button);
                        this.followButton.setBackgroundTintList(null);
                        this.followButton.setText(R.string.follow);
                    }
                } else if (isFollow) {
                    this.followButton.setBackgroundResource(R.drawable.bu_list_follow_on_01);
                    TextView followButton2 = this.followButton;
                    followButton2.setBackgroundTintList(AppCompatResources.getColorStateList(followButton2.getContext(), R.color.font_first));
                    this.followButton.setText("");
                } else {
                    this.followButton.setBackgroundResource(R.drawable.rounded_conner_accent_button);
                    this.followButton.setBackgroundTintList(null);
                    this.followButton.setText(R.string.follow);
                }
            }
            // Every state view starts hidden, since a recycled holder may still show state from
            // its previous item.
            this.stateLayout.setVisibility(8);
            this.stateIcon.setVisibility(8);
            this.stateTitle.setVisibility(8);
            this.stateCount.setVisibility(8);
            this.updateLayout.setVisibility(8);
            Context context = this.itemView.getContext();
            // Both colors are reset to the default here because the on-air branch recolors
            // stateCount.
            this.stateTitle.setTextColor(ContextCompat.getColor(context, R.color.font_third));
            this.stateCount.setTextColor(ContextCompat.getColor(context, R.color.font_third));
            boolean isOnAir = false;
            // A null or "UD" type becomes "UD" for a non-live user, which changes the item, and
            // means on air for a live one. Example: a null type with live true sets isOnAir and
            // leaves the type null; a type such as "MC" never shows on air, even while live.
            if (userItem.updateType == null || userItem.updateType.equals("UD")) {
                if (!live) {
                    userItem.updateType = "UD";
                } else {
                    isOnAir = true;
                }
            }
            if (isOnAir) {
                this.stateTitle.setVisibility(8);
                this.stateLayout.setVisibility(0);
                this.stateCount.setVisibility(0);
                this.stateCount.setTextColor(ContextCompat.getColor(context, R.color.vermillon));
                // Example: 1500 viewers show the viewer icon and the count formatted by
                // CoroutineUtils.formatNumber; 0 viewers show the live streaming text without the
                // icon.
                if (liveViews > 0) {
                    this.stateIcon.setVisibility(0);
                    this.stateCount.setText(CoroutineUtils.formatNumber((long) liveViews));
                    return;
                }
                this.stateCount.setText(R.string.live_streaming);
            } else if ("UD".equals(userItem.updateType)) {
                // The update row appears only when there is an update time; v5 and empty items
                // have none, so nothing shows.
                if (!TextUtils.isEmpty(updateAt)) {
                    this.updateLayout.setVisibility(0);
                    this.updateDate.setText(updateAt);
                }
            } else if ("MC".equals(userItem.updateType)) {
                // Shows the movie count, which is 0 for v5 items.
                this.stateLayout.setVisibility(0);
                this.stateTitle.setVisibility(0);
                this.stateTitle.setText(R.string.movie_count);
                this.stateCount.setVisibility(0);
                this.stateCount.setText(CoroutineUtils.formatNumber(movies));
            } else if ("user_key".equals(userItem.updateType)) {
                // Shows the user key prefixed with "@", and only when a key exists, which v5 items
                // never have.
                if (!TextUtils.isEmpty(userKey)) {
                    this.stateLayout.setVisibility(0);
                    this.stateTitle.setVisibility(0);
                    this.stateTitle.setText("@" + userKey);
                }
            } else if ("follow".equals(userItem.updateType)) {
                // Shows the follower count label followed by the formatted number.
                this.stateLayout.setVisibility(0);
                this.stateTitle.setVisibility(0);
                this.stateTitle.setText(AppContext.getString(R.string.follower_count) + " : " + CoroutineUtils.formatNumber(followers));
            }
        }

        /** Data item for a user row. */
        public static class UserItem extends RowItem {
            /**
             * Exactly one of user and userV5 is set by each constructor; updateType picks which
             * state line bind shows.
             */
            public User user;
            public String updateType;
            public boolean favoriteEnabled;
            public UserV5Item userV5;
            public boolean showFollowButton;
            public boolean followed;

            public UserItem(int viewType, User user2) {
                super(viewType);
                this.user = user2;
                this.updateType = null;
                // The two-argument constructors enable favorites, which makes bind hide
                // favoriteView and the follow controls.
                this.favoriteEnabled = true;
                this.userV5 = null;
                this.showFollowButton = false;
                this.followed = false;
            }

            public UserItem(int viewType, User user2, String updateType2, boolean showFollowButton2, boolean followed2) {
                super(viewType);
                this.user = user2;
                this.updateType = updateType2;
                // Disabling favorites here is what lets bind show favoriteView and the follow
                // controls for another user's row.
                this.favoriteEnabled = false;
                this.userV5 = null;
                this.showFollowButton = showFollowButton2;
                this.followed = followed2;
            }

            public UserItem(int viewType, UserV5Item userV5) {
                super(viewType);
                this.user = null;
                // "none" matches no case in bind, so v5 rows never show a state or update line.
                this.updateType = "none";
                this.favoriteEnabled = true;
                this.userV5 = userV5;
                this.showFollowButton = false;
                this.followed = false;
            }
        }
    }
}
