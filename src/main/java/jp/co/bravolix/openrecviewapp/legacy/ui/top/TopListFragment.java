/*
 * Base class for the main screen's list tabs. onCreateView builds a RecyclerView whose
 * FilterAdapter calls back into the subclass for holders and binding. onViewCreated creates the
 * API client and calls the subclass's load, and load ends by calling show or showError. show
 * replaces the items with Row wrappers, so bind code has to unwrap Row.item. refresh reloads only
 * once the client exists, and scrollToTop scrolls only once the view does.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.top;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.legacy.navigation.BaseFragment;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.network.ApiError;
import jp.co.bravolix.openrecviewapp.legacy.network.api.ApiClient;
import jp.co.bravolix.openrecviewapp.legacy.network.callback.ApiCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieV5ListItem;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.FilterAdapter;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerBinder;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerItem;

/**
 * A tab of the legacy main screen that lists what one request returns; refreshed from the
 * screen and scrolled back to the top when its tab is tapped again.
 */
abstract class TopListFragment extends BaseFragment implements RecyclerBinder {

    /** A row holding one loaded item. */
    static final class Row extends RecyclerItem {
        final Object item;

        Row(Object item) {
            super(0);
            this.item = item;
        }
    }

    RecyclerView recyclerView;
    FilterAdapter adapter;
    ApiClient api;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        // The fixed id lets the RecyclerView's own state, such as its scroll position, be saved
        // and restored with the view hierarchy.
        recyclerView.setId(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        // The adapter gets this fragment as its RecyclerBinder, so creating and binding rows comes
        // back to the subclass.
        adapter = new FilterAdapter(this);
        recyclerView.setAdapter(adapter);
        return recyclerView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The client must exist before load is called, because subclasses send with api straight
        // away.
        api = new ApiClient(getActivity());
        load();
    }

    @Override
    public void refresh() {
        // api is null before onViewCreated, so a refresh from the screen at that point is ignored.
        if (api != null) {
            load();
        }
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            recyclerView.smoothScrollToPosition(0);
        }
    }

    abstract void load();

    /**
     * Returns if the view was never created, and a null list leaves the tab empty. The old items
     * are cleared, then each new item is wrapped and added through addItem.
     */
    final void show(List<?> items) {
        if (adapter == null) {
            return;
        }
        adapter.items.clear();
        if (items != null) {
            for (Object item : items) {
                adapter.addItem(new Row(item));
            }
        }
        // Sends a full data-set notification because the whole list is replaced.
        adapter.notifyDataSetChanged();
    }

    final void showError(ApiError error) {
        // Shows no toast when the fragment is detached or there is no error, and the list keeps
        // its old rows.
        if (getContext() != null && error != null) {
            Toast.makeText(getContext(), error.getDisplayMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /** Loads a list of v5 movies as legacy movies. */
    final void loadMovies(String url) {
        // Each response is converted to legacy movies with toMovies before display, so movie tabs
        // bind Movie objects wrapped in Row.
        api.enqueue(api.createRequest(ApiClient.GET, url, null, MovieV5ListItem.class,
                new ApiCallback<MovieV5ListItem>(new MovieV5ListItem[0]) {
                    @Override
                    public void onResponse(MovieV5ListItem response) {
                        show(response != null ? response.toMovies() : null);
                    }

                    @Override
                    public void onError(ApiError error) {
                        showError(error);
                    }
                }));
    }
}
