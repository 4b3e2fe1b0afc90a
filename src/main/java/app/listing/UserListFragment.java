/*
 * Base for paged user lists: subclasses supply loadNextPage and the empty-state row, while this
 * class keeps the fetched users, the page counter and the end flag. onCreate must run before the
 * view is created, since it sets up users, the footer and empty rows and page 1. Binding the
 * footer asks for the next page, loadCallback appends results and rebuilds the rows, and
 * canRefresh starts over from page 1.
 */
package app.listing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import app.account.ViewUtil;
import app.callback.AsyncCallback;
import app.chat.viewholder.EmptyHolder;
import app.chat.viewholder.MoreLoadingHolder;
import app.legacy.observer.AppContext;
import app.list.rows.BaseRowHolder;
import app.list.rows.RowItem;
import app.strings.StringHelper;

import java.util.ArrayList;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.User;
import jp.co.bravolix.openrecviewapp.legacy.network.model.UserListItem;

/**
 * Paged user list with a sort row. Rows are rebuilt from users on every dismissLoading, so users
 * plus endReached are the source of truth, not adapter.items.
 */
public abstract class UserListFragment extends SortableListFragment implements View.OnClickListener {

    /**
     * Ordinals serve as row view types and are read back with values()[ordinal].
     */
    public enum ItemType {
        SORT,
        USER_MORE,
        USER_EMPTY,
        USER
    }

    static {
        AppContext.getString(R.string.channel);
    }

    /**
     * Next page number to request; starts at 1 and rises by one after each successful response,
     * even an empty one.
     */
    public int page;
    public ArrayList<User> users;
    /**
     * Created once in onCreate and placed after the user rows while more pages may exist; binding
     * it triggers the next load.
     */
    public MoreLoadingHolder.MoreLoadingItem footerItem;
    /**
     * Null when a subclass's createEmptyItem returns null; an empty list then shows no rows at
     * all.
     */
    public EmptyHolder.EmptyItem emptyItem;
    /**
     * Set when a response is empty, null or flagged as last; it keeps the footer out of the rows
     * and stops further loads.
     */
    public boolean endReached;

    /**
     * SORT is the first constant, so the default sort index is 0, the first sort value.
     */
    @Override public int getDefaultSortIndex() { return ItemType.SORT.ordinal(); }

    /**
     * Subclasses return true to turn on favorites in each user row; CreatorsFragment does.
     */
    public boolean isSortSelected() {
        return false;
    }

    /**
     * When true, user rows get the update type none instead of the chosen sort value.
     */
    public boolean isSortNone() {
        return false;
    }

    /**
     * The values pair by index with the three labels in getSortLabels.
     */
    @Override public String[] getSortValues() {
        return new String[]{"VC", "UD", "MC"};
    }

    @Override public String[] getSortLabels() {
        return new String[] {
                AppContext.getString(R.string.order_by_viewers),
                AppContext.getString(R.string.sort_ud_upload),
                AppContext.getString(R.string.sort_mc)
        };
    }

    public abstract void loadNextPage();

    public abstract EmptyHolder.EmptyItem createEmptyItem();

    /**
     * A SORT row builds its spinner from sortState's items and preselects its selected index; this
     * fragment receives the selection events.
     */
    @Override public BaseRowHolder createViewHolder(ViewGroup parent, int viewType) {
        switch (ItemType.values()[viewType]) {
            case SORT: {
                // sort spinner bound to the current sort state
                SortItem sortState = this.sortState;
                View view = StringHelper.inflateView(parent, R.layout.row_movie_sort, parent, false);
                MovieSortHolder sortHolder = new MovieSortHolder(view);
                sortHolder.sortItem = sortState;
                sortHolder.sortSpinner.setOnItemSelectedListener(this);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(sortHolder.itemView.getContext(),
                        R.layout.spinner_text, sortHolder.sortItem.items);
                adapter.setDropDownViewResource(R.layout.spinner_popup_text);
                sortHolder.sortSpinner.setAdapter(adapter);
                sortHolder.sortSpinner.setSelection(sortHolder.sortItem.selected);
                return sortHolder;
            }
            case USER:
                return createUserHolder(parent);
            case USER_MORE:
                return new MoreLoadingHolder(parent);
            case USER_EMPTY:
                return new EmptyHolder(parent);
            default:
                break;
        }
        return null;
    }

