/*
 * Concrete date-range filter binding that owns an included filter item binding and forwards
 * lifecycle, invalidation, pending checks and execution to it. Its four variables each have a
 * dirty bit: 0x2 end listener, 0x4 start listener, 0x8 start date and 0x10 end date. Bit 0x20
 * stands for a full rebind, and 0x1 records a change reported by the included binding.
 * executeBindings snapshots and clears the bits, updates only the views whose masks are hit, sets
 * the included item's fixed label and hint on a full rebind, then runs the included binding's own
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import java.util.Date;

import e.a.a.a.b.a.binding.BindingAdaptersKt;
import jp.co.bravolix.openrecviewapp.R;

public class DateFilterBindingImpl extends DateFilterBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The 9 covers the root at 0 through the untagged titles at 7 and 8; the include inside
        // slot 1 fills slot 6 from the layout_filter_item layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_filter_item"},
            new int[] {6},
            new int[] {R.layout.layout_filter_item});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_range_start, 7);
        sViewsWithIds.put(R.id.title_range_end, 8);
    }
    public final LinearLayout rootLayout;
    public final FrameLayout filterFrame;

    public long mDirtyFlags = -1L;

    public DateFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DateFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, reserving local field 0 for the included binding checked
        // in onFieldChange.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[4]
            , (ConstraintLayout) bindings[2]
            , (FilterItemBinding) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            );
        this.startRangeLayout.setTag(null);
        this.endRangeLayout.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.filterFrame = (FrameLayout) bindings[1];
        this.filterFrame.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.filterItem);
        this.endDateView.setTag(null);
        this.startDateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The included binding is invalidated too, so a full rebind here also rebuilds the filter
        // item.
        filterItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are clear.
        if (filterItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Ids 88 and 87 map to the end and start listeners, and 140 and 34 to the start and end
        // dates; any other id returns false and changes nothing.
        if (88 == variableId) {
            setEndClickListener((View.OnClickListener) variable);
        }
        else if (87 == variableId) {
            setStartClickListener((View.OnClickListener) variable);
        }
        else if (140 == variableId) {
            setStartDate((Date) variable);
        }
        else if (34 == variableId) {
            setEndDate((Date) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEndDate(Date EndDate) {
        this.mEndDate = EndDate;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setStartClickListener(View.OnClickListener StartClickListener) {
        this.mStartClickListener = StartClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(87);
        super.requestRebind();
    }
    @Override
    public void setEndClickListener(View.OnClickListener EndClickListener) {
        this.mEndClickListener = EndClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setStartDate(Date StartDate) {
        this.mStartDate = StartDate;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the included binding on the same lifecycle owner as this one.
        filterItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // local field 0 is the included filter item binding
        if (localFieldId != 0) {
            return false;
        }
        FilterItemBinding filterItem = (FilterItemBinding) object;
        // Only field id 0 of the included binding sets 0x1; other field ids return false without
        // marking anything.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener endClickListener = this.mEndClickListener;
        View.OnClickListener startClickListener = this.mStartClickListener;
        Date startDate = this.mStartDate;
        Date endDate = this.mEndDate;
        // Each mask pairs one variable's bit with 0x20, so a full rebind hits all of them.
        // Example: after only setStartDate the flags are 0x8, and only 0x28 & 0x8 is non-zero, so
        // just startDateView is rewritten.
        long endClickDirty = 0x22L & dirtyFlags;
        long startDateDirty = 0x28L & dirtyFlags;
        long endDateDirty = 0x30L & dirtyFlags;
        // The start-listener mask is written inline but follows the same rule: bit 0x4 or 0x20.
        if ((0x24L & dirtyFlags) != 0) {
            this.startRangeLayout.setOnClickListener(startClickListener);
        }
        if (endClickDirty != 0) {
            this.endRangeLayout.setOnClickListener(endClickListener);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The label and hint are fixed text, so they are set only on a full rebind.
            this.filterItem.setLabel(getRoot().getResources().getString(R.string.filter_period));
            this.filterItem.setHint(getRoot().getResources().getString(R.string.add_date));
        }
        if (endDateDirty != 0) {
            BindingAdaptersKt.setDate(this.endDateView, endDate);
        }
        if (startDateDirty != 0) {
            BindingAdaptersKt.setDate(this.startDateView, startDate);
        }
        // Runs last so the label and hint set above on the included binding are applied in the
        // same pass.
        executeBindingsOn(this.filterItem);
    }
}
