/*
 * Binds a selectable page row: a FrameLayout root with a title and an icon, whose background
 * color, click listener, title text and icon visibility come from variables stored in inherited
 * fields. setVariable records each change as a bit in mDirtyFlags and requests a rebind.
 * executeBindings then reads and clears the bits and touches only the views whose bits are set.
 * Bit 32 marks a full refresh, and the constructor sets it once through invalidateAll.
 */
package app.settings.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;

public class PageItemBinding extends OptionDataBinding {

    // views
    public final FrameLayout rootLayout;
    public final TextView titleView;
    public final ImageView iconView;

    public PageItemBinding(DataBindingComponent bindingComponent, View root) {
        // The array has three slots, which the private constructor reads as root layout (0), title
        // (1) and icon (2).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private PageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = ((FrameLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.titleView = ((TextView) bindings[1]);
        this.titleView.setTag(null);
        this.iconView = ((ImageView) bindings[2]);
        this.iconView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 32 alone is enough, because every check in executeBindings() includes it.
            mDirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Each known variable id stores the value, sets its own dirty bit (color 1, title 2, listener
     * 8, selected 16), notifies observers and requests a rebind; any other id returns false. Id
     * 154 only stores data, so by itself it never triggers a pass.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            this.colorValue = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(5);
            requestRebind();
        } else if (149 == variableId) {
            this.title = (String) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(149);
            requestRebind();
        } else if (154 == variableId) {
            this.data = variable;
        } else if (86 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            notifyPropertyChanged(86);
            requestRebind();
        } else if (71 == variableId) {
            this.selected = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            notifyPropertyChanged(71);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under the lock means a bit that setVariable sets on another thread
        // during this pass is kept for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Integer colorValue = this.colorValue;
        String title = this.title;
        View.OnClickListener clickListener = this.clickListener;
        Boolean selected = this.selected;
        int backgroundColor = 0;
        boolean colorValueNull = false;

        // Example: after only setVariable(149, ...), dirtyFlags is 2, so only the 0x22 title check
        // passes and the color, listener, tint and visibility steps are skipped. After
        // invalidateAll (32), every check passes.
        if ((dirtyFlags & 0x21L) != 0) {
            colorValueNull = colorValue == null;
            if (colorValueNull) {
                dirtyFlags |= 0x80L;
            } else {
                dirtyFlags |= 0x40L;
            }
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // without an explicit color the theme background is used
            backgroundColor = colorValueNull ? ViewDataBinding.getColorFromResource(rootLayout, R.color.upper2_bg) : colorValue.intValue();
            this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
        }
        if ((dirtyFlags & 0x28L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.rootLayout, clickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        // The tint comes from a fixed color resource, so it is applied only on a full refresh.
        if ((dirtyFlags & 0x20L) != 0) {
            AppExtensionsKt.setTintColor(this.iconView, ViewDataBinding.getColorFromResource(this.iconView, R.color.base_txt));
        }
        // Runs when selected (16) changes or on a full refresh; setVisibleGone receives the
        // Boolean as it is, null included.
        if ((dirtyFlags & 0x30L) != 0) {
            AppExtensionsKt.setVisibleGone(this.iconView, selected);
        }
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * The local field count is 0, so nothing is observed and every call returns false, asking for
     * no rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }
}
