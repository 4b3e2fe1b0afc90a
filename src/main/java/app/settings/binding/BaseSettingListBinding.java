/*
 * Base for settings-list screens that keeps the recycler, swipe-refresh and toolbar views. It also
 * declares the MelvaRoSettingViewModel variable, which subclasses set through setViewModel.
 */
package app.settings.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.melvaro.setting.ui.MelvaRoSettingViewModel;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingToolbar;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;

public abstract class BaseSettingListBinding extends ViewDataBinding {
  /**
   * In ActivityMelvaRoSettingBinding, setViewModel also sets the view-model flag; assigning this
   * field directly skips that.
   */
  public MelvaRoSettingViewModel mViewModel;

  public final SpacingRecyclerView recyclerView;

  public final SwipeRefreshLayout swipeRefresh;

  public final SettingToolbar toolbar;

  public BaseSettingListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SpacingRecyclerView recyclerView, SwipeRefreshLayout swipeRefresh,
      SettingToolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the view model and also mark it dirty and request a rebind so the
   * observed LiveData values are read again.
   */
  public abstract void setViewModel(MelvaRoSettingViewModel viewModel);
}
