/*
 * Concrete binding that connects a pull-to-refresh Epoxy list to a StateProvider. Setting the view
 * model, or a change in its membership-status LiveData, sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings then takes and clears those bits under the lock and pushes the LiveData
 * value into the refresh spinner. A pull gesture comes back through the RefreshHandler as
 * onRefreshRequested, which asks the view model to refresh.
 */
package app.playlist.databinding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.base.AppExtensionsKt;
import app.base.StateProvider;
import app.ui.listeners.RefreshHandler;
import jp.co.bravolix.openrecviewapp.R;

public class ListBindingImpl extends ListBinding implements RefreshHandler.RefreshCallback {

    public final SwipeRefreshLayout.OnRefreshListener mCallback2;
    /**
     * Bit 1 marks a membership-status change, bit 2 a new view model and bit 4 the one-time setup.
     * It starts as all ones and is replaced by 4 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ListBindingImpl(DataBindingComponent bindingComponent,
                           View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    // Views are mapped once and shared by the super call and the tag reset below
    private ListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed slots, matching the single LiveData registered in slot
        // 0; array slots 0, 2 and 1 supply the coordinator, the list and the refresh layout.
        super(bindingComponent, root, 1
                , (CoordinatorLayout) bindings[0]
                , (EpoxyRecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[1]);
        // Clears the tags left on the views for mapping; the root then carries this binding under
        // R.id.dataBinding so the binding can be found from the view.
        coordinatorLayout.setTag(null);
        recyclerView.setTag(null);
        swipeRefreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback2 = new RefreshHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(StateProvider viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public final void onRefreshRequested(int index) {
        StateProvider viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StateProvider viewModel = this.viewModel;
        boolean viewModelMembershipStatusGetValue = false;
        // Any of the three bits re-reads the LiveData. For example, a fresh view model sets 2, and
        // 2 & 7 is 2, so the old observation is swapped for the new object's and its value is
        // unboxed, with null becoming false.
        long dirtyFlagsAnd = dirtyFlags & 7;
        if (dirtyFlagsAnd != 0) {
            LiveData<Boolean> membershipStatus = viewModel != null ? viewModel.getMembershipStatus() : null;
            updateLiveDataRegistration(0, membershipStatus);
            viewModelMembershipStatusGetValue =
                    ViewDataBinding.safeUnbox((membershipStatus != null ? membershipStatus.getValue() : null));
        }
        // Runs only after invalidateAll, so the listener and styling are applied once rather than
        // on every status change.
        if ((dirtyFlags & 4) != 0) {
            AppExtensionsKt.enableFitTop(recyclerView, true);
            swipeRefreshLayout.setOnRefreshListener(mCallback2);
            AppExtensionsKt.setProgressColor(swipeRefreshLayout, true);
        }
        if (dirtyFlagsAnd != 0) {
            swipeRefreshLayout.setRefreshing(viewModelMembershipStatusGetValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelMembershipStatus((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (155 == variableId) {
            setViewModel((StateProvider) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    private boolean onChangeViewModelMembershipStatus(LiveData<Boolean> viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
}
