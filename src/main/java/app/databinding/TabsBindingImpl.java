/*
 * Concrete binding for the tabs layout that only resolves views. mapBindings fills five slots: the
 * root coordinator from its binding tag and the other four from the ids in sViewsWithIds. With no
 * variables or expressions, executeBindings only clears the dirty bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TabsBindingImpl extends TabsBinding {

    /**
     * Id-to-slot table for views found by id rather than by binding tag: slots 1 to 4 are the app
     * bar, toolbar, tab layout and view pager, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(jp.co.bravolix.openrecviewapp.R.id.appbarLayout, 1);
        sViewsWithIds.put(jp.co.bravolix.openrecviewapp.R.id.toolbar, 2);
        sViewsWithIds.put(jp.co.bravolix.openrecviewapp.R.id.tabLayout, 3);
        sViewsWithIds.put(jp.co.bravolix.openrecviewapp.R.id.viewPager, 4);
    }

    public TabsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TabsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (jp.co.bravolix.openrecviewapp.core.ui.analytics.widget.TabViewPager) bindings[4]
            );
        // The root is the only view taken from a binding tag here, so it is the one view whose tag
        // is cleared.
        this.coordinatorLayout.setTag(null);
        root.setTag(jp.co.bravolix.openrecviewapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags is the pass's only effect, and it makes hasPendingBindings return
        // false until invalidateAll sets bit 0x1 again.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
