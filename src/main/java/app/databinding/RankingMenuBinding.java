/*
 * Binds a bottom-sheet menu of five included check-item layouts inside one container and gives
 * each a fixed title from string resources. The included bindings are tracked as local fields 0 to
 * 4. A change reported by any of them sets one of the bits 0x1 to 0x10, while invalidateAll sets
 * 0x20. executeBindings applies the titles only on that full refresh, then always runs each
 * child's pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner walk the same
 * five children, so the children move in step with the parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.bravolix.openrecviewapp.R;

public class RankingMenuBinding extends SortMenuBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are eight mapped slots: the root at 0, the container at 1, the five check items at
        // 2 to 6 (included inside slot 1), and the title view at 7, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
            new String[] {"layout_bottom_sheet_check_item", "layout_bottom_sheet_check_item", "layout_bottom_sheet_check_item", "layout_bottom_sheet_check_item", "layout_bottom_sheet_check_item"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.layout_bottom_sheet_check_item, R.layout.layout_bottom_sheet_check_item,
                R.layout.layout_bottom_sheet_check_item, R.layout.layout_bottom_sheet_check_item,
                R.layout.layout_bottom_sheet_check_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.facebook.R.id.title, 7);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final CoordinatorLayout mRootLayout;

    public RankingMenuBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private RankingMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed out of order: index 2 becomes mItemOrderViewers, 3 mItemSortUpDown,
        // 4 mItemSortMc, 5 mItemOnlyChannel and 6 mItemAll. So include index 2 carries the
        // order-by-viewers title.
        super(bindingComponent, root, 5
        , (ActionItemBaseBinding) bindings[6], (ActionItemBaseBinding) bindings[5], (LinearLayout) bindings[1], (ActionItemBaseBinding) bindings[3], (ActionItemBaseBinding) bindings[4], (TextView) bindings[7], (ActionItemBaseBinding) bindings[2]);
        // Registering each included binding as contained ties its rebinds to this parent.
        if (this.mItemAll != null) {
            setContainedBinding(this.mItemAll);
        }
        if (this.mItemOnlyChannel != null) {
            setContainedBinding(this.mItemOnlyChannel);
        }
        this.mContainer.setTag(null);
        if (this.mItemSortUpDown != null) {
            setContainedBinding(this.mItemSortUpDown);
        }
        this.mRootLayout = (CoordinatorLayout) bindings[0];
        this.mRootLayout.setTag(null);
        if (this.mItemSortMc != null) {
            setContainedBinding(this.mItemSortMc);
        }
        if (this.mItemOrderViewers != null) {
            setContainedBinding(this.mItemOrderViewers);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces any pending bits with the single
                // full-refresh bit.
                mDirtyFlags = 0x20L;
        }
        // The children are invalidated too, so their own views are rebuilt in the same pass.
        mItemOrderViewers.invalidateAll();
        mItemSortUpDown.invalidateAll();
        mItemSortMc.invalidateAll();
        mItemOnlyChannel.invalidateAll();
        mItemAll.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole menu report pending work.
        if (mItemOrderViewers.hasPendingBindings()) {
            return true;
        }
        if (mItemSortUpDown.hasPendingBindings()) {
            return true;
        }
        if (mItemSortMc.hasPendingBindings()) {
            return true;
        }
        if (mItemOnlyChannel.hasPendingBindings()) {
            return true;
        }
        if (mItemAll.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Stores nothing and reports every id as handled.
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child gets the same owner, so LiveData observed inside the included layouts follows
        // this menu's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mItemOrderViewers.setLifecycleOwner(lifecycleOwner);
        mItemSortUpDown.setLifecycleOwner(lifecycleOwner);
        mItemSortMc.setLifecycleOwner(lifecycleOwner);
        mItemOnlyChannel.setLifecycleOwner(lifecycleOwner);
        mItemAll.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each local field id maps to one child; any id outside 0 to 4 is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeItemAll((ActionItemBaseBinding) object, fieldId);
            case 1 :
                return onChangeItemOnlyChannel((ActionItemBaseBinding) object, fieldId);
            case 2 :
                return onChangeItemSortUpDown((ActionItemBaseBinding) object, fieldId);
            case 3 :
                return onChangeItemSortMc((ActionItemBaseBinding) object, fieldId);
            case 4 :
                return onChangeItemOrderViewers((ActionItemBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemAll(ActionItemBaseBinding ItemAll, int fieldId) {
        // Only field id 0 marks the parent dirty; every other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOnlyChannel(ActionItemBaseBinding ItemOnlyChannel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSortUpDown(ActionItemBaseBinding ItemSortUpDown, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemSortMc(ActionItemBaseBinding ItemSortMc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemOrderViewers(ActionItemBaseBinding ItemOrderViewers, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Titles are read from resources only on a full refresh, because the change bits 0x1 to
        // 0x10 never reach this branch.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mItemAll.setTitle(getRoot().getResources().getString(R.string.show_all));
            this.mItemOnlyChannel.setTitle(getRoot().getResources().getString(R.string.only_channel));
            this.mItemSortUpDown.setTitle(getRoot().getResources().getString(R.string.sort_ud));
            this.mItemSortMc.setTitle(getRoot().getResources().getString(R.string.sort_mc));
            this.mItemOrderViewers.setTitle(getRoot().getResources().getString(R.string.order_by_viewers));
        }
        // Each child's own pending bindings run now, so the children flush together with the
        // parent instead of on a later frame.
        executeBindingsOn(mItemOrderViewers);
        executeBindingsOn(mItemSortUpDown);
        executeBindingsOn(mItemSortMc);
        executeBindingsOn(mItemOnlyChannel);
        executeBindingsOn(mItemAll);
    }
}
