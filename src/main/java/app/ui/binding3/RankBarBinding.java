/*
 * Binds a finished poll item to a rank bar: a rank-and-percent label, the vote text in an
 * auto-fitting title, and a background in the accent color at the item's alpha. setVariable stores
 * the item and sets bit 1, invalidateAll sets bit 2, and executeBindings rebuilds all three
 * outputs when either bit is set. Nothing is observed, so a change inside the same item shows only
 * after setVariable or invalidateAll is called again.
 */
package app.ui.binding3;

import android.graphics.Color;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.poll.Vote;
import kotlin.jvm.internal.Intrinsics;
import app.poll.vote.PollVoteItem;
import jp.co.bravolix.openrecviewapp.R;
import me.grantland.widget.AutofitTextView;

public class RankBarBinding extends AutofitTextBindingBase {
   public long mDirtyFlags;
   public final FrameLayout rankBarContainer;
   public final ConstraintLayout rankBarLayout;

   public RankBarBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null));
   }

   private RankBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 3 is the rank label and slot 2 the title; slots 0 and 1 are the container and the bar
      // layout.
      super(bindingComponent, root, 0, (TextView)bindings[3], (AutofitTextView)bindings[2]);
      this.mDirtyFlags = -1L;
      this.rankBarContainer = (FrameLayout)bindings[0];
      this.rankBarContainer.setTag((Object)null);
      this.rankBarLayout = (ConstraintLayout)bindings[1];
      this.rankBarLayout.setTag((Object)null);
      this.rankTextView.setTag((Object)null);
      this.titleTextView.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      PollVoteItem.FinishedItem item = this.rankItem;
      float alpha = 0.0F;
      int baseColor = 0;
      String rankText = null;
      // Mask 3 is the item bit (1) or the full-rebind bit (2).
      long itemDirty = dirtyFlags & 3L;
      String voteText;
      if (itemDirty != 0L) {
         Vote vote;
         float colorAlpha;
         if (item != null) {
            vote = item.getVote();
            colorAlpha = item.getColorAlpha();
         } else {
            // A null item leaves colorAlpha at 0, so the bar background ends up fully transparent.
            vote = null;
            colorAlpha = 0.0F;
         }

         String text = null;
         float ratio = 0.0F;
         int rank;
         if (vote != null) {
            text = vote.getText();
            rank = vote.getRank();
            ratio = vote.getRatio();
         } else {
            rank = 0;
         }

         // Example: a ratio of 0.456 gives 45.6, which is truncated to 45; a null vote gives rank
         // 0 and 0 percent.
         int percent = (int)(ratio * 100.0F);
         // The label string is formatted with the rank and the whole-number percent as its two
         // arguments.
         rankText = this.rankTextView.getResources().getString(R.string.rank_and_percent, Integer.valueOf(rank), Integer.valueOf(percent));
         alpha = colorAlpha;
         voteText = text;
      } else {
         voteText = null;
      }

      if (itemDirty != 0L) {
         View layout = this.rankBarLayout;
         // baseColor starts at 0 and takes the accent color when one is returned.
         Integer accentColor = getColorFromResource(layout, R.color.accent_btn);
         Float backgroundAlpha = alpha;
         Intrinsics.checkNotNullParameter(layout, "$this$setBackgroundColor");
         if (accentColor != null) {
            baseColor = accentColor;
         }

         float alphaFactor;
         if (backgroundAlpha != null) {
            alphaFactor = backgroundAlpha;
         } else {
            alphaFactor = 1.0F;
         }

         // Example: colorAlpha 0.5 gives (int)127.5 = 127, so the bar uses the accent color's red,
         // green and blue with alpha 127, and the accent color's own alpha is dropped.
         layout.setBackgroundColor(Color.argb((int)(alphaFactor * 255), Color.red(baseColor), Color.green(baseColor), Color.blue(baseColor)));
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rankTextView, rankText);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, voteText);
      }

   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         // Bit 2 satisfies mask 3, so a full rebind redraws the bar even when no item is set.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // localFieldCount is 0, so no observed field exists that could change.
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Only id 22 is accepted; it stores the item, sets bit 1, notifies observers and schedules a
      // rebind.
      if (22 == variableId) {
         this.rankItem = (PollVoteItem.FinishedItem)variable;
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(22);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
