/*
 * Binds a bottom sheet with a two-line header and two check items inside one container. The header
 * title follows the title variable. The header subtitle and both item titles come from string
 * resources on a full refresh. The dirty bits are 0x1, 0x2 and 0x4 for changes reported by the
 * header, first item and second item, 0x8 for a new title, and 0x10 for invalidateAll. Child
 * invalidation, pending checks and the lifecycle owner are forwarded to all three included
 * bindings.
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

import app.ui.binding4.TwoLineBinding;
import jp.co.bravolix.openrecviewapp.R;

public class RankingSortBottomSheetBinding extends SectionBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: the root at 0, the container at 1, the two check items at 2 and 3
        // and the header at 4 (all included inside slot 1), and the title view at 5, found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1,
            new String[] {"layout_bottom_sheet_check_item", "layout_bottom_sheet_check_item", "layout_label_menu_item"},
            new int[] {2, 3, 4},
            new int[] {R.layout.layout_bottom_sheet_check_item, R.layout.layout_bottom_sheet_check_item,
                R.layout.layout_label_menu_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.facebook.R.id.title, 5);
    }
    public long mDirtyFlags = -1L;
    @NonNull
    public final CoordinatorLayout mRootLayout;

    public RankingSortBottomSheetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    // Receives the views mapped once by the public constructor.
    private RankingSortBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes firstItem and slot 3 becomes secondItem; the TextView at 5 goes to the
        // base class.
        super(bindingComponent, root, 3, (LinearLayout) bindings[1], (TwoLineBinding) bindings[4],
                (ActionItemBaseBinding) bindings[2], (TextView) bindings[5], (ActionItemBaseBinding) bindings[3]);
        this.container.setTag(null);
        // Registering the included bindings as contained sends their rebind requests through this
        // binding.
        if (this.header != null) {
            setContainedBinding(this.header);
        }
        this.mRootLayout = (CoordinatorLayout) bindings[0];
        this.mRootLayout.setTag(null);
        if (this.firstItem != null) {
            setContainedBinding(this.firstItem);
        }
        if (this.secondItem != null) {
            setContainedBinding(this.secondItem);
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        firstItem.invalidateAll();
        secondItem.invalidateAll();
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The order of the checks only decides which child answers first; any pending child makes
        // this return true.
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 21 is the only variable accepted. It goes through setTitle, so the dirty bit and the
        // notification are raised in one place.
        if (21 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // The title is stored first and 0x8 is set under the lock afterwards, so the next
        // executeBindings reads the new value.
        this.title = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        firstItem.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header, 1 the first item and 2 the second item; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((TwoLineBinding) object, fieldId);
            case 1 :
                return onChangeFirstItem((ActionItemBaseBinding) object, fieldId);
            case 2 :
                return onChangeSecondItem((ActionItemBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(TwoLineBinding Header, int fieldId) {
        // Only field id 0 raises the bit. executeBindings does not test this bit, but it still
        // runs the children below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFirstItem(ActionItemBaseBinding FirstItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSecondItem(ActionItemBaseBinding SecondItem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
        java.lang.String title = this.title;
        // 0x18 covers a title change or a full refresh. Example: setTitle("Custom") sets 0x8, so
        // only the header title is updated and the resource strings are not reloaded.
        if ((dirtyFlags & 0x18L) != 0) {
            this.header.setTitle(title);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.header.setSubtitle(getRoot().getResources().getString(R.string.ranking_period_custom));
            this.firstItem.setTitle(getRoot().getResources().getString(R.string.this_month));
            this.secondItem.setTitle(getRoot().getResources().getString(R.string.this_week));
        }
        // Each child flushes its own pending bindings in this same pass.
        executeBindingsOn(firstItem);
        executeBindingsOn(secondItem);
        executeBindingsOn(header);
    }
}
