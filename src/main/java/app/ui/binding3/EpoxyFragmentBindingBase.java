/*
 * Abstract binding base for a screen with included header and footer icon bindings, a linear
 * layout and an Epoxy recycler view, tied to a stamp selector view model. A subclass passes the
 * views to the constructor and must implement setViewModel.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.stamp.selector.fragment.StampSelectorViewModel;

import com.airbnb.epoxy.EpoxyRecyclerView;

public abstract class EpoxyFragmentBindingBase extends ViewDataBinding {
   /**
    * Included layouts have their own binding objects, so their views are reached through these
    * fields rather than directly.
    */
   public final ClickableIconBinding headerContainer;
   public final ClickableIconBinding footerContainer;
   public final LinearLayout linearLayout;
   public final EpoxyRecyclerView recyclerView;
   public StampSelectorViewModel viewModel;

   public EpoxyFragmentBindingBase(Object bindingComponent, View root, int localFieldCount, FragmentContainerView fragmentContainer, ClickableIconBinding headerContainer, LinearLayout linearLayout, EpoxyRecyclerView recyclerView, ClickableIconBinding footerContainer) {
      super(bindingComponent, root, localFieldCount);
      this.headerContainer = headerContainer;
      this.linearLayout = linearLayout;
      this.recyclerView = recyclerView;
      this.footerContainer = footerContainer;
   }

   public abstract void setViewModel(StampSelectorViewModel viewModel);
}
