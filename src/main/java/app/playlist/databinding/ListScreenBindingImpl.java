/*
 * Connects a MoreUserPlaylistsViewModel to a swipe-to-refresh list screen. setViewModel marks a
 * dirty bit and schedules a rebind. executeBindings then observes a Boolean LiveData from the view
 * model in slot 0, copies its value into the refresh spinner and, on the first pass, sets up the
 * recycler view and installs refreshCallback. LiveData changes reach onFieldChange, which marks
 * bit 0x1 for another pass, and a pull-to-refresh reaches onRefreshRequested, which calls
 * viewModel.refresh().
 */
package app.playlist.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.listeners.RefreshHandler;
import jp.co.bravolix.openrecviewapp.R;

public class ListScreenBindingImpl extends ListScreenBinding implements RefreshHandler.RefreshCallback {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views with ids but no bound expressions, placed at array slots 3 and 4.
    sViewsWithIds.put(R.id.appbarLayout, 3);
    sViewsWithIds.put(R.id.toolbar, 4);
  }

  /**
   * Created once in the constructor with source id 1 and reused, so setOnRefreshListener always
   * receives the same instance.
   */
  public final SwipeRefreshLayout.OnRefreshListener refreshCallback;

  // Dirty bits: 0x1 viewModel.refreshing, 0x2 viewModel, 0x4 one-time bindings
  public long mDirtyFlags = -1L;

  public ListScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  private ListScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field: slot 0, the LiveData registered in executeBindings.
    super(bindingComponent, root, 1
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView) bindings[2]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[4]
        );
    this.coordinatorLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.swipeRefreshLayout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    refreshCallback = new RefreshHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 155 is forwarded to setViewModel, so both paths set bit 0x2 and notify the same way.
    if (155 == variableId) {
      setViewModel((app.playlist.ui.more.MoreUserPlaylistsViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.playlist.ui.more.MoreUserPlaylistsViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(155);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelRefreshing((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRefreshing, int fieldId) {
    // field id 0 stands for a change of the whole object
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRefreshing = null;
    boolean isRefreshing = false;
    java.lang.Boolean viewModelRefreshingGet = null;
    app.playlist.ui.more.MoreUserPlaylistsViewModel viewModel = mViewModel;

    // Mask 0x7 covers a LiveData change (0x1), a new view model (0x2) and the first pass (0x4), so
    // any of them re-reads the value.
    if ((dirtyFlags & 0x7L) != 0) {
        if (viewModel != null) {
            viewModelRefreshing = viewModel.getMembershipStatus();
        }
        // Called even with null, which drops the observer on a LiveData from an earlier view model
        // so its changes stop dirtying this binding.
        updateLiveDataRegistration(0, viewModelRefreshing);

        if (viewModelRefreshing != null) {
            viewModelRefreshingGet = viewModelRefreshing.getValue();
        }

        // A null view model, LiveData or value all end up as false here, so the spinner is turned
        // off.
        isRefreshing = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshingGet);
    }
    // Only the one-time bit 0x4 reaches this block, so the recycler and swipe-refresh setup runs
    // once after each invalidateAll.
    if ((dirtyFlags & 0x4L) != 0) {
        app.base.AppExtensionsKt.disableMoveAnimation(this.recyclerView, true);
        app.base.AppExtensionsKt.enableFitTop(this.recyclerView, true);
        this.swipeRefreshLayout.setOnRefreshListener(refreshCallback);
        app.base.AppExtensionsKt.setProgressColor(this.swipeRefreshLayout, true);
    }
    if ((dirtyFlags & 0x7L) != 0) {
        this.swipeRefreshLayout.setRefreshing(isRefreshing);
    }
  }

  @Override
  public final void onRefreshRequested(int sourceId) {
    app.playlist.ui.more.MoreUserPlaylistsViewModel viewModel = mViewModel;
    boolean hasViewModel = false;
    // Without a view model a pull-to-refresh does nothing; sourceId is not checked because only
    // one refresh callback exists.
    hasViewModel = (viewModel) != (null);
    if (hasViewModel) {
      viewModel.refresh();
    }
  }
}
