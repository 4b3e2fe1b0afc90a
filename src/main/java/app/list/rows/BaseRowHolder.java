/*
 * Base ViewHolder for the row holders, with helpers that set the item view's margins and padding
 * from dp values. canAnimate is a hook that RowAnimator checks before running an add animation.
 */
package app.list.rows;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.account.DisplayUtil;

public class BaseRowHolder extends RecyclerView.ViewHolder {

	public BaseRowHolder(View itemView) {
		super(itemView);
	}

	/**
	 * Returns the context only when it is itself an Activity; an application or wrapped context
	 * yields null.
	 */
	public Activity getActivity2() {
		final Context context = itemView.getContext();
		if (context instanceof Activity) {
			return (Activity)context;
		} else {
			return null;
		}
	}

	public void setVerticalMargins(float dpTop, float dpBottom) {
		// The cast needs RecyclerView layout params already on the view. The params are set back
		// so the new margins take effect.
		RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)itemView.getLayoutParams();
		params.topMargin = DisplayUtil.dpToPx(dpTop);
		params.bottomMargin = DisplayUtil.dpToPx(dpBottom);
		itemView.setLayoutParams(params);
	}

	public void setVerticalPadding(float dpTop, float dpBottom) {
		itemView.setPadding(itemView.getPaddingLeft(), DisplayUtil.dpToPx(dpTop),
			itemView.getPaddingRight(), DisplayUtil.dpToPx(dpBottom));
	}

	public void setHorizontalPadding(float dpStart, float dpEnd) {
		itemView.setPadding(DisplayUtil.dpToPx(dpStart), itemView.getPaddingTop(),
			DisplayUtil.dpToPx(dpEnd), itemView.getPaddingBottom());
	}

	public boolean canAnimate() {
		return true;
	}

}
