/*
 * Abstract base that holds the poll card's bound variables and its three child views. The concrete
 * subclass supplies the views from its mapped bindings and stores the variables directly into
 * these public fields from setVariable.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.poll.PollDetail;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.StrokeButtonView;

public abstract class PollCardBaseBinding extends ViewDataBinding {

	/**
	 * This is the poll item shown on the card. It may be null, in which case the subclass clears
	 * the title and duration.
	 */
	public PollDetail pollItem;

	public Boolean visible;

	public View.OnClickListener clickListener;

	public final StrokeButtonView button;

	public final TextView durationText;

	public final TextView titleText;

	public PollCardBaseBinding(Object bindingComponent, View root, int localFieldCount, StrokeButtonView button, TextView durationText, TextView titleText) {
		super(bindingComponent, root, localFieldCount);
		this.button = button;
		this.durationText = durationText;
		this.titleText = titleText;
	}

}
