/*
 * Binds a pull-to-refresh spacing list to a StateProvider. A swipe arrives at onPositionSelected()
 * through a SwipeRefreshForwarder and triggers the provider's refresh. executeBindings() watches
 * the provider's membership-status LiveData and copies its value into the refresh indicator. Dirty
 * bits are 1 for a LiveData value change, 2 for a new view model and 4 for a full rebind. Setup of
 * the recycler and the refresh layout happens only on a full rebind.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;

import app.base.AppExtensionsKt;
import app.base.StateProvider;
import ui.swiperefresh.SwipeRefreshForwarder;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;

public class SpacedRefreshListBinding extends SpacedListBinding implements SwipeRefreshForwarder.PositionCallback {

    /**
     * The app bar and toolbar have no binding expressions, so they are found by id into slots 3
     * and 4.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    public final SwipeRefreshLayout.OnRefreshListener refreshListener;

    public long dirtyFlags = -1L;

    public SpacedRefreshListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 coordinator, 1 refresh layout, 2 recycler, 3 app bar, 4 toolbar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    // The views are mapped once and shared with the superclass constructor
    private SpacedRefreshListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppBarLayout) bindings[3], (CoordinatorLayout) bindings[0], (SpacingRecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1], (Toolbar) bindings[4]);
        this.coordinator.setTag(null);
        this.recycler.setTag(null);
        this.refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built with this binding as its callback and the id 1. The first pass hands this instance
        // to the refresh layout.
        this.refreshListener = new SwipeRefreshForwarder(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int font) {
        // Local field 0 is the LiveData registered during executeBindings(). A new value there
        // sets bit 1 for the next pass.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelMembershipStatus((LiveData) variable, font);
    }

    private boolean onChangeViewModelMembershipStatus(LiveData<Boolean> membershipStatus, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object boundValue) {
        boolean variableSet = true;
        // Only id 155 is accepted; other ids return false.
        if (155 == variableId) {
            setViewModel((StateProvider) boundValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(StateProvider viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next pass re-register the observer on the new provider's LiveData
            // and read its value.
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public final void onPositionSelected(int index) {
        StateProvider provider = this.viewModel;
        // A swipe that arrives before any view model is set does nothing.
        if ((provider != null ? 1 : 0) != 0) {
            provider.refresh();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        StateProvider provider = this.viewModel;
        boolean swipeRefreshLayoutRefreshing = false;
        Boolean missingValue = null;
        LiveData<Boolean> viewModelMembershipStatus = null;
        // 7 covers the LiveData value, the view model and a full rebind. updateLiveDataRegistration() moves the observer to
        // the current LiveData. A null anywhere in the chain turns the indicator off.
        if ((dirtyFlags & 7) != 0) {
            if (provider != null) {
                viewModelMembershipStatus = provider.getMembershipStatus();
            }
            updateLiveDataRegistration(0, viewModelMembershipStatus);
            swipeRefreshLayoutRefreshing = ViewDataBinding.safeUnbox(viewModelMembershipStatus != null ? viewModelMembershipStatus.getValue() : missingValue);
        }
        // Only a full rebind runs this, so later status or view-model changes leave the setup
        // alone.
        if ((dirtyFlags & 4) != 0) {
            AppExtensionsKt.disableMoveAnimation(this.recycler, true);
            AppExtensionsKt.enableFitTop(this.recycler, true);
            this.refreshLayout.setOnRefreshListener(this.refreshListener);
            AppExtensionsKt.setProgressColor(this.refreshLayout, true);
        }
        if ((dirtyFlags & 7) != 0) {
            // Example: the LiveData posts false, so flags are 1, and 1 & 7 is nonzero, so the
            // indicator stops. A null provider also gives false.
            this.refreshLayout.setRefreshing(swipeRefreshLayoutRefreshing);
        }
    }

}
