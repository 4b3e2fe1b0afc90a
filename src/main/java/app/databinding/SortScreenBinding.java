/*
 * Binds a sortable list screen: a coordinator layout that includes a refreshable recycler binding,
 * with the app bar and toolbar fetched by id only. setModel stores the model, sets a dirty bit and
 * requests a rebind. executeBindings then passes the model to the included list and binds the
 * list. The included list is the single observed local field, and invalidation, pending checks and
 * the lifecycle owner are forwarded to it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.bravolix.openrecviewapp.R;

public class SortScreenBinding extends AbstractToolbarBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;

    static {
        // There are four slots. The coordinator at 0 includes the sortable recycler layout at 1,
        // and the app bar at 2 and toolbar at 3 are found by id without bindings.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0, new String[]{"layout_sortable_recyclerview"}, new int[]{1}, new int[]{R.layout.layout_sortable_recyclerview});
        viewIds = new SparseIntArray();
        viewIds.put(R.id.appbarLayout, 2);
        viewIds.put(R.id.toolbar, 3);
    }

    public long dirtyFlags = -1;

    public SortScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
    }

    private SortScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes one local field, the included list, along with the slot views in the order the
        // base constructor expects.
        super(bindingComponent, root, 1, (AppBarLayout) bindings[2], (CoordinatorLayout) bindings[0], (RecyclerRefreshBinding) bindings[1], (Toolbar) bindings[3]);
        this.coordinator.setTag(null);
        setContainedBinding(this.sortableList);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final app.base.PremiumStateProvider viewModel = this.model;
        // Mask 6 means the model was set (bit 2) or a full refresh is due (bit 4). A change in the
        // list alone (bit 1) does not resend the model.
        if ((dirtyFlags & 6) != 0) {
            this.sortableList.setViewModel(viewModel);
        }
        // Runs every pass so the list applies its own pending changes even when the model is
        // unchanged.
        executeBindingsOn(this.sortableList);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (sortableList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-refresh bit, which passes the mask-6 test on the next bind.
            dirtyFlags = 4;
        }
        sortableList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included list. Its whole-binding change sets bit 1 and returns true
        // so that a rebind is requested.
        switch (localFieldId) {
            case 0 : {
                final RecyclerRefreshBinding changedList = (RecyclerRefreshBinding) object;
                // field id 0 stands for any change of the included binding
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        sortableList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 155 goes through setModel, so both paths share the same dirty-bit and notify steps.
        if (155 == variableId) {
            setModel((app.base.PremiumStateProvider) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(app.base.PremiumStateProvider model) {
        // The field lives in the base class. Setting bit 2 makes the next executeBindings hand the
        // model to the list.
        this.model = model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(155);
        requestRebind();
    }

}
