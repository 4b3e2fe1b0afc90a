/*
 * Keeps rows as RecyclerItems and forwards holder creation and binding to the binder, using each
 * row's viewType as the RecyclerView view type. The owner changes items directly or through
 * addItem or add, which do the same thing, and then notifies.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Adapter over a plain list of {@link RecyclerItem}s whose holders are made and bound by a
 * {@link RecyclerBinder}; the owner fills items and calls notifyDataSetChanged.
 */
public class FilterAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    public final ArrayList<RecyclerItem> items = new ArrayList<>();
    public final RecyclerBinder binder;

    public FilterAdapter(RecyclerBinder binder) {
        this.binder = binder;
    }

    public void addItem(RecyclerItem item) {
        items.add(item);
    }

    public void add(RecyclerItem item) {
        items.add(item);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is read from the row, so the binder's onCreateViewHolder receives whatever
        // viewType the row was built with.
        return items.get(position).viewType;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return binder.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The binder's returned flag is ignored.
        binder.onBindViewHolder(holder, position);
    }
}
