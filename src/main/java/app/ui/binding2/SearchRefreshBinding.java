/*
 * Binds a screen with a settings toolbar, an included search header, an Epoxy list and
 * swipe-to-refresh to a GameSettingViewModel. The view model's searching LiveData drives the
 * refresh spinner, the same view model is passed on to the included header binding, and a
 * pull-to-refresh launches RefreshGames in the view model's coroutine scope. executeBindings
 * consumes the dirty bits set by setViewModel, LiveData changes and invalidation, and finishes by
 * running the header's pending bindings. Invalidation, pending-state checks and the lifecycle
 * owner are all forwarded to the header so both bindings stay in step.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.base.AppExtensionsKt;
import app.ui.listeners.RefreshHandler;
import app.studio.uploadnew.game.GameSettingViewModel;
import app.studio.uploadnew.game.RefreshGames;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingToolbar;

public class SearchRefreshBinding extends RecyclerToolbarBinding implements RefreshHandler.RefreshCallback {

  public static final ViewDataBinding.IncludedLayouts includes;
  public static final SparseIntArray idViews;

  static {
    // The root (index 0) contains the layout_search include, whose binding goes into slot 2 of the
    // five-slot array.
    includes = new ViewDataBinding.IncludedLayouts(5);
    includes.setIncludes(0, new String[]{"layout_search"}, new int[]{2}, new int[]{
        R.layout.layout_search});
    idViews = new SparseIntArray();
    idViews.put(R.id.toolbar, 3);
    idViews.put(R.id.recyclerView, 4);
  }

  // views
  public final ConstraintLayout rootLayout;
  // listeners
  public final SwipeRefreshLayout.OnRefreshListener refreshListener;
  // dirty flags
  public long dirtyFlags = -1;

  public SearchRefreshBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, idViews));
  }

  private SearchRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: 0 for the header binding and 1 for the searching LiveData.
    super(bindingComponent, root, 2,
        (EpoxyRecyclerView) bindings[4],
        (ImageEditBinding) bindings[2],
        (SwipeRefreshLayout) bindings[1],
        (SettingToolbar) bindings[3]);

    rootLayout = (ConstraintLayout) bindings[0];
    rootLayout.setTag(null);
    // Registers this binding as the header's container, so a rebind the header requests goes
    // through this binding.
    setContainedBinding(this.imageEditLayout);
    this.swipeRefreshLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);

    refreshListener = new RefreshHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void setViewModel(GameSettingViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x4 marks the view model as changed; it is in both the 0xe and 0xc masks, so the
      // spinner and the header are both rebound.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(155);
    requestRebind();
  }

  // view listeners

  @Override
  public final void onRefreshRequested(int id) {
    GameSettingViewModel vm = this.viewModel;
    // With a null view model the gesture does nothing.
    if ((vm != null ? 1 : 0) != 0) {
      // reload the games in the view model's scope
      kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(vm), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RefreshGames(vm, null));
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    boolean viewModelSearching = false;
    GameSettingViewModel vm = this.viewModel;
    // 0xe covers the searching LiveData (0x2), the view model (0x4) and a full invalidate (0x8).
    long dirty = dirtyFlags & 0xeL;
    if (dirty != 0) {
      androidx.lifecycle.LiveData<java.lang.Boolean>
          viewModelSearching1 = (vm != null) ? vm.getSearching() : null;

      // Moves local field 1's observer to the current LiveData, or drops it when there is no view
      // model.
      updateLiveDataRegistration(1, viewModelSearching1);
      Boolean result = null;
      if (viewModelSearching1 != null) {
        result = viewModelSearching1.getValue();
      }
      // safeUnbox maps a missing value to false; for example, before the LiveData holds a value
      // the spinner is off.
      viewModelSearching = safeUnbox(result);

    }
    // batch bindings
    if ((dirtyFlags & 0xcL) != 0) {
      // Runs when the view model changes or on a full invalidate, not for a change of searching
      // alone.
      this.imageEditLayout.setViewModel(vm);
    }
    // batch bindings
    if ((dirtyFlags & 0x8L) != 0) {
      // One-time setup, done only on the 0x8 full invalidate that the constructor triggers.
      this.swipeRefreshLayout.setOnRefreshListener(this.refreshListener);
      AppExtensionsKt.setProgressColor(swipeRefreshLayout, true);

    }
    // batch bindings
    if (dirty != 0) {
      swipeRefreshLayout.setRefreshing(viewModelSearching);

    }

    // run pending bindings
    executeBindingsOn(this.imageEditLayout);

  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // The included header's own pending work also counts, so one flush here covers both bindings.
    if (imageEditLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x8L;
    }
    // The header is invalidated too, so its views rebind in the same pass.
    imageEditLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        // Local field 0 is the included header; a change to it sets bit 0x1.
        return onChangeIncludeHeaderView((ImageEditBinding) object,
            fieldId);
      }
      case 1: {
        return onChangeViewModelSearching((LiveData<Boolean>) object,
            fieldId);
      }
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included header gets the same owner for observing its own LiveData.
    imageEditLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (155 == variableId) {
      setViewModel((GameSettingViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  private boolean onChangeIncludeHeaderView(ImageEditBinding IncludeHeaderView, int fieldId) {
    // Bit 0x1 is not tested in executeBindings; it only keeps hasPendingBindings true until the
    // next pass clears it.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onChangeViewModelSearching(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSearching,
      int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
}
