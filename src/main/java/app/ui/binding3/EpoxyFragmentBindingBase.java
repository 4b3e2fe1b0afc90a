package app.ui.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.stamp.selector.fragment.StampSelectorViewModel;

import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Base for the stamp selector layout: header and footer are included clickable icon bindings
 * around an Epoxy list.
 */
public abstract class EpoxyFragmentBindingBase extends ViewDataBinding {
   public final ClickableIconBinding headerContainer;
   public final ClickableIconBinding footerContainer;
   public final LinearLayout linearLayout;
   public final EpoxyRecyclerView epoxyRecyclerView;
   public StampSelectorViewModel presenter;

   /**
    * fragmentContainer is accepted but not kept in a field.
    */
   public EpoxyFragmentBindingBase(Object bindingComponent, View root, int localFieldCount, FragmentContainerView fragmentContainer, ClickableIconBinding headerContainer, LinearLayout linearLayout, EpoxyRecyclerView epoxyRecyclerView, ClickableIconBinding footerContainer) {
      super(bindingComponent, root, localFieldCount);
      this.headerContainer = headerContainer;
      this.linearLayout = linearLayout;
      this.epoxyRecyclerView = epoxyRecyclerView;
      this.footerContainer = footerContainer;
   }

   public abstract void setPresenter(StampSelectorViewModel presenter);
}
