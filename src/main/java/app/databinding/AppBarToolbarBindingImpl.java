/*
 * Concrete binding that maps the inflated view tree into an array and hands four of its views to
 * the abstract parent. It declares no variables, so its dirty-flag cycle tracks one full-rebind
 * bit. The constructor maps the views, clears the coordinator's tag, tags the root and then calls
 * invalidateAll, which sets that bit and requests a rebind. executeBindings later only clears the
 * flags, and hasPendingBindings reports whether that clear has happened yet.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.bravolix.openrecviewapp.R;

public class AppBarToolbarBindingImpl extends AppBarToolbarBinding {

    /**
     * Maps each id to its index in the array that mapBindings returns; the private constructor
     * reads those indices back, so the two must change together.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarLayout, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.fragment_container_view, 3);
    }

    public long mDirtyFlags = -1L;

    public AppBarToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 4 sizes the array for index 0 plus the three mapped ids at 1 to 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private AppBarToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (CoordinatorLayout) bindings[0]
            , (FragmentContainerView) bindings[3]
            , (Toolbar) bindings[2]
            );
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
