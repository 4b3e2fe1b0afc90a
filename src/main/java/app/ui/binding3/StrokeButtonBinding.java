/*
 * Binds a click listener to a stroke button in a container and gives the button a fixed label and
 * the accent text color. setVariable with id 86 stores the listener and sets bit 1, and
 * invalidateAll sets bit 4. executeBindings attaches the listener when either bit is set and
 * applies the label and color only on a full rebind.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import app.poll.PollDetail;
import app.ui.inset.InsetFrameLayout;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.StrokeButtonView;

public class StrokeButtonBinding extends ClickableBindingBase {
   public long mDirtyFlags;
   public final LinearLayout buttonContainer;
   public final StrokeButtonView strokeButton;

   public StrokeButtonBinding(DataBindingComponent bindingComponent, View root) {
      // Two slots: the container at index 0 and the button at index 1.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null));
   }

   private StrokeButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0);
      this.mDirtyFlags = -1L;
      this.buttonContainer = (LinearLayout)bindings[0];
      this.buttonContainer.setTag((Object)null);
      this.strokeButton = (StrokeButtonView)bindings[1];
      this.strokeButton.setTag((Object)null);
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

      // The listener is read outside the lock, so executeBindings() binds whatever value is current at that
      // moment.
      View.OnClickListener listener = this.clickListener;
      // Mask 5 is the listener bit (1) or the full-rebind bit (4), so a full rebind also
      // reattaches the listener.
      if ((5L & dirtyFlags) != 0L) {
         AppExtensionsKt.setOnSafeClickListener(this.strokeButton, listener);
      }

      // The label and the color come from resources and depend on no variable, so only bit 4
      // applies them.
      if ((dirtyFlags & 4L) != 0L) {
         StrokeButtonView button = this.strokeButton;
         InsetFrameLayout.ViewBindings.bindText(button, button.getResources().getString(R.string.current_poll_display));
         button = this.strokeButton;
         // The color is resolved through the button's own resources.
         button.setTextColor(getColorFromResource(button, R.color.accent_txt));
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
         // Assigning 4 is enough, because bit 4 alone satisfies both checks in executeBindings.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      // Id 86 stores the listener, sets bit 1, notifies observers and schedules a rebind.
      if (86 == variableId) {
         this.clickListener = (View.OnClickListener)variable;
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(86);
         this.requestRebind();
      } else {
         // Ids other than 86 and 22 return false.
         if (22 != variableId) {
            return false;
         }

         PollDetail poll = (PollDetail)variable;
      }

      return true;
   }
}