    @Override public void bindViewHolder(BaseRowHolder holder, int position) {
        RowItem item = adapter.items.get(position);
        switch (ItemType.values()[item.viewType]) {
            case USER:
                bindUserItem(holder, item);
                break;
            case USER_MORE:
                // Showing the footer row is what requests the next page, unless the end has
                // already been reached.
                if (!endReached) {
                    loadNextPage();
                }
                break;
            case USER_EMPTY:
                ((EmptyHolder)holder).bind((EmptyHolder.EmptyItem) item, this);
                break;
        }
    }

    public BaseRowHolder createUserHolder(ViewGroup parent) {
        UserHolder holder = new UserHolder(parent);
        holder.itemView.setOnClickListener(this);
        holder.followButton.setOnClickListener(this);
        holder.unfollowButton.setOnClickListener(this);
        holder.followNotified.setOnClickListener(this);
        return holder;
    }

    public void bindUserItem(BaseRowHolder holder, RowItem item) {
        UserHolder.UserItem r = (UserHolder.UserItem) item;
        r.favoriteEnabled = isSortSelected();
        // Starts from the first sort value; if selected is out of range, e.g. 3 with three values,
        // the array lookup throws and the first value stays.
        String updateType = sortState.values[0];
        try {
            updateType = sortState.values[sortState.selected];
        } catch (Exception e) {
            // keep the first value when the selection is out of range
        }
        r.updateType = updateType;
        // isSortNone overrides whatever sort value was chosen above.
        if (isSortNone()) {
            r.updateType = "none";
        }
        ((UserHolder)holder).bind(r);
    }

    @Override public void onClick(View view) {
        // A second tap that comes too soon after the last one is dropped.
        if (ViewUtil.isRapidClick(view)) {
            return;
        }

        // Follow and unfollow share one toggle handler; the row itself opens the user's detail and
        // the notified button follows from the list.
        switch (view.getId()) {
            case R.id.row_user:
                UserHolder.openUserDetail(view, getActivity());
                break;
            case R.id.user_unfollow:
            case R.id.user_follow:
                UserHolder.toggleFollow(view, getActivity(), adapter, null);
                break;
            case R.id.user_follow_notified:
                UserHolder.followFromList(view, getActivity(), adapter, null);
                break;
        }
    }

    /**
     * Rows are rebuilt from users alone: one row per user, then the footer unless endReached; with
     * no users, the empty row if there is one.
     */
    @Override public void dismissLoading() {
        removeLoadingView();
        ArrayList<RowItem> rows = adapter.items;
        rows.clear();
        if (users.size() > 0) {
            for (User user : users) {
                rows.add(new UserHolder.UserItem(ItemType.USER.ordinal(), user));
            }
            if (!endReached) {
                rows.add(footerItem);
            }
        } else if (emptyItem != null) {
            rows.add(emptyItem);
        }

        notifyAdapterChanged();
    }

    public AsyncCallback<UserListItem> loadCallback = new AsyncCallback<UserListItem>(new UserListItem[0]) {
        @Override public void onError(FenronorErrorException e) {
            onLoadError(e);
        }

        @Override public void onSuccess(UserListItem item) {
            // The page advances on every success, so the next request asks for the following page.
            page++;
            // A null or empty response means there are no more users, so paging stops.
            if (item == null || item.getItems().size() <= 0) {
                endReached = true;
            } else {
                for (User user : item.getItems()) {
                    // Null entries in a response are skipped and never reach the rows.
                    if (user == null) {
                        continue;
                    }
                    users.add(user);
                }

                // Even a response that has users ends paging when it is flagged as the last.
                if (item.isLastCount()) {
                    endReached = true;
                }
            }
            dismissLoading();
        }
    };

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        users = new ArrayList<>();
        footerItem = new MoreLoadingHolder.MoreLoadingItem(ItemType.USER_MORE.ordinal());
        // Built through the subclass hook once the footer exists, so createEmptyItem may not rely
        // on view state.
        emptyItem = createEmptyItem();
        page = 1;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A page above 1 means at least one response has arrived, so the kept users are redrawn
        // without a new request; otherwise the first page is requested.
        if (page > 1) {
            dismissLoading();
        } else {
            loadNextPage();
        }
        return view;
    }

    @Override public boolean canRefresh() {
        // Resets paging and asks for page 1; the old rows stay on screen until the response's
        // dismissLoading rebuilds them. It always returns false.
        endReached = false;
        users.clear();
        page = 1;
        loadNextPage();
        return false;
    }

}
