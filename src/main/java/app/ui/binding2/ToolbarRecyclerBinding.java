/*
 * Abstract binding for a layout with a toolbar above a recycler view; it declares no variables and
 * only holds the two views, which ToolbarRecyclerLayoutBinding passes in from its mapped slots 2
 * and 1.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyRecyclerView;

import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingToolbar;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
  @NonNull
  public final EpoxyRecyclerView recyclerView;

  @NonNull
  public final SettingToolbar toolbar;

  public ToolbarRecyclerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EpoxyRecyclerView recyclerView, SettingToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

}
