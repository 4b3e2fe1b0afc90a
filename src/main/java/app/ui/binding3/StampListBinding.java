/*
 * Binds a swipe-to-refresh Epoxy list to two LiveData flags of a view model. tabLoading controls
 * containerLayout's visibility and loading drives the refresh spinner. executeBindings subscribes
 * to whichever LiveData the current view model returns, and a change in either one sets its own
 * dirty bit so only the dependent view is updated. Bits are 0x1 tabLoading value, 0x2 loading
 * value, 0x4 view model and 0x8 full rebind. The full rebind also installs the refresh listener
 * and the one-time list and spinner settings.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.epoxy.EpoxyRecyclerView;

import app.base.AppExtensionsKt;
import app.movie.recommend.MovieRecommendViewModel;
import app.ui.listeners2.RefreshListener;
import jp.co.bravolix.openrecviewapp.R;

public class StampListBinding extends RecyclerRefreshBinding implements RefreshListener.Host {

    // views
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final FrameLayout cardView;
    /**
     * Created once in the constructor with this binding as host and id 1. It is attached to the
     * refresh layout only on a full rebind.
     */
    public final SwipeRefreshLayout.OnRefreshListener refreshCallback;

    // state
    public long mDirtyFlags = -1L;

    public StampListBinding(@NonNull DataBindingComponent bindingComponent,
                            @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private StampListBinding(DataBindingComponent bindingComponent,
                             View root,
                             Object[] bindings) {
        // Two local field slots: slot 0 observes tabLoading and slot 1 observes loading.
        super(bindingComponent, root, 2
                , (EpoxyRecyclerView) bindings[2]
                , (SwipeRefreshLayout) bindings[1]
        );
        // initialize members
        this.cardView = (FrameLayout) bindings[0];
        this.cardView.setTag(null);
        this.containerLayout = (FrameLayout) bindings[3];
        this.containerLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.refreshLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Built before invalidateAll, so the first pass has a listener to attach.
        refreshCallback = new RefreshListener(this, 1);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable MovieRecommendViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MovieRecommendViewModel viewModel = this.viewModel;

        boolean refreshing = false;
        LiveData<Boolean> viewModelTabLoading = null;
        Boolean tabLoadingValue = null;
        LiveData<Boolean> viewModelLoading = null;
        Boolean loadingValue = null;

        // 0xd means tabLoading, view model or full rebind, and 0xe means loading, view model or
        // full rebind. 0xf covers both, so a change in one LiveData does not reread the other.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.tabLoading
                    viewModelTabLoading = viewModel.getTabLoading();
                }
                // Swaps the observer in slot 0 to the new LiveData, or drops it when the model or
                // its LiveData is null. The LiveData is only observed once a lifecycle owner is
                // set on the binding.
                updateLiveDataRegistration(0, viewModelTabLoading);


                if (viewModelTabLoading != null) {
                    // read viewModel.tabLoading.getValue()
                    tabLoadingValue = viewModelTabLoading.getValue();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                updateLiveDataRegistration(1, viewModelLoading);


                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    loadingValue = viewModelLoading.getValue();
                }
                // safeUnbox turns a missing or null value into false, so without a loading
                // LiveData the spinner is turned off. Example: loading emits true and
                // onChangeViewModelLoading sets 0x2. The next pass then reads true and calls
                // setRefreshing(true) without touching the container.
                refreshing = safeUnbox(loadingValue);
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            AppExtensionsKt.setVisibleGone(this.containerLayout, tabLoadingValue);
        }
        // Only a full rebind reaches this block, because neither setViewModel nor the LiveData
        // callbacks set 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
            AppExtensionsKt.disableMoveAnimation(this.recyclerView, true);
            AppExtensionsKt.enableFitTop(this.recyclerView, true);
            this.refreshLayout.setOnRefreshListener(refreshCallback);
            AppExtensionsKt.setProgressColor(this.refreshLayout, true);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.refreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (155 == variableId) {
            setViewModel((MovieRecommendViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Routes a LiveData change by its slot number. Returning true makes the library schedule a
     * rebind for the bit that was just set.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTabLoading((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTabLoading(LiveData<Boolean> ViewModelTabLoading, int fieldId) {
        // fieldId 0 is the whole-value change a LiveData reports. Other ids are ignored and cause
        // no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
}
