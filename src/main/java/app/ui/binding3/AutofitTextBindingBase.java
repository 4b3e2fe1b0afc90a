/*
 * Abstract data-binding base for a rank row that holds a rank label, an auto-fitting title view
 * and the finished poll item that a subclass shows in them.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.poll.vote.PollVoteItem;
import me.grantland.widget.AutofitTextView;

public abstract class AutofitTextBindingBase extends ViewDataBinding {
   /**
    * RankBarBinding.setVariable assigns this and sets a dirty bit; a direct write leaves the views
    * unchanged until the next rebind.
    */
   public PollVoteItem.FinishedItem rankItem;
   public final TextView rankTextView;
   public final AutofitTextView titleTextView;

   public AutofitTextBindingBase(Object bindingComponent, View root, int localFieldCount, TextView rankTextView, AutofitTextView titleTextView) {
      super(bindingComponent, root, localFieldCount);
      this.rankTextView = rankTextView;
      this.titleTextView = titleTextView;
   }
}
