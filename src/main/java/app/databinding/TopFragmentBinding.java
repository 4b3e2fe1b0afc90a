/*
 * Binds the top screen layout: a root ConstraintLayout holding a coordinator, a fragment container
 * and a bottom navigation bar, which are handed to MainBottomNavBinding. No view takes a bound
 * value: executeBindings only clears the dirty flags, and setVariable accepts just the view model
 * id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.top.TopViewModel;
import jp.co.bravolix.openrecviewapp.feature.discover.ui.widget.WindowInsetsFrameLayout;

public class TopFragmentBinding extends MainBottomNavBinding
{
    /**
     * Ids to slots: coordinatorLayout 1, fragmentContainer 2, bottomNavigation 3. The root takes
     * slot 0, so mapBindings is asked for 4 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    @NonNull
    public final ConstraintLayout rootLayout;
    
    public long mDirtyFlags;
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.coordinatorLayout, 1);
        TopFragmentBinding.sViewsWithIds.put(R.id.fragmentContainer, 2);
        TopFragmentBinding.sViewsWithIds.put(R.id.bottomNavigation, 3);
    }
    
    public TopFragmentBinding(@NonNull final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, (ViewDataBinding.IncludedLayouts)null, TopFragmentBinding.sViewsWithIds));
    }
    
    private TopFragmentBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        // The slots are passed to the base in its parameter order: navigation bar, then
        // coordinator, then container.
        super(bindingComponent, view, 0, (BottomNavigationView)bindings[3], (CoordinatorLayout)bindings[1], (WindowInsetsFrameLayout)bindings[2]);
        this.mDirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings true until the next pass clears it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public void setViewModel(@Nullable final TopViewModel viewModel) {
    }
    
    @Override
    public boolean setVariable(final int i, @Nullable final Object o) {
        if (155 == i) {
            this.setViewModel((TopViewModel)o);
            return true;
        }
        return false;
    }
}
