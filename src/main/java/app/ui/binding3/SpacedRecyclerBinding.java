/*
 * Holds a recycler view inside a ConstraintLayout root and applies system window padding to the
 * root on a full rebind. It declares no variables, so its only dirty bit is the full-rebind bit
 * 0x1 set by invalidateAll. executeBindings therefore acts after construction and after each later
 * invalidateAll.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SpacingRecyclerView;

public class SpacedRecyclerBinding extends RecyclerViewBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The recycler view is found by its id rather than by a binding tag, so this table tells
        // mapBindings to place it at index 1. Index 0 is the root.
        sViewsWithIds.put(R.id.recyclerView, 1);
    }

    // views
    @NonNull
    public final ConstraintLayout root;
    public long mDirtyFlags = -1L;

    public SpacedRecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private SpacedRecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SpacingRecyclerView) bindings[1]);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View spacedRecyclerRootProfileAdd7x2sdpSpacedRecyclerRootProfileAdd5x2sdpSpacedRecyclerRootProfileAdd0 = null;
        spacedRecyclerRootProfileAdd7x2sdpSpacedRecyclerRootProfileAdd5x2sdpSpacedRecyclerRootProfileAdd0 = root;

        if ((dirtyFlags & 0x1L) != 0) {

            // Runs only when the full-rebind bit is set, and setVariable never sets a bit, so no
            // value passed in triggers it. Of the four flags passed, only the last is true.
            app.base.AppExtensionsKt.applySystemWindowsPadding(spacedRecyclerRootProfileAdd7x2sdpSpacedRecyclerRootProfileAdd5x2sdpSpacedRecyclerRootProfileAdd0, false, false, false, true);
        }
    }
}
