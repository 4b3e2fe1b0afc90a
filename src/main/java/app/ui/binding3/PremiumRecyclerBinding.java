/*
 * Binds a stamp list view model to a layout whose premium panel follows the model's loading
 * LiveData. setItemModel stores the model and sets bit 2, onFieldChange sets bit 1 when the
 * observed LiveData changes, and invalidateAll sets bit 4. executeBindings re-registers the
 * LiveData, reads its current value and applies the panel's visibility, and on a full rebind it
 * also disables touch on the panel.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.base.AppExtensionsKt;
import app.movie.stamp.list.StampListViewModel;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;

public class PremiumRecyclerBinding extends TextRecyclerBindingBase {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;
   public final FrameLayout loadingContainer;
   public final ConstraintLayout premiumLayout;

   static {
      // Views that have no binding expression are found by id and placed in these slots; slots 0
      // and 1 hold the root and the premium layout.
      sViewsWithIds.put(R.id.recyclerView, 2);
      sViewsWithIds.put(R.id.premium_message, 3);
      sViewsWithIds.put(R.id.premium_button, 4);
   }

   public PremiumRecyclerBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
   }

   private PremiumRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount 1 reserves field 0 for the loading LiveData; the button at slot 4 becomes
      // the base's titleView and the message at slot 3 is the second text view argument.
      super(bindingComponent, root, 1, (TextView)bindings[4], (TextView)bindings[3], (SpacingRecyclerView)bindings[2]);
      this.mDirtyFlags = -1L;
      this.loadingContainer = (FrameLayout)bindings[0];
      this.loadingContainer.setTag((Object)null);
      this.premiumLayout = (ConstraintLayout)bindings[1];
      this.premiumLayout.setTag((Object)null);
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

      StampListViewModel item = this.item;
      Boolean loading = null;
      // Mask 7 covers a LiveData change (1), a model change (2) and a full rebind (4), and any of
      // them re-reads loading.
      long itemDirty = 7L & dirtyFlags;
      if (itemDirty != 0L) {
         LiveData<Boolean> loadingData;
         if (item != null) {
            loadingData = item.getLoading();
         } else {
            loadingData = null;
         }

         // Registering field 0 replaces any earlier LiveData, so a new model stops the old one's
         // updates from reaching onFieldChange; a null argument unregisters it.
         this.updateLiveDataRegistration(0, loadingData);
         if (loadingData != null) {
            // getValue returns null until a value has been set, and loading then stays null.
            loading = loadingData.getValue();
         }
      }

      if ((dirtyFlags & 4L) != 0L) {
         // Disabling touch depends on no variable, so it runs only on a full rebind.
         AppExtensionsKt.setTouchDisabled(this.premiumLayout, true);
      }

      if (itemDirty != 0L) {
         // setVisibleGone gets the Boolean exactly as it was read, which can be null when there is
         // no model or no value yet.
         AppExtensionsKt.setVisibleGone(this.premiumLayout, loading);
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
         // Bit 4 alone satisfies mask 7, so a full rebind also re-registers and re-reads the
         // LiveData.
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      if (localFieldId != 0) {
         return false;
      }

      LiveData data = (LiveData)object;
      // Only a property id 0 change sets bit 1; returning true makes the base class schedule a
      // rebind.
      if (fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public void setItemModel(StampListViewModel item) {
      this.item = item;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      // Notifies id 155, the same id that setVariable sends here.
      this.notifyPropertyChanged(155);
      this.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if (155 == variableId) {
         this.setItemModel((StampListViewModel)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
