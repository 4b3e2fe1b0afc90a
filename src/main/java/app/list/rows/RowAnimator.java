package app.list.rows;

import androidx.recyclerview.widget.RecyclerView;

public class RowAnimator extends androidx.recyclerview.widget.DefaultItemAnimator {

	/**
	 * Returning false reports that no animation was scheduled; true queues the holder, faded to
	 * zero alpha, for a later fade in.
	 */
	@Override
	public boolean animateAdd(RecyclerView.ViewHolder holder) {
		// Holders that cannot animate finish their add right away.
		if (holder instanceof BaseRowHolder) {
			final BaseRowHolder rowHolder = (BaseRowHolder)holder;
			if (!rowHolder.canAnimate()) {
				dispatchAddFinished(holder);
				if (!isRunning()) dispatchAnimationsFinished();
				return false;
			}
		}
		// The default add animation fades the holder in from zero alpha.
		return super.animateAdd(holder);
	}

	@Override
	public void onAddFinished(RecyclerView.ViewHolder holder) {
		if (holder instanceof BaseRowHolder) {
			BaseRowHolder r = (BaseRowHolder)holder;
		}
	}

}
