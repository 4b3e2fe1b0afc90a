package app.list.rows;

import androidx.recyclerview.widget.RecyclerView;

public class RowAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {

	/**
	 * Returning false reports that no animation was scheduled; true queues the holder, faded to
	 * zero alpha, for a later fade in.
	 */
	@Override
	public boolean n(RecyclerView.ViewHolder holder) {
		// Holders that cannot animate finish their add right away.
		if (holder instanceof BaseRowHolder) {
			final BaseRowHolder rowHolder = (BaseRowHolder)holder;
			if (!rowHolder.canAnimate()) {
				q(holder);
				g(holder);
				if (!k()) h();
				return false;
			}
		}
		v(holder);
		holder.itemView.setAlpha(0f);
		i.add(holder);
		return true;
	}

	@Override
	public void q(RecyclerView.ViewHolder holder) {
		if (holder instanceof BaseRowHolder) {
			BaseRowHolder r = (BaseRowHolder)holder;
		}
	}

}
