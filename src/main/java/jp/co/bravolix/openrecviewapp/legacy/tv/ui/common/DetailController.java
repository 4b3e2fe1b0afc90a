/*
 * One row of cards and, at the same time, the adapter behind that row. addTo builds the ListRow
 * under a header and inserts it into the page's adapter, then calls the subclass's load. load
 * usually goes through request or requestMovies, which end in onItems; onItems fills the row and
 * notifies the listeners. The items list mirrors the adapter contents, and each change to it runs
 * updateRowVisibility, which in hideWhenEmpty mode removes the row while empty and re-inserts it
 * at position when items come back.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.common;

import android.app.Activity;

import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;
import androidx.leanback.widget.ListRow;
import androidx.leanback.widget.Presenter;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.api.ApiClient;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieV5ListItem;

/**
 * One row of cards on a TV screen: the adapter of its items (this object) and the row under a
 * header that shows them in a page's adapter. Subclasses load the items (load), usually with
 * {@link #request}; the row is put at {@link #position} and, when asked, only while it has items.
 *
 * @param <T> the item type
 * @param <L> the list response the items come in
 */
public abstract class DetailController<T, L extends ListItem<T>> extends ArrayObjectAdapter {

    /** Told when a load ended (with or without items). */
    public static class ItemListener {
        /**
         * After every load, successful or not, onLoaded runs and then onLoadFinished.
         */
        public void onLoaded() {
        }

        public void onLoadFinished() {
        }
    }

    /** Told the items of each completed load. */
    public interface OnLoadedListener {
        /**
         * Receives a copy of the items, not the controller's own list.
         */
        void onLoaded(ArrayList items);
    }

    /** Lets a screen tell the row that its items changed in place. */
    public final class Items {
        public void notifyChanged() {
            // Redraws every card in place, without changing the list.
            notifyArrayItemRangeChanged(0, size());
        }
    }

    public final Activity activity;
    public final ApiClient api;
    /**
     * Kept equal to the adapter contents by setItems, addItem and removeItem.
     */
    public final ArrayList<T> items = new ArrayList<>();
    public final Items itemsAdapter = new Items();
    /** Index of the row in its page. */
    public int position;
    public ArrayObjectAdapter parentAdapter;
    public ListRow row;
    public ItemListener itemListener;
    public OnLoadedListener onLoadedListener;
    /** The row is shown only while it has items. */
    public boolean hideWhenEmpty;
    public boolean loading;
    public String query;

    public DetailController(Activity activity, Presenter presenter) {
        super(presenter);
        this.activity = activity;
        this.api = new ApiClient(activity);
    }

    public void addTo(ArrayObjectAdapter parent, int titleRes) {
        addTo(parent, titleRes, null, false);
    }

    /** Puts the row under a header in the page and loads it. */
    public void addTo(ArrayObjectAdapter parent, int titleRes, ItemListener listener, boolean hideWhenEmpty) {
        this.parentAdapter = parent;
        this.itemListener = listener;
        this.hideWhenEmpty = hideWhenEmpty;
        // Built once; a second addTo replaces the row object, and a row already in the page is not
        // removed.
        this.row = new ListRow(new HeaderItem(position, activity.getString(titleRes)), this);
        // In hideWhenEmpty mode the row appears only after the first load that returns items.
        if (!hideWhenEmpty) {
            showRow();
        }
        // Loads after the row exists, so the result can show or hide it.
        load();
    }

    public void attach(ArrayObjectAdapter parent, int titleRes, ItemListener listener, boolean hideWhenEmpty) {
        addTo(parent, titleRes, listener, hideWhenEmpty);
    }

    /** Requests the items. */
    public abstract void load();

    public void reload() {
        load();
    }

    /** Back on screen: a row that has nothing yet tries again. */
    public void resume() {
        // A row whose last load gave nothing, or failed, retries each time the screen comes back,
        // unless a request is still running.
        if (items.isEmpty() && !loading) {
            load();
        }
    }

    /** The account changed: the row is loaded again. */
    public void update() {
        load();
    }

    public void refresh() {
        notifyArrayItemRangeChanged(0, size());
    }

    public boolean isLoading() {
        return loading;
    }

    /** Searches the row's items for a query, replacing the current ones. */
    public void search(String query) {
        this.query = query;
        // Clearing first blanks the row, or hides it in hideWhenEmpty mode, until the search
        // results arrive.
        setItems(new ArrayList<T>());
        load();
    }

    public void setItems(List<? extends T> newItems) {
        items.clear();
        // A null list counts as empty.
        if (newItems != null) {
            items.addAll(newItems);
        }
        setItems(items, null);
        updateRowVisibility();
    }

    public void addItem(int index, T item) {
        // Both indexes are clamped: addItem(10, x) on three items appends at index 3.
        items.add(Math.min(index, items.size()), item);
        add(Math.min(index, size()), item);
        updateRowVisibility();
    }

    public void removeItem(T item) {
        items.remove(item);
        remove(item);
        updateRowVisibility();
    }

    /** Fetches a list and shows its items. */
    public void request(String url, Class<L> type) {
        // Cleared again in onItems, whatever the result.
        loading = true;
        api.enqueue(api.createRequest(ApiClient.GET, url, null, type, new ApiCallback<L>() {
            @Override
            public void onResponse(L response) {
                // A null response counts as an empty list.
                onItems(response != null ? response.getItems() : null);
            }

            @Override
            public void onError(ApiError error) {
                // Failures end as an empty load; the error is not passed on, and resume will
                // retry.
                onItems(null);
            }
        }));
    }

    /** Fetches a list of v5 movies and shows them as legacy movies. */
    @SuppressWarnings("unchecked")
    public void requestMovies(String url) {
        loading = true;
        api.enqueue(api.createRequest(ApiClient.GET, url, null, MovieV5ListItem.class, new ApiCallback<MovieV5ListItem>() {
            @Override
            public void onResponse(MovieV5ListItem response) {
                // Converted with toMovies and then handled as on the request path.
                onItems(response != null ? (List<T>) response.toMovies() : null);
            }

            @Override
            public void onError(ApiError error) {
                onItems(null);
            }
        }));
    }

    public void onItems(List<T> loaded) {
        loading = false;
        // Results that arrive after the activity is destroyed are dropped without touching the row
        // or the listeners.
        if (activity.isDestroyed()) {
            return;
        }
        setItems(loaded);
        if (itemListener != null) {
            itemListener.onLoaded();
            itemListener.onLoadFinished();
        }
        if (onLoadedListener != null) {
            onLoadedListener.onLoaded(new ArrayList<>(items));
        }
    }

    public final void updateRowVisibility() {
        // Does nothing before addTo has run or outside hideWhenEmpty mode.
        if (parentAdapter == null || row == null || !hideWhenEmpty) {
            return;
        }
        if (items.isEmpty()) {
            parentAdapter.remove(row);
        } else {
            showRow();
        }
    }

    public final void showRow() {
        // The indexOf check keeps repeated calls from adding the row twice; insertion is clamped,
        // so position 5 in a page of 2 rows inserts at 2.
        if (parentAdapter.indexOf(row) < 0) {
            parentAdapter.add(Math.min(position, parentAdapter.size()), row);
        }
    }
}
