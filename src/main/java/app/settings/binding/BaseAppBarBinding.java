/*
 * Base for app-bar layouts that keeps the coordinator, recycler and toolbar views its subclass
 * passes in. The app bar layout is received by the constructor but not kept in a field.
 */
package app.settings.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

public abstract class BaseAppBarBinding extends ViewDataBinding {
  public final CoordinatorLayout coordinator;

  public final EpoxyRecyclerView recyclerView;

  public final Toolbar toolbar;

  public BaseAppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarLayout, CoordinatorLayout coordinator, EpoxyRecyclerView recyclerView,
      Toolbar toolbar) {
    // The local field count goes straight to ViewDataBinding; subclasses pass 0 when they observe
    // nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }
}
