/*
 * Abstract binding base that holds a spacing recycler view and a toolbar supplied by a subclass,
 * and declares setPresenter for a stamp group info view model.
 */
package app.ui.binding3;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import movie.watch.stamp.groupinfo.StampGroupInfoViewModel;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;

public abstract class ToolbarRecyclerBindingBase extends ViewDataBinding {
   public final SpacingRecyclerView recyclerView;
   public final Toolbar toolbar;

   public ToolbarRecyclerBindingBase(Object bindingComponent, View root, int localFieldCount, SpacingRecyclerView recyclerView, Toolbar toolbar) {
      super(bindingComponent, root, localFieldCount);
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
   }

   /**
    * ToolbarRecyclerBinding.setVariable calls this for variable id 155.
    */
   public abstract void setPresenter(StampGroupInfoViewModel presenter);
}
