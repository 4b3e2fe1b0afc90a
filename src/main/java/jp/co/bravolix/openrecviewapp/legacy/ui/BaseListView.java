/*
 * Wraps a RecyclerView that fills this view and whose FilterAdapter asks this view to create and
 * bind holders. The adapter's calls go through the final RecyclerBinder methods to the abstract
 * onCreateItemViewHolder and onBindItemViewHolder, so subclasses only make and bind rows and fill
 * adapter.items. refresh and notifyDataChanged rebind every row, and destroy empties the list and
 * unhooks the adapter.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.FilterAdapter;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerBinder;
import jp.co.bravolix.openrecviewapp.legacy.ui.recycler.RecyclerViewHolder;

/**
 * A view holding one list: subclasses give the layout manager and make and bind the rows of
 * {@link #adapter}.
 */
public abstract class BaseListView extends FrameLayout implements RecyclerBinder {

    public RecyclerView recyclerView;
    public FilterAdapter adapter;
    public boolean destroyed;

    public BaseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initialize runs from the constructor, before the subclass's field initializers and
        // constructor body, so getLayoutManager must not read subclass fields.
        initialize();
    }

    /** Builds the list; subclasses set their own state after calling this. */
    public void initialize() {
        recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(getLayoutManager());
        adapter = new FilterAdapter(this);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public abstract RecyclerView.LayoutManager getLayoutManager();

    public abstract RecyclerViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindItemViewHolder(RecyclerViewHolder holder, int position);

    @Override
    public final RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateItemViewHolder(parent, viewType);
    }

    @Override
    public final boolean onBindViewHolder(RecyclerViewHolder holder, int position) {
        onBindItemViewHolder(holder, position);
        // Always reports the holder as bound.
        return true;
    }

    public void refresh() {
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        // Rebinds every row, so callers change adapter.items first.
        adapter.notifyDataSetChanged();
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    /** The owner is done with the list. */
    public void destroy() {
        destroyed = true;
        // Items are cleared before the adapter is detached; the adapter object remains, so a later
        // refresh still runs but binds nothing.
        adapter.items.clear();
        recyclerView.setAdapter(null);
    }
}
