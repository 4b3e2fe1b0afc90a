/*
 * Binds a coordinator layout holding a swipe-refresh layout and a spacing recycler view to a
 * StateProvider. mRefreshCallback, a SelectListenerForwarder built around this object, is attached
 * as the refresh listener, and onIndexSelected asks the view model to refresh. The refreshing
 * indicator follows the view model's membershipStatus LiveData. The dirty bits are 0x1 for a new
 * LiveData value, 0x2 for a new view model and 0x4 for invalidateAll, which also triggers setup of
 * the recycler and refresh layout.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.base.AppExtensionsKt;
import app.base.StateProvider;
import app.callback.SelectListenerForwarder;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;

public class SwipeRefreshRecyclerBinding extends RefreshListBaseBinding  implements SelectListenerForwarder.IndexSelectListener{

    public long mDirtyFlags = -1L;
    public final SwipeRefreshLayout.OnRefreshListener mRefreshCallback;

    public SwipeRefreshRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are three slots, all found by tag: the coordinator root at 0, the refresh layout
        // at 1 and the recycler view at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private SwipeRefreshRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (CoordinatorLayout) bindings[0], (SpacingRecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[1]);
        this.coordinatorLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The callback is created before invalidateAll so that it exists when the first pass
        // attaches it.
        mRefreshCallback = new SelectListenerForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable StateProvider ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public final void onIndexSelected(int index) {
        // The view model is read at call time and the call does nothing when it is null; the index
        // is not used.
        StateProvider viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StateProvider viewModel = this.viewModel;
        boolean viewModelMembershipStatusSafeUnbox = false;
        // Any of the three bits recomputes the refreshing state. Example: with no view model the
        // LiveData is null, its registration is dropped, and safeUnbox turns the null value into
        // false.
        if ((dirtyFlags & 0x7L) != 0) {
            java.lang.Boolean viewModelMembershipStatusGetValue = null;
            LiveData<java.lang.Boolean> viewModelMembershipStatus;
            if (viewModel != null) {
                viewModelMembershipStatus = viewModel.getMembershipStatus();
            } else {
                viewModelMembershipStatus = null;
            }
            updateLiveDataRegistration(0, viewModelMembershipStatus);
            viewModelMembershipStatusSafeUnbox = ViewDataBinding.safeUnbox(
                    viewModelMembershipStatus != null ? viewModelMembershipStatus.getValue() : viewModelMembershipStatusGetValue);
        }
        // Only invalidateAll sets 0x4, so the recycler options, refresh listener and progress
        // color are applied once per full refresh, not on every view model change.
        if ((dirtyFlags & 0x4L) != 0) {
            AppExtensionsKt.disableMoveAnimation(this.recyclerView, true);
            AppExtensionsKt.enableFitTop(this.recyclerView, true);
            this.refreshLayout.setOnRefreshListener(mRefreshCallback);
            AppExtensionsKt.setProgressColor(this.refreshLayout, true);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // setRefreshing receives the unboxed membershipStatus value, so a true value keeps the
            // indicator showing.
            this.refreshLayout.setRefreshing(viewModelMembershipStatusSafeUnbox);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves only the full-refresh bit, which still
                // passes the 0x7 mask.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMembershipStatus((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMembershipStatus(LiveData ViewModelMembershipStatus, int fieldId) {
        // Only field id 0 raises 0x1; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (155 == variableId) {
            setViewModel((StateProvider) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
