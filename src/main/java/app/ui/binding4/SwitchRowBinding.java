/*
 * Binds a label text, a checked-change listener and a checked flag onto a row of FrameLayouts, a
 * TextView and a SwitchCompat. Setters set bits 0x1 to 0x4 and request a rebind. executeBindings
 * takes and clears the bits and uses the checked value to set the container's alpha, whether the
 * root is clickable and whether the switch is enabled, rather than the switch's checked state. The
 * text fills the label and decides its visibility, and the listener is attached through
 * BindingHelper.
 */
package app.ui.binding4;

import android.os.Build;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;
import support.binding.BindingHelper;

public class SwitchRowBinding extends SwitchItemBinding {
    /**
     * Maps R.id.switchWrapper to slot 4 of the five-slot array so that mapBindings finds it.
     */
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView label;
    @NonNull
    public final androidx.appcompat.widget.SwitchCompat switchView;
    // holder for pending dirty flags
    public long mDirtyFlags = -1L;

    public SwitchRowBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private SwitchRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes container and slot 4 becomes switchWrapper in SwitchItemBinding. Of these
        // two, only container has its tag cleared here.
        super(bindingComponent, root, 0, (FrameLayout) bindings[1], (FrameLayout) bindings[4]);
        this.container.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label = (android.widget.TextView) bindings[2];
        this.label.setTag(null);
        this.switchView = (androidx.appcompat.widget.SwitchCompat) bindings[3];
        this.switchView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            // 8 is the full-refresh bit, while 0x1, 0x2 and 0x4 mark text, checkedListener and
            // checked.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 149, 86 and 33 go to the text, listener and checked setters, and any other id
        // returns false.
        if (149 == variableId) {
            setText((String) variable);
        }
        else if (86 == variableId) {
            setCheckedListener((android.widget.CompoundButton.OnCheckedChangeListener) variable);
        }
        else if (33 == variableId) {
            setChecked((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setText(@Nullable String text) {
        this.text = text;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(149);
        super.requestRebind();
    }
    @Override
    public void setCheckedListener(@Nullable android.widget.CompoundButton.OnCheckedChangeListener checkedListener) {
        this.checkedListener = checkedListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setChecked(@Nullable Boolean checked) {
        this.checked = checked;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        float alpha = 0.0f;
        java.lang.String text = this.text;
        android.widget.CompoundButton.OnCheckedChangeListener checkedListener = this.checkedListener;
        java.lang.Boolean checked = this.checked;
        // a missing value counts as enabled
        boolean enabled = true;
        boolean clickable = false;
        // The label is shown only when the text is non-null. For example, a null text under 0x9
        // gives false, which is passed to setVisibleGone.
        boolean showLabel = (dirtyFlags & 0x9L) != 0 && text != null;
        boolean checkedJavaLangObjectNull = false;

        // 0xc means checked changed or a full refresh. The null test guards the unboxing just
        // below.
        if ((dirtyFlags & 0xcL) != 0) {
                checkedJavaLangObjectNull = (checked) == (null);
                if(checkedJavaLangObjectNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                if (!checkedJavaLangObjectNull) {
                        // A non-null checked replaces the default. false gives alpha 0.3, a root
                        // that is not clickable and a disabled switch; true or null give alpha 1.0
                        // with both enabled.
                        enabled = checked;
                }
                dirtyFlags |= enabled ? 0x20L : 0x10L;
                alpha = enabled ? 1.0f : 0.3f;
                clickable = enabled;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // setAlpha on a View requires API level 11.
            if (Build.VERSION.SDK_INT >= 11) {
                this.container.setAlpha(alpha);
            }
            this.mboundView0.setClickable(clickable);
            this.switchView.setEnabled(clickable);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            BindingHelper.setText(this.label, text);
            AppExtensionsKt.setVisibleGone(this.label, showLabel);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // 0xa means the listener changed or a full refresh.
            BindingHelper.bindCheckedListener(this.switchView, checkedListener, null);
        }
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switchWrapper, 4);
    }
}
