/*
 * Binds a search result screen. The tab layout and view pager are kept by the base class, and a
 * loading view is shown or hidden from the view model's loadingMore LiveData. The dirty bits are
 * 0x1 for a new LiveData value, 0x2 for a new view model and 0x4 for invalidateAll. Each
 * executeBindings pass re-registers the LiveData as local field 0, so value changes arrive through
 * onFieldChange and schedule another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;

import com.google.android.material.tabs.TabLayout;

import app.base.AppExtensionsKt;
import app.discover.search.SearchResultViewModel;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.analytics.widget.TabViewPager;
import jp.co.bravolix.openrecviewapp.core.ui.widget.LoadingView;

public class SearchResultBinding extends TabPagerBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The tab layout and pager are found by id at slots 2 and 3; the loading view at slot 1 is
        // found by its tag.
        sViewsWithIds.put(R.id.search_result_tab_layout, 2);
        sViewsWithIds.put(R.id.search_result_view_pager, 3);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final LoadingView mLoadingView;

    public SearchResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private SearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved for the LiveData observed in executeBindings.
        super(bindingComponent, root, 1
        , (ConstraintLayout) bindings[0], (TabLayout) bindings[2], (TabViewPager) bindings[3]);
        this.mRoot.setTag(null);
        this.mLoadingView = (LoadingView) bindings[1];
        this.mLoadingView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable SearchResultViewModel ViewModel) {
        // Only the reference is stored here; the LiveData it exposes is read and observed on the
        // next pass.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchResultViewModel viewModel = this.mViewModel;
        java.lang.Boolean viewModelLoadingMoreGetValue = null;

        // Any of the three bits causes the loading state to be read again. Example: setViewModel
        // alone gives 0x2, and 0x2 & 0x07 is nonzero, so the view model's loadingMore is fetched
        // and observed.
        long dirtyFlags1 = dirtyFlags & 0x07L;
        if (dirtyFlags1 != 0) {
            LiveData viewModelLoadingMore;
            if (viewModel != null) {
                viewModelLoadingMore = viewModel.getLoadingMore();
            } else {
                viewModelLoadingMore = null;
            }
            // Passing null when there is no view model drops the earlier observation, so an old
            // view model stops driving the loading view.
            updateLiveDataRegistration(0, viewModelLoadingMore);
            if (viewModelLoadingMore != null) {
                viewModelLoadingMoreGetValue = (java.lang.Boolean) viewModelLoadingMore.getValue();
            }
        }
        if (dirtyFlags1 != 0) {
            // The value may be null when there is no view model or the LiveData holds nothing yet;
            // it is passed to setVisibleGone as is.
            AppExtensionsKt.setVisibleGone(this.mLoadingView, viewModelLoadingMoreGetValue);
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
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoadingMore((LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoadingMore(LiveData ViewModelLoadingMore, int fieldId) {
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
            setViewModel((SearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
