/*
 * Binds a clickable frame that wraps an included stamp-item layout. The click listener goes on the
 * frame, and the stamp detail is forwarded to the child binding. The child's pending work,
 * invalidation and lifecycle owner are handled together with this binding's own. Bits are 0x1
 * listener, 0x2 item and 0x4 full rebind.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.base.AppExtensionsKt;
import app.channel.state.StampDetail;
import jp.co.bravolix.openrecviewapp.R;

public class StampGroupBinding extends ClickBinding {

    /**
     * Describes the include: the view in slot 0 contains model_stamp_group_item, and that layout's
     * binding is placed in slot 1 of the two-slot bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts stampItemLayout = new ViewDataBinding.IncludedLayouts(2);

    static {
        stampItemLayout.setIncludes(0, new String[]{"model_stamp_group_item"}, new int[]{1}, new int[]{R.layout.model_stamp_group_item});
    }

    // views
    @NonNull
    public final FrameLayout containerLayout;
    @NonNull
    public final PlanStampBindingBase groupItemBinding;

    // state
    public long mDirtyFlags = -1L;

    public StampGroupBinding(@NonNull DataBindingComponent bindingComponent,
                             @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, stampItemLayout, null));
    }

    private StampGroupBinding(DataBindingComponent bindingComponent,
                              View root,
                              Object[] bindings) {
        super(bindingComponent, root, 0);
        // initialize members
        this.groupItemBinding = (PlanStampBindingBase) bindings[1];
        // groupItemBinding must be assigned before the invalidateAll at the end, which calls its
        // invalidateAll. Registering it here marks this binding as its container.
        setContainedBinding(this.groupItemBinding);
        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        StampDetail item = this.item;

        if ((dirtyFlags & 0x6L) != 0) {
            // Mask 0x6 means the item changed or a full rebind. The child receives the item, and
            // executeBindingsOn below runs the child's pending bindings in this same pass.
            this.groupItemBinding.setViewModel(item);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.containerLayout, clickListener);
        }
        executeBindingsOn(groupItemBinding);
    }

    /**
     * Reports pending work if either this binding or the included child has any, so a caller
     * waiting on the parent also waits for the child.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (groupItemBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        groupItemBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Forwarded so the child observes with the same lifecycle as the parent.
     */
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {

        super.setLifecycleOwner(lifecycleOwner);
        groupItemBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Sets the fields directly instead of calling setters. Id 105 is the listener and id 22 the
     * stamp item, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (105 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(105);
            requestRebind();
        } else if (22 == variableId) {
            this.item = (StampDetail) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
