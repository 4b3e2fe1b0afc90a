/*
 * Binds seven variables onto a settings menu row's views through Android data binding. Each setter
 * stores its value, sets its own bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the lock and touches only the views whose mask meets them. The
 * full-rebind bit 0x8 is in every mask, so invalidateAll, the constructor's last call, fills every
 * view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;

/**
 * Binding of the settings menu row (layout_setting_menu_item) that the upload and movie setting
 * screens include. The row holds the title, subtitle, value, arrow icon, divider and the click; a
 * null showValue leaves the value shown. Bits: 0x1 clickListener, 0x2 title, 0x4 showArrow, 0x8 a
 * full rebind, 0x10 subtitle, 0x20 value, 0x40 showValue, 0x80 showDivider.
 */
public class LayoutSettingMenuItemBinding extends DateTimeLayoutBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is the root, so
     * six slots cover the five ids.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.titleText, 2);
        sViewsWithIds.put(R.id.subtitleText, 3);
        sViewsWithIds.put(R.id.valueText, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final View dividerView;

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-rebind bit alone.
     */
    public long mDirtyFlags = -1L;

    public LayoutSettingMenuItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Finds the views once and passes them to the private constructor, which casts each slot
        // to its view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private LayoutSettingMenuItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.arrowIcon = (ImageView) bindings[1];
        this.dividerView = (View) bindings[5];
        this.titleView.setTag(null);
        // Stores this binding on the root view so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the full-rebind bit already selects every view and
            // older bits add nothing.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after any setter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only these three variables can be set by id; showArrow, subtitle, value and showValue
        // are reached only through their setters. An unknown id returns false, and a value of the
        // wrong type throws ClassCastException.
        if (86 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (149 == variableId) {
            setTitle((String) variable);
        } else if (76 == variableId) {
            setShowDivider((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        requestRebind();
    }

    @Override
    public void setShowArrow(@Nullable Boolean showArrow) {
        this.showArrow = showArrow;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    public void setShowDivider(@Nullable Boolean showDivider) {
        this.showDivider = showDivider;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        requestRebind();
    }

    @Override
    public void setShowValue(@Nullable Boolean showValue) {
        this.showValue = showValue;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        requestRebind();
    }

    @Override
    public void setValue(@Nullable String value) {
        this.value = value;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a setter that runs during binding leaves its
        // bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        String title = this.title;
        Boolean showArrow = this.showArrow;

        // Example: after setTitle alone the flags are 0x2. Since 0x2 & 0x9 is 0, the listener is
        // left as it is, while 0x2 & 0xa is not 0, so only the title is rewritten.
        if ((dirtyFlags & 0x9L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.rootLayout, clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
        }
        // A null showArrow hides the arrow.
        if ((dirtyFlags & 0xcL) != 0) {
            AppExtensionsKt.setVisibleGone(this.arrowIcon, ViewDataBinding.safeUnbox(showArrow));
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, this.subtitle);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.valueView, this.value);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            // Unlike the arrow and the divider, the value needs an explicit false to be hidden.
            AppExtensionsKt.setVisibleGone(this.valueView, this.showValue == null || this.showValue);
        }
        // A null showDivider hides the divider.
        if ((dirtyFlags & 0x88L) != 0) {
            AppExtensionsKt.setVisibleGone(this.dividerView, ViewDataBinding.safeUnbox(this.showDivider));
        }
    }
}
