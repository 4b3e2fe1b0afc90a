/*
 * Keeps a browse screen's views in step with a view model's two LiveData values, a float scroll
 * progress and a loading flag. Each value is watched in its own local field slot (0 and 1), and a
 * change there only sets a bit in dirtyFlags. Setters and change callbacks mark bits and request a
 * rebind. executeBindings later takes and clears the flags under the lock, rereads only the values
 * whose bits are set, and writes them into the containers and the refresh layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.browse.BrowseViewModel;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.TopToolbar;

public class BrowseBinding2 extends BrowseBinding  {

    /**
     * Gives ids of views that have no bound expression fixed indexes 5 to 8 in the array
     * mapBindings fills. The private constructor casts each of those indexes to its view type.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    /**
     * Pending work bits: 0x1 scroll progress, 0x2 loading, 0x4 new view model, 0x8 full
     * invalidation. It starts as -1 (every bit set) until the constructor's invalidateAll replaces
     * it with 0x8.
     */
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.appBarLayout, 5);
        viewIndexes.put(R.id.collapsingToolbarLayout, 6);
        viewIndexes.put(R.id.spotlightContainer, 7);
        viewIndexes.put(R.id.topToolbar, 8);
    }

    public BrowseBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots, matching the indexes 0 to 8 that the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIndexes));
    }

    private BrowseBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed field slots, one for scroll progress and one for
        // loading. It must match the slot ids used by onFieldChange and
        // updateLiveDataRegistration.
        super(bindingComponent, root, 2, (AppBarLayout) bindings[5], (CollapsingToolbarLayout) bindings[6], (CoordinatorLayout) bindings[0], (SpacingRecyclerView) bindings[3], (FrameLayout) bindings[7], (FrameLayout) bindings[1], (FrameLayout) bindings[4], (SwipeRefreshLayout) bindings[2], (TopToolbar) bindings[8]);
        this.coordinatorLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyContainer.setTag(null);
        this.contentContainer.setTag(null);
        this.refreshLayout.setTag(null);

        // Storing the binding on the root under R.id.dataBinding lets code that holds only the
        // root view find this binding again.
        root.setTag(R.id.dataBinding, this);
        // Queues the first bind with bit 0x8, so the fixed view setup in executeBindings runs
        // before any value is shown.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwriting rather than OR-ing is enough, because 0x8 sits inside both read
                // masks 0xd and 0xe and so forces every value to be reread.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 155 is accepted. Any other id returns false so the caller knows the variable
        // does not belong to this layout.
        if (155 == variableId) {
            setViewModel((BrowseViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(BrowseViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 lies in both masks 0xd and 0xe, so a new view model makes executeBindings fetch
            // both LiveData objects again and move the observers onto them.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot numbers match the first argument passed to updateLiveDataRegistration in
        // executeBindings. An unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelScrollProgress((androidx.lifecycle.MutableLiveData) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelScrollProgress(androidx.lifecycle.MutableLiveData ViewModelScrollProgress, int fieldId) {
        // field id 0 stands for the whole observable
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(LiveData<Boolean> ViewModelLoading, int fieldId) {
        // Only fieldId 0, the whole LiveData, marks bit 0x2. Returning true signals that a rebind
        // is needed.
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
        // The flags are copied and zeroed under the lock. A change that arrives during the bind
        // then sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float ViewModelScrollProgressGet = 0.0f;
        LiveData viewModelScrollProgress = null;
        LiveData viewModelLoading = null;
        boolean viewModelLoadingGet = false;
        BrowseViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is scroll progress (0x1), view model (0x4) and invalidate (0x8). For example, if
            // only loading changed, the flags are 0x2; 0x2 & 0xd is 0, so this read is skipped.
            if ((dirtyFlags & 0xdL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.scrollProgress
                            viewModelScrollProgress = viewModel.getScrollProgress();
                        }
                        // Registering null when there is no view model drops the observer from
                        // whatever LiveData slot 0 held before.
                        updateLiveDataRegistration(0, viewModelScrollProgress);

                        // read safeUnbox(viewModel.scrollProgress.getValue())
                        ViewModelScrollProgressGet = ViewDataBinding.safeUnbox(viewModelScrollProgress != null ? (Float) viewModelScrollProgress.getValue() : null);
            }
            // 0xe is loading (0x2), view model (0x4) and invalidate (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.loading
                            viewModelLoading = viewModel.getLoading();
                        }
                        updateLiveDataRegistration(1, viewModelLoading);

                        // read safeUnbox(viewModel.loading.getValue())
                        viewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoading != null ? (Boolean) viewModelLoading.getValue() : null);
            }
        }
        // Runs only when 0x8 is set by invalidateAll, not on ordinary value changes.
        if ((dirtyFlags & 0x8L) != 0) {

                    AppExtensionsKt.disableMoveAnimation(this.recyclerView, true);
                    AppExtensionsKt.enableFitTop(this.recyclerView, true);
                    AppExtensionsKt.applySystemWindowsPadding(this.contentContainer, false, true, false, false);
                    AppExtensionsKt.setProgressColor(this.refreshLayout, true);
        }
        if ((dirtyFlags & 0xdL) != 0) {

                    // The platform-level check keeps setAlpha from running on levels below 11. A
                    // null or missing progress has already unboxed to 0.0f, which makes both
                    // containers fully transparent.
                    if (ViewDataBinding.getBuildSdkInt() >= 11) {
                        this.emptyContainer.setAlpha(ViewModelScrollProgressGet);
                        this.contentContainer.setAlpha(ViewModelScrollProgressGet);
                    }
        }
        if ((dirtyFlags & 0xeL) != 0) {

                    // A missing view model or a null value unboxes to false, which stops the
                    // refresh indicator.
                    this.refreshLayout.setRefreshing(viewModelLoadingGet);
        }
    }
}
