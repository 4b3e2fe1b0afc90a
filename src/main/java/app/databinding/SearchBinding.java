/*
 * Two-way binds the text field inside a SearchView to the query MutableLiveData of a
 * SearchViewModel. The forward direction runs in executeBindings: it observes the LiveData in slot
 * 0 and copies the value into the EditText only when it differs. The reverse direction is
 * searchTextAttrChanged, attached as a text watcher on a full rebind, which writes the typed text
 * back into the LiveData. That write then comes back through onFieldChange as a rebind, and the
 * equality check ends the round trip.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.bravolix.openrecviewapp.R;
import kotlin.jvm.internal.Intrinsics;

public class SearchBinding extends SearchBarBinding  {

    /**
     * Only ids are mapped here, to indices 2 and 3. There are no includes, so mapBindings receives
     * null in their place.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_toolbar, 2);
        sViewsWithIds.put(R.id.search_fragment_container, 3);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    // Writes the text typed into the search view back to viewModel.queryLiveData
    public androidx.databinding.InverseBindingListener searchTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text and writes it only when both the view model and its
            // LiveData exist, so text typed before a view model is set is not stored.
            jp.co.bravolix.openrecviewapp.feature.discover.ui.search.SearchView view = searchView;
            android.widget.EditText searchText = view.getBinding().searchText;
            java.lang.String viewModelQuery = searchText.getText().toString();
            app.discover.search.SearchViewModel viewModel = mViewModel;
            if (viewModel != null) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQueryLiveData = viewModel.getQueryLiveData();
                if (viewModelQueryLiveData != null) {
                    // setValue must run on the main thread, which is where text watcher callbacks
                    // are delivered.
                    viewModelQueryLiveData.setValue(viewModelQuery);
                }
            }
        }
    };
    /**
     * Starts fully set. 0x4 is the full-rebind bit, and it is also the only bit that attaches the
     * text watcher.
     */
    public long dirtyFlags = -1L;
    public SearchBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for the query LiveData.
        super(bindingComponent, root, 1
            , (androidx.fragment.app.FragmentContainerView) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (jp.co.bravolix.openrecviewapp.feature.discover.ui.search.SearchView) bindings[1]
            );
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.searchView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (155 == variableId) {
                setViewModel((app.discover.search.SearchViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.discover.search.SearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 lies inside mask 0x7, so a new view model makes the next pass re-read and
            // re-register its query LiveData.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQueryLiveData((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQueryLiveData(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelQueryLiveData, int fieldId) {
        // Called for each new LiveData value, including values written by searchTextAttrChanged.
        // It sets bit 0x1 so the next pass re-reads the query.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelQueryLiveData = null;
        java.lang.String viewModelQuery = null;
        app.discover.search.SearchViewModel viewModel = mViewModel;

        // 0x7 covers a new query value, a new view model or a full rebind. Registering null into
        // slot 0 drops the previous observer when there is no view model.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.queryLiveData
                        viewModelQueryLiveData = viewModel.getQueryLiveData();
                    }
                    updateLiveDataRegistration(0, viewModelQueryLiveData);

                    if (viewModelQueryLiveData != null) {
                        // read viewModel.queryLiveData.value
                        viewModelQuery = viewModelQueryLiveData.getValue();
                    }
        }

        if ((dirtyFlags & 0x7L) != 0) {
                jp.co.bravolix.openrecviewapp.feature.discover.ui.search.SearchView view = this.searchView;
                android.widget.EditText searchText = view.getBinding().searchText;
                // only replace the text when it differs, to keep the cursor while typing
                if (!Intrinsics.areEqual(searchText.getText().toString(), viewModelQuery)) {
                    view.getBinding().searchText.setText(viewModelQuery);
                }
        }
        // Runs only when the full-rebind bit 0x4 is set, which the constructor's invalidateAll
        // ensures for the first pass. The watcher wraps searchTextAttrChanged in a
        // SearchTextChangedCallback.
        if ((dirtyFlags & 0x4L) != 0) {
            jp.co.bravolix.openrecviewapp.feature.discover.ui.search.SearchView view = this.searchView;
            androidx.databinding.InverseBindingListener attrChange = this.searchTextAttrChanged;
            app.discover.search.SearchTextChangedCallback callback = new app.discover.search.SearchTextChangedCallback(attrChange);
            android.widget.TextView searchText = view.getBinding().searchText;
            searchText.addTextChangedListener(new app.discover.search.CallbackTextWatcher(callback));
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.queryLiveData
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
