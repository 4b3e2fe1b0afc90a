/*
 * Binds a MoreNotificationViewModel to the screen so the swipe-refresh spinner follows the model's
 * loadingState LiveData, and a pull to refresh launches a refresh coroutine on the model.
 * setViewModel sets a dirty bit; executeBindings then registers the LiveData in observer slot 0
 * and copies its unboxed value into setRefreshing. When that LiveData emits, onFieldChange sets
 * bit 0x1 and the next pass re-reads it. One-time setup of the recycler view and swipe-refresh
 * runs on the full-rebind bit.
 */
package app.notification.binding;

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
import app.ui.profile.listeners.RefreshListener;
import app.notification.ui.more.MoreRefreshJob;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.notification.ui.more.MoreNotificationViewModel;

public class MoreNotificationBinding extends MoreNotificationBaseBinding implements RefreshListener.RefreshCallback {

    /**
     * The app bar and toolbar carry no binding expression, so this map places them in slots 3 and
     * 4.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appbarLayout, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
    }

    // listeners
    public final SwipeRefreshLayout.OnRefreshListener mboundView1androidRefreshListener;

    // dirty bits: 0x1 viewModel.loadingState, 0x2 viewModel, 0x4 full rebind
    public long mDirtyFlags = -1L;

    public MoreNotificationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MoreNotificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for loadingState.
        super(bindingComponent, root, 1,
                (AppBarLayout) bindings[3],
                (CoordinatorLayout) bindings[0],
                (EpoxyRecyclerView) bindings[2],
                (SwipeRefreshLayout) bindings[1],
                (Toolbar) bindings[4]);
        this.coordinator.setTag(null);
        this.recyclerView.setTag(null);
        this.swipeRefresh.setTag(null);
        // The refresh listener created next is built from this object and the value 1, and is
        // attached to swipeRefresh on the first full rebind.
        root.setTag(R.id.dataBinding, this);
        // listeners
        mboundView1androidRefreshListener = new RefreshListener(this, 1);
        // Sets only the full-rebind bit, which matches both the 0x7 and 0x4 masks.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 155 is accepted, and it goes through setViewModel, so the bit and rebind request
        // match a direct call.
        if (155 == variableId) {
            setViewModel((MoreNotificationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MoreNotificationViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field; other slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingState((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingState(LiveData<Boolean> ViewModelLoadingState, int fieldId) {
        // fieldId 0 is a change of the LiveData's value; returning true makes the base class
        // request a rebind.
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
        boolean viewModelLoadingStateGetValue = false;
        MoreNotificationViewModel viewModel = mViewModel;
        LiveData<Boolean> viewModelLoadingState = null;

        // 0x7 covers loadingState, viewModel and full rebind. Re-registering slot 0 replaces any
        // observer on an old LiveData; with a null model or a null value, safeUnbox yields false
        // and the spinner stops.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read viewModel.loadingState
                    viewModelLoadingState = viewModel != null ? viewModel.getLoadingState() : null;
                    updateLiveDataRegistration(0, viewModelLoadingState);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loadingState.getValue())
                    viewModelLoadingStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingState != null ? viewModelLoadingState.getValue() : null);
        }
        // Full rebind only, since these settings do not depend on the view model.
        if ((dirtyFlags & 0x4L) != 0) {

            AppExtensionsKt.disableMoveAnimation(this.recyclerView, true);
            AppExtensionsKt.enableFitTop(this.recyclerView, (boolean) true);
            this.swipeRefresh.setOnRefreshListener(mboundView1androidRefreshListener);
            AppExtensionsKt.setProgressColor(this.swipeRefresh, (boolean) true);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: loadingState emits true, bit 0x1 is set, and this pass shows the spinner;
            // emitting false hides it.
            this.swipeRefresh.setRefreshing(viewModelLoadingStateGetValue);
        }
    }

    /**
     * Called through the refresh listener; sourceId is not read, and a pull with no view model set
     * does nothing.
     */
    @Override
    public final void onItemRefresh(int sourceId) {
        // viewModel
        MoreNotificationViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The job runs in viewModelScope with an empty context and default start, so clearing the
        // view model cancels it.
        if (viewModelJavaLangObjectNull) {

            // start the refresh coroutine in the view model's scope
            kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new MoreRefreshJob(viewModel, null));
        }
    }
}
