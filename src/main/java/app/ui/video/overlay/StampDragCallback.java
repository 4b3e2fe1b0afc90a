/*
 * Implements drag reordering for StampSettingView by moving rows directly in the owner adapter's
 * item list and setting the owner's modified flag. A move is allowed only when the target row is a
 * stamp whose group is not fixed. Moves onto header, margin or retry rows are refused, and swipes
 * do nothing.
 */
package app.ui.video.overlay;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.list.rows.RowAdapter;
import app.list.rows.RowItem;

public class StampDragCallback extends ItemTouchHelper.SimpleCallback {
	public StampDragCallback(StampSettingView owner, int dragDirs, int swipeDirs) {
		super(dragDirs, swipeDirs);
		this.owner = owner;
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
		int fromPosition = from.getAdapterPosition();
		int toPosition = to.getAdapterPosition();
		RowItem item = owner.adapter.items.get(toPosition);

		if (item instanceof StampSettingView.StampViewHolder.StampItem2) {
			StampSettingView.StampViewHolder.StampItem2 toItem = (StampSettingView.StampViewHolder.StampItem2)item;
			if (toItem.stamp.isFixed()) {
				return false;
			}
			owner.modified = true;

			RowAdapter adapter = owner.adapter;
			// Removes the row and then inserts it at the target index. For example, moving from 5
			// to 3 shifts the old rows 3 and 4 down by one, which is what notifyItemMoved reports.
			RowItem moveItem = adapter.items.remove(fromPosition);
			adapter.items.add(toPosition, moveItem);
			adapter.notifyItemMoved(fromPosition, toPosition);
			return true;
		}
		return false;
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
		// Nothing to do
	}

	public final StampSettingView owner;
}
