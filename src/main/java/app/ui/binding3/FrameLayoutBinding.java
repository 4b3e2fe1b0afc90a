/*
 * Binds a layout whose only mapped view is a root FrameLayout and that has no variables. The
 * constructor maps that view, tags the root with this binding and schedules a rebind.
 * executeBindings only clears the dirty flag, so hasPendingBindings turns false after the first
 * pass.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

public class FrameLayoutBinding extends FrameBindingBase {
   public long mDirtyFlags;
   public final FrameLayout rootLayout;

   public FrameLayoutBinding(DataBindingComponent bindingComponent, View root) {
      // With a count of 1, mapBindings returns an array that holds just the root view at index 0.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 1, (ViewDataBinding.IncludedLayouts)null, (SparseIntArray)null));
   }

   private FrameLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0);
      // All bits start set, and the invalidateAll call below replaces them with 1.
      this.mDirtyFlags = -1L;
      this.rootLayout = (FrameLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public void executeBindings() {
      synchronized(this) {
         // Clearing the flags is the whole pass, because the layout has no expressions to
         // evaluate.
         this.mDirtyFlags = 0L;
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
         // Bit 1 only marks that a rebind is pending; executeBindings() reads nothing from it.
         this.mDirtyFlags = 1L;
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
      // Every id returns true without storing a value, so any variable is accepted and nothing
      // changes.
      return true;
   }
}
