/*
 * Binds a refreshable list to a PremiumStateProvider: premiumState sets a FrameLayout's visibility
 * and membershipStatus sets the SwipeRefreshLayout's spinner. The binding is handed to the
 * SwipeRefreshForwarder used as refresh listener, and its onIndexSelected calls refresh on the
 * view model. executeBindings reads both LiveData fields, registers them in local slots 0 and 1
 * and applies their values. Later changes come back through onFieldChange, which raises bit 0x1 or
 * 0x2 and returns true so that another pass runs.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mobile.client.viewer.feature.main.ui.tab.SwipeRefreshForwarder;

public class RefreshListBindingImpl extends RecyclerRefreshBinding implements SwipeRefreshForwarder.IndexSelectListener {

  // views
  @NonNull
  public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
  @NonNull
  public final android.widget.FrameLayout frameLayout;
  // listeners
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener refreshListener;

  public RefreshListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: 0 is the root coordinator, 1 the refresh layout, 2 the recycler and 3 the
    // FrameLayout whose visibility follows premiumState.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }
  private RefreshListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 2 reserves the two observer slots that updateLiveDataRegistration uses.
    super(bindingComponent, root, 2
      , (jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView) bindings[2]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
      );
    this.coordinatorLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    this.frameLayout = (android.widget.FrameLayout) bindings[3];
    this.frameLayout.setTag(null);
    this.recyclerView.setTag(null);
    this.mRefreshLayout.setTag(null);
    root.setTag(jp.co.bravolix.openrecviewapp.R.id.dataBinding, this);
    // Built once here with this binding and the number 1, then attached to the refresh layout on
    // the initial pass.
    refreshListener = new app.mobile.client.viewer.feature.main.ui.tab.SwipeRefreshForwarder(this, 1);
    invalidateAll();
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
      // Only the initial-pass bit 0x8 is set, but every mask in executeBindings contains it, so
      // the first pass reads both LiveData values and applies every binding.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 155 is routed through setViewModel; any other id returns false.
    if (155 == variableId) {
      setViewModel((app.base.PremiumStateProvider) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable app.base.PremiumStateProvider ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(155);
    requestRebind();
  }

  // Listener Stub Implementations
  @Override
  public final void onIndexSelected(int selectedIndex) {
    // selectedIndex is not used, and with no view model set the call does nothing.
    app.base.PremiumStateProvider viewModel = mViewModel;
    // viewModel != null
    boolean viewModelJavaLangObjectNull = (viewModel) != (null);
    if (viewModelJavaLangObjectNull) {
      viewModel.refresh();
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is premiumState and slot 1 is membershipStatus, matching the indexes given to
    // updateLiveDataRegistration. The handlers react only to fieldId 0.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelPremiumState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelMembershipStatus((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelPremiumState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelPremiumState, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMembershipStatus(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelMembershipStatus, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // Copy and reset happen under the lock, so a LiveData change during the pass sets a fresh bit
    // and triggers another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    java.lang.Boolean viewModelPremiumStateDataValue = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPremiumState = null;
    androidx.lifecycle.LiveData<java.lang.Boolean> viewModelMembershipStatus = null;
    app.base.PremiumStateProvider viewModel = mViewModel;
    java.lang.Boolean viewModelMembershipStatusDataValue = null;
    boolean viewModelMembershipStatusDataValue_1 = false;

    if ((dirtyFlags & 0xfL) != 0) {

        // 0xd is premiumState, view model or initial pass. Example: premiumState emits and the
        // flags become 0x1, so only this block and the visibility update run. Because 0x1 & 0xe is
        // 0, the refreshing state is left alone.
        if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
              // read viewModel.premiumState
              viewModelPremiumState = viewModel.getPremiumState();
            }
            // Called even with null, so a replaced or cleared view model stops being observed in
            // slot 0.
            updateLiveDataRegistration(0, viewModelPremiumState);

            if (viewModelPremiumState != null) {
              // read viewModel.premiumState.getValue()
              viewModelPremiumStateDataValue = viewModelPremiumState.getValue();
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
              // read viewModel.membershipStatus
              viewModelMembershipStatus = viewModel.getMembershipStatus();
            }
            updateLiveDataRegistration(1, viewModelMembershipStatus);

            if (viewModelMembershipStatus != null) {
              // read viewModel.membershipStatus.getValue()
              viewModelMembershipStatusDataValue = viewModelMembershipStatus.getValue();
            }

            // safeUnbox turns a null Boolean into false, so with no view model or no value yet the
            // spinner is turned off.
            viewModelMembershipStatusDataValue_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelMembershipStatusDataValue);
        }
    }
    if ((dirtyFlags & 0xdL) != 0) {
      app.base.AppExtensionsKt.setVisibleGone(this.frameLayout, viewModelPremiumStateDataValue);
    }
    if ((dirtyFlags & 0x8L) != 0) {
      app.base.AppExtensionsKt.disableMoveAnimation(this.recyclerView, true);
      app.base.AppExtensionsKt.enableFitTop(this.recyclerView, true);
      // The listener is attached only on the initial pass, since it is created once in the
      // constructor and never replaced.
      this.mRefreshLayout.setOnRefreshListener(this.refreshListener);
      app.base.AppExtensionsKt.setProgressColor(this.mRefreshLayout, true);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      this.mRefreshLayout.setRefreshing(viewModelMembershipStatusDataValue_1);
    }
  }

  // dirty flag
  public  long dirtyFlags = 0xffffffffffffffffL;

  /* flag mapping
      flag 0 (0x1L): viewModel.premiumState
      flag 1 (0x2L): viewModel.membershipStatus
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
