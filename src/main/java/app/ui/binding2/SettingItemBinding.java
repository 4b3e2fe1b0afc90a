/*
 * Binds a settings row, made of an icon, a title text and a ConstraintLayout root, to four values
 * held in SettingItemBindingBase. Each setter stores its value, sets one dirty bit and requests a
 * rebind. executeBindings then applies only the values whose bits are set, or all of them after
 * invalidateAll. Nothing is observed, so all updates come through the setters or setVariable.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;

import jp.co.bravolix.openrecviewapp.R;

public class SettingItemBinding extends SettingItemBindingBase {

    @NonNull
    public final ConstraintLayout root;
    /**
     * Bits: 0x1 visible, 0x2 label, 0x4 enabled, 0x8 clickListener, 0x10 full rebind. The
     * constructor's invalidateAll replaces the initial -1 with 0x10.
     */
    public long mDirtyFlags = -1;

    public SettingItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the title text at 1 and the icon at 2. There are no includes
        // or id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private SettingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.icon.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        // This root is the View parameter, which shadows the root field, so the tag goes on the
        // view that was passed in.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setVisible(@Nullable Boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }

    @Override
    public void setLabel(@Nullable String label) {
        this.label = label;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }

    /**
     * Each mask pairs one value's bit with 0x10, so a full rebind reapplies all four. Example:
     * setLabel raises 0x2; 0x2 & 0x12 is nonzero, so only the title text is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean visible = this.visible;
        java.lang.String label = this.label;
        java.lang.Boolean enabled = this.enabled;
        android.view.View.OnClickListener clickListener = this.clickListener;

        if ((dirtyFlags & 0x11L) != 0) {
            AppExtensionsKt.setVisibleGone(this.icon, visible);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.root, clickListener);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The root is passed to setVisibleGone with the enabled value, not with visible.
            AppExtensionsKt.setVisibleGone(this.root, enabled);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        super.requestRebind();
    }

    /**
     * enabled (id 156) has no setter in the base class, so this branch stores it and raises 0x4
     * itself. Unknown ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (50 == variableId) {
            setVisible((java.lang.Boolean) variable);
        } else
        if (149 == variableId) {
            setLabel((java.lang.String) variable);
        } else
        if (156 == variableId) {
            this.enabled = (java.lang.Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(156);
            super.requestRebind();
        } else
        if (86 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else
        {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Always false, since no fields are registered for observation.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
