/*
 * Abstract binding base that exposes a spacing recycler view and a text view, with a stamp list
 * view model field that subclasses fill through setItemModel.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.movie.stamp.list.StampListViewModel;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;

public abstract class TextRecyclerBindingBase extends ViewDataBinding {
   public StampListViewModel item;
   public final SpacingRecyclerView recyclerView;
   public final TextView titleView;

   public TextRecyclerBindingBase(Object bindingComponent, View root, int localFieldCount, TextView titleView, TextView messageView, SpacingRecyclerView recyclerView) {
      super(bindingComponent, root, localFieldCount);
      this.titleView = titleView;
      this.recyclerView = recyclerView;
   }

   /**
    * PremiumRecyclerBinding implements this to store the model, set its dirty bit and schedule a
    * rebind.
    */
   public abstract void setItemModel(StampListViewModel item);
}
