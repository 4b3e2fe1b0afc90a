/*
 * Concrete binding for a refreshable SpacingRecyclerView screen, built on RecyclerRefreshBinding's
 * root, list and refresh-layout fields and its StateProvider variable. A new view model, or a
 * change in its membership-status LiveData, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings takes and clears the bits under the lock and copies that LiveData's value into
 * the refresh layout's spinner. Pull-to-refresh calls back through RefreshHandler into
 * onRefreshRequested, which refreshes the view model when one is bound.
 */
package app.playlist.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.AppExtensionsKt;
import app.base.StateProvider;
import app.ui.listeners.RefreshHandler;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;

public class SpacingListBindingImpl extends RecyclerRefreshBinding implements RefreshHandler.RefreshCallback {

    public final SwipeRefreshLayout.OnRefreshListener mCallback2;

    /**
     * Bit 1 marks a membership-status change, bit 2 a new view model and bit 4 the one-time setup;
     * invalidateAll writes 4 over the initial all-ones value.
     */
    public long mDirtyFlags = -1L;

    public SpacingListBindingImpl(DataBindingComponent component, View rootView) {
        this(component, rootView, ViewDataBinding.mapBindings(component, rootView, 3, null, null));
    }

    // Views are mapped once and shared by the super call and the tag reset below
    private SpacingListBindingImpl(DataBindingComponent component, View rootView, Object[] bindings) {
        // One observed slot is declared, matching the single LiveData registration; array slots 0,
        // 2 and 1 supply the root, the list and the refresh layout.
        super(component, rootView, 1,
                (CoordinatorLayout) bindings[0],
                (SpacingRecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[1]);
        rootLayout.setTag(null);
        recyclerView.setTag(null);
        refreshLayout.setTag(null);
        // Stored under R.id.dataBinding so the binding can later be retrieved from the root view.
        rootView.setTag(R.id.dataBinding, this);
        mCallback2 = new RefreshHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(StateProvider vm) {
        this.viewModel = vm;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public final void onRefreshRequested(int id) {
        StateProvider vm = viewModel;
        if ((vm != null ? true : false)) {
            vm.refresh();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        StateProvider vm = this.viewModel;
        boolean viewModelIsRefreshing = false;
        // The mask 7 covers all three bits. For example, a LiveData change sets 1, and 1 & 7 is 1,
        // so the observation is renewed and the value unboxed, with null giving false, before
        // setRefreshing below.
        long dirtyFlagsAnd = dirtyFlags & 7L;
        if (dirtyFlagsAnd != 0) {
            LiveData<Boolean> membershipStatus = vm != null ? vm.getMembershipStatus() : null;
            updateLiveDataRegistration(0, membershipStatus);
            viewModelIsRefreshing = ViewDataBinding.safeUnbox(membershipStatus != null ? membershipStatus.getValue() : null);
        }
        // Turns move animations off and top fitting on, and sets the refresh listener and progress
        // colour. This happens only once after invalidateAll, not on each state change.
        if ((dirtyFlags & 4L) != 0) {
            AppExtensionsKt.disableMoveAnimation(recyclerView, true);
            AppExtensionsKt.enableFitTop(recyclerView, true);
            refreshLayout.setOnRefreshListener(mCallback2);
            AppExtensionsKt.setProgressColor(refreshLayout, true);
        }
        if (dirtyFlagsAnd != 0) {
            refreshLayout.setRefreshing(viewModelIsRefreshing);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId,  Object object,  int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMembershipStatus((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId,  Object variable) {
        boolean handled = true;
        switch(variableId) {
            case 155 :
                setViewModel((StateProvider) variable);
                handled = true;
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    private boolean onChangeViewModelMembershipStatus(LiveData<Boolean> ViewModelMembershipStatus,
                                                      int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
}
