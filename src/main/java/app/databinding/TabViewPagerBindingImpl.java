/*
 * Concrete binding for the tab and pager layout. It maps the inflated tree into three slots, hands
 * the tab layout and pager to its parent and keeps the root linear layout itself. It declares no
 * variables, so invalidateAll only sets one full-rebind bit and requests a rebind. executeBindings
 * only clears that bit, which is the bit hasPendingBindings checks.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.analytics.widget.TabViewPager;

public class TabViewPagerBindingImpl extends TabViewPagerBinding {

    /**
     * Indices 1 and 2 here must match the casts in the private constructor; index 0 is read as the
     * root linear layout.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout_privateContent, 1);
        sViewsWithIds.put(R.id.viewPager_privateContent, 2);
    }
    public final LinearLayout rootLayout;

    public long mDirtyFlags = -1L;

    public TabViewPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private TabViewPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TabLayout) bindings[1]
            , (TabViewPager) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The mapped root view's tag is cleared before setRootTag tags the root with this binding.
        this.rootLayout.setTag(null);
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
