/*
 * Abstract base for the vote panel binding. It holds the view model variable and the panel's
 * views, which the subclass passes in from its mapped array. Only the views the subclass binds are
 * kept as fields. Setting the view model is left to the subclass, so the subclass can mark its own
 * dirty bit and request a rebind.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.poll.vote.PollVoteViewModel;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.widget.TouchOwnerFrameLayout;

public abstract class VoteBaseBinding extends ViewDataBinding {

	public PollVoteViewModel viewModel;

	public final TextView answerText;

	public final ImageButton dismissButton;

	public final ImageButton toggleButton;

	public final SpacingRecyclerView optionList;

	public final TouchOwnerFrameLayout rootLayout;

	public final TextView targetText;

	public final TextView titleText;

	public final TextView voteCountText;

	public VoteBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView answerText, ImageButton dismissButton, ImageButton toggleButton, SpacingRecyclerView optionList, TouchOwnerFrameLayout rootLayout, TextView targetText, TextView titleView, LinearLayout titleLayout, TextView voteCountView, ConstraintLayout voteLayout) {
		super(bindingComponent, root, localFieldCount);
		this.answerText = answerText;
		this.dismissButton = dismissButton;
		this.toggleButton = toggleButton;
		this.optionList = optionList;
		this.rootLayout = rootLayout;
		this.targetText = targetText;
		this.titleText = titleView;
		this.voteCountText = voteCountView;
	}

	/**
	 * The implementation is expected to store the model, mark it dirty and schedule a rebind.
	 */
	public abstract void setViewModel(PollVoteViewModel viewModel);

}
