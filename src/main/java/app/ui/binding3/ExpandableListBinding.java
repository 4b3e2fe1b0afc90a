/*
 * Binds a list of strings into a TextSpinner placed in a MotionLayout along with a recycler view.
 * `setItems` sets bit 1. `invalidateAll` sets bit 2, which also runs the one-time recycler setup.
 * `executeBindings` pushes the items to the spinner whenever either bit is set.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Space;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import app.base.AppExtensionsKt;
import app.base.binding.spinner.SpinnerBindingAdapter;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;
import jp.co.bravolix.openrecviewapp.core.ui.widget.TextSpinner;

public class ExpandableListBinding extends SpinnerListBinding {
    /**
     * Views found by ID only: background at 3, collapsed space at 4, recycler wrapper at 5.
     */
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 3);
        sViewsWithIds.put(R.id.collapsed_space, 4);
        sViewsWithIds.put(R.id.recyclerView_wrapper, 5);
    }

    public ExpandableListBinding(DataBindingComponent dataBindingComponent, View view) {
        // Six views: root MotionLayout at 0, spinner at 1, recycler at 2, and the three ID-only
        // views.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, null, sViewsWithIds));
    }

    private ExpandableListBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (View) objArr[3], (Space) objArr[4], (MotionLayout) objArr[0], (SpacingRecyclerView) objArr[2], (FrameLayout) objArr[5], (TextSpinner) objArr[1]);
        this.dirtyFlags = -1L;
        this.motionLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.spinner.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // app.ui.binding3.SpinnerListBinding
    public void setItems(List<String> list) {
        this.items = list;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // 84 is the property id that setVariable dispatches on.
        notifyPropertyChanged(84);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        List<String> list = this.items;
        boolean z = false;
        // Mask 3 is the items bit or the full-rebind bit, so the spinner is refreshed on either.
        if ((j & 3) != 0) {
            z = true;
        }
        // Only on a full rebind: the recycler settings are applied once per invalidateAll, not on
        // each items change.
        if ((j & 2) != 0) {
            AppExtensionsKt.disableMoveAnimation(this.recyclerView, true);
            AppExtensionsKt.enableFitTop(this.recyclerView, true);
        }
        if (z) {
            ((SpinnerBindingAdapter) null).setItems(this.spinner, list, Boolean.TRUE);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone covers both the recycler setup and the spinner refresh.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, Object obj) {
        // Only id 84 is accepted; the cast is unchecked, so any List is taken as the items.
        if (84 != i) {
            return false;
        }
        setItems((List) obj);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
