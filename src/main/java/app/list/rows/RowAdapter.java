/*
 * Adapts a list of RowItem objects for RecyclerView by passing holder creation and binding to a
 * RowListener that it holds only weakly. Each item's viewType selects the holder type,
 * createRowHolder builds the holder, and bindRowHolder fills it by position.
 */
package app.list.rows;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.legacy.observer.AppContext;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class RowAdapter extends RecyclerView.Adapter {

	/**
	 * The weak reference does not keep the listener alive; once the listener is collected, binding
	 * does nothing.
	 */
	public final WeakReference<RowListener> listener;
	public final ArrayList<RowItem> items = new ArrayList<>();

	public RowAdapter(RowListener listener) {
		this.listener = new WeakReference<>(listener);
	}

	public void clearItems() {
		items.clear();
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public int getItemViewType(int position) {
		return items.get(position).viewType;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		final BaseRowHolder baseRowHolder = (BaseRowHolder)holder;
		final RowListener listener = this.listener.get();
		if (listener != null) listener.bindRowHolder(baseRowHolder, position);
	}

	@Override
	@NonNull
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		final RowListener listener = this.listener.get();
		if (listener != null) {
			BaseRowHolder r = listener.createRowHolder(parent, viewType);
			if (r != null) return r;
		}
		// If the listener is gone or returns null, an empty plain View holder is returned, because
		// this method must not return null.
		return new BaseRowHolder(new View(AppContext.context));
	}

	@Override
	public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
		final BaseRowHolder baseRowHolder = (BaseRowHolder)holder;
	}

	@Override
	public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
		final BaseRowHolder baseRowHolder = (BaseRowHolder)holder;
	}

}
