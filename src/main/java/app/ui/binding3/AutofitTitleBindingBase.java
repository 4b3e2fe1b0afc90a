/*
 * Abstract binding base that holds one auto-fitting title view, passed in by a subclass, and a
 * voted poll item for that subclass to show.
 */
package app.ui.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.poll.vote.PollVoteItem;
import me.grantland.widget.AutofitTextView;

public abstract class AutofitTitleBindingBase extends ViewDataBinding {
   public final AutofitTextView titleView;
   public PollVoteItem.VotedItem viewModel;

   public AutofitTitleBindingBase(Object bindingComponent, View root, int localFieldCount, AutofitTextView titleView) {
      super(bindingComponent, root, localFieldCount);
      this.titleView = titleView;
   }
}
