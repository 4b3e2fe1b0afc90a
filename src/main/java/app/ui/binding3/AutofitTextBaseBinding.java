/*
 * Abstract data-binding base that holds an AutofitTextView passed in by its subclass, plus a
 * voting-item model and a click listener for subclasses to bind.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.poll.vote.PollVoteItem;
import me.grantland.widget.AutofitTextView;

public abstract class AutofitTextBaseBinding extends ViewDataBinding {
    public PollVoteItem.VotingItem model;
    public View.OnClickListener clickListener;
    public final AutofitTextView textView;

    public AutofitTextBaseBinding(Object obj, View view, int i, AutofitTextView autofitTextView) {
        super(obj, view, i);
        this.textView = autofitTextView;
    }
}
