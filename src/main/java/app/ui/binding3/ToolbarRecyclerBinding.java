/*
 * Binds a layout with a toolbar and a spacing recycler view, and sets the recycler's item spacing
 * to 8 dp. The only view update depends on the full-rebind bit, so it runs on the pass after
 * invalidateAll, which the constructor calls. setVariable accepts id 155 and passes it to
 * setPresenter.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.share.kit.DimensionUtils;
import movie.watch.stamp.groupinfo.StampGroupInfoViewModel;
import kotlin.jvm.internal.Intrinsics;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;

public class ToolbarRecyclerBinding extends ToolbarRecyclerBindingBase {
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags;
   public final RelativeLayout rootLayout;

   static {
      // The toolbar has no binding expression and is found by id into slot 2; slots 0 and 1 are
      // the root and the recycler.
      sViewsWithIds.put(R.id.toolbar, 2);
   }

   public ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, (ViewDataBinding.IncludedLayouts)null, sViewsWithIds));
   }

   private ToolbarRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // localFieldCount 0: this layout observes no fields.
      super(bindingComponent, root, 0, (SpacingRecyclerView)bindings[1], (Toolbar)bindings[2]);
      this.mDirtyFlags = -1L;
      this.rootLayout = (RelativeLayout)bindings[0];
      this.rootLayout.setTag((Object)null);
      this.recyclerView.setTag((Object)null);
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

      // Bit 2 is set only by invalidateAll(), so item spacing is applied just on a full rebind.
      if ((dirtyFlags & 2L) != 0L) {
         SpacingRecyclerView view = this.recyclerView;
         // The spacing is computed again on each full rebind, never cached.
         Float spacing = DimensionUtils.dpToPx(8);
         Intrinsics.checkNotNullParameter(view, "view");
         int itemSpacing;
         if (spacing != null) {
            // The int cast truncates, so a spacing of 21.7 px becomes 21.
            itemSpacing = (int)spacing.floatValue();
         } else {
            // A null spacing falls back to 0, which means no item spacing.
            itemSpacing = 0;
         }

         view.setItemSpacing(itemSpacing);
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
         // Assigning instead of OR-ing is enough, because bit 2 is the only bit that
         // executeBindings tests.
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observed field exists, so nothing here can change.
      return false;
   }

   @Override
   public void setPresenter(StampGroupInfoViewModel presenter) {
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Id 155 goes to setPresenter and returns true; any other id returns false.
      if (155 == variableId) {
         this.setPresenter((StampGroupInfoViewModel)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }
}
