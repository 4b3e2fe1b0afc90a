/*
 * Binds a coordinator screen (app bar, toolbar, Epoxy list and swipe-to-refresh) to an
 * UploadManagerViewModel. Setting the view model, or a change in the observed LiveData, sets bits
 * in dirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * pushes the LiveData's Boolean into the refresh spinner. A pull-to-refresh gesture reaches
 * onRefreshRequested through RefreshHandler and calls refresh on the view model, while the
 * listener and progress colour are applied only on the full invalidation the constructor triggers.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import app.base.AppExtensionsKt;
import app.ui.listeners.RefreshHandler;
import app.studio.upload.manager.UploadManagerViewModel;
import jp.co.bravolix.openrecviewapp.R;

public class CoordinatorRefreshBinding extends ToolbarRefreshBindingBase implements
    RefreshHandler.RefreshCallback {

  /**
   * Maps view ids to slots in the array that mapBindings fills; slot 0 is the root and slot 1 the
   * tagged SwipeRefreshLayout, so the array needs 5 entries.
   */
  public static final SparseIntArray idViews;

  static {
    idViews = new SparseIntArray();
    idViews.put(R.id.appbarLayout, 2);
    idViews.put(R.id.toolbar, 3);
    idViews.put(R.id.recyclerView, 4);
  }

  // views
  public final CoordinatorLayout rootLayout;
  // listeners
  public final SwipeRefreshLayout.OnRefreshListener refreshListener;
  // dirty flags
  public long dirtyFlags = -1;

  public CoordinatorRefreshBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, idViews));
  }

  private CoordinatorRefreshBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 reserves local field 0 for the single observed LiveData handled in
    // onFieldChange.
    super(bindingComponent, root, 1,
        (AppBarLayout) bindings[2],
        (EpoxyRecyclerView) bindings[4],
        (SwipeRefreshLayout) bindings[1],
        (Toolbar) bindings[3]);

    rootLayout = (CoordinatorLayout) bindings[0];
    // Clearing the tags that mapBindings used to find these views keeps them from being matched
    // again.
    rootLayout.setTag(null);
    this.swipeRefresh.setTag(null);
    // Lets DataBindingUtil.getBinding(root) return this binding.
    root.setTag(R.id.dataBinding, this);

    // The id 1 is handed back to onRefreshRequested, which does not use it.
    refreshListener = new RefreshHandler(this, 1);
    // Replaces the initial all-ones flags with 0x4, so the first executeBindings does the one-time
    // listener setup as well as the LiveData read.
    invalidateAll();
  }

  @Override
  public void setViewModel(UploadManagerViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized (this) {
      // Bit 0x2 marks the view model as changed; it is inside the 0x7 mask, so the next pass
      // re-reads the LiveData from the new model, and 155 is the same variable id setVariable
      // accepts.
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(155);
    requestRebind();
  }

  // view listeners

  @Override
  public final void onRefreshRequested(int id) {
    // Without a view model the refresh gesture is dropped.
    if ((viewModel != null ? 1 : 0) != 0) {
      UploadManagerViewModel vm = this.viewModel;
      if ((vm != null)) {
        vm.refresh();
      }
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Flags are copied and cleared under the lock, so a change that arrives during binding sets
      // fresh bits for the next pass instead of being lost.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean viewModelRefreshingGetValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRefreshing1 = null;
    UploadManagerViewModel vm = this.viewModel;

    // Bits are 0x1 for a LiveData value change, 0x2 for a new view model and 0x4 for a full
    // invalidate; any of them re-reads the value.
    if ((dirtyFlags & 0x7L) != 0) {

      if (vm != null) {
        // read viewModel.refreshing
        viewModelRefreshing1 = vm.getMembershipStatus();
      }

      // Moves local field 0's observer to the current LiveData; passing null when there is no view
      // model drops the previous observer.
      updateLiveDataRegistration(0, viewModelRefreshing1);

      if (viewModelRefreshing1 != null) {
        // read viewModel.refreshing.getValue()
        viewModelRefreshingGetValue = viewModelRefreshing1.getValue();
      }
    }
    // batch bindings
    if ((dirtyFlags & 0x4L) != 0) {
      this.swipeRefresh.setOnRefreshListener(this.refreshListener);
      AppExtensionsKt.setProgressColor(swipeRefresh, true);

    }
    // batch bindings
    if ((dirtyFlags & 0x7L) != 0) {
      // safeUnbox turns a null Boolean into false, so with no view model or no value yet the
      // spinner is hidden.
      swipeRefresh.setRefreshing(safeUnbox(viewModelRefreshingGetValue));
    }

  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Overwrites any pending bits with 0x4, which every mask above includes, so everything is
      // rebound.
      dirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        // Only local field 0 is observed; returning true makes the framework request a rebind.
        return onChangeViewModelRefreshing((LiveData<Boolean>) object,
            fieldId);
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (155 == variableId) {
      setViewModel((UploadManagerViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  private boolean onChangeViewModelRefreshing(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRefreshing,
      int fieldId) {
    // LiveData changes arrive with fieldId 0; any other id is ignored and needs no rebind.
    if (fieldId == 0) {
      synchronized (this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
}
