/*
 * Binds a labelled switch row with two-way checked state. setVariable stores the checked, visible,
 * click-listener, change-listener and label variables, each with its own dirty bit (0x1, 0x2, 0x4,
 * 0x8, 0x10), and invalidateAll sets 0x20; executeBindings pushes the values to the switch, label
 * and root. When the user flips the switch, mCallback reads its checked state and calls
 * setChecked, which stores it in enabledState and schedules a rebind, so the stored value and the
 * view stay in step.
 */
package app.ui.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import com.facebook.R;

public class ToggleItemBinding extends SwitchBinding  {

    /**
     * Views with an id but no binding tag take slots 3 and 4 of the five-slot array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(jp.co.bravolix.openrecviewapp.R.id.ull, 4);
    }
    /**
     * Inverse-binding listener handed to the switch through setListeners, so user changes flow
     * back into this binding.
     */
    public InverseBindingListener mCallback;
    // views
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ToggleItemBinding(DataBindingComponent bindingComponent, View fh) {
        this(bindingComponent, fh, ViewDataBinding.mapBindings(bindingComponent, fh, 5, null, sViewsWithIds));
    }

    private ToggleItemBinding(DataBindingComponent bindingComponent, View fh, Object[] bindings) {
        super(bindingComponent, fh, 0
                , (SwitchCompat) bindings[2], (TextView) bindings[1], (TextView) bindings[3] , (TextView) bindings[4] );
        this.mCallback = new InverseBindingListener() {
            @Override
            public void onChange() {
                // writes the toggle's checked state back into enabledState
                boolean callbackArg_0 = switchView.isChecked();
                ToggleItemBinding binding = ToggleItemBinding.this;
                Boolean enabledState = binding.enabledState;
                if (binding != null) {
                    binding.setChecked(callbackArg_0);
                }
            }
        };
        this.switchView.setTag(null);
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        fh.setTag(jp.co.bravolix.openrecviewapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 80 goes through setChecked, the same path the inverse listener uses, so the flag and
        // notification are identical either way.
        if (80 == variableId) {
            setChecked((Boolean) variable);
        }
        else if (57 == variableId) {
            this.visibleState = (Boolean) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(57);
            requestRebind();
        }
        else if (18 == variableId) {
            this.checkedClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(18);
            requestRebind();
        }
        else if (86 == variableId) {
            this.checkedChangeListener = (CompoundButton.OnCheckedChangeListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(86);
            requestRebind();
        }
        else if (28 == variableId) {
            this.labelText = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(28);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the boxed value, which may be null, sets bit 0x1 and notifies id 80. It is called
     * both from setVariable and when the user flips the switch.
     */
    public void setChecked(Boolean checked) {
        this.enabledState = checked;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(80);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Snapshotting and clearing under the lock means any bit set afterwards is handled by the
        // next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean component_checked = enabledState;
        Boolean component_visible = visibleState;
        float rootLayoutAlpha = 0.0f;
        View.OnClickListener component_checkedClickListener = checkedClickListener;
        CompoundButton.OnCheckedChangeListener component_checkedChangeListener = checkedChangeListener;
        String component_labelText = labelText;
        // A null enabledState unboxes to false, so the switch is set unchecked.
        boolean viewEnabledViewCheckedComponentEnabledStateNullFalseComponentEnabledState = (dirtyFlags & 0x21L) != 0 ? ViewDataBinding.safeUnbox(component_checked) : false;
        boolean viewVisibilityVISIBLEGONEViewGoneComponentVisibleNullFalseComponentVisibl;

        // Mask 0x2a covers the visible state, the change listener or a full invalidation, all of
        // which need the unboxed visible value.
        if ((dirtyFlags & 0x2aL) != 0) {
            viewVisibilityVISIBLEGONEViewGoneComponentVisibleNullFalseComponentVisibl = ViewDataBinding.safeUnbox(component_visible);
            if((dirtyFlags & 0x22L) != 0) {
                if(viewVisibilityVISIBLEGONEViewGoneComponentVisibleNullFalseComponentVisibl) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x2aL) != 0) {
                if(viewVisibilityVISIBLEGONEViewGoneComponentVisibleNullFalseComponentVisibl) {
                    dirtyFlags |= 0x200L;
                }
                else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x22L) != 0) {
                // Example: visibleState null or false gives alpha 0.3 and a disabled switch; true
                // gives alpha 1.0 and an enabled switch.
                rootLayoutAlpha = viewVisibilityVISIBLEGONEViewGoneComponentVisibleNullFalseComponentVisibl ? 1.0f : 0.3f;
            }
        }
        else {
            viewVisibilityVISIBLEGONEViewGoneComponentVisibleNullFalseComponentVisibl = false;
        }
        // the label is shown only when labelText is not empty
        boolean componentLabelTextNotEmpty = (dirtyFlags & 0x30L) != 0 && ((component_labelText != null) ? component_labelText.length() : 0) > 0;
        // the change listener is only attached while visibleState is true
        if ((dirtyFlags & 0x2aL) == 0 || !viewVisibilityVISIBLEGONEViewGoneComponentVisibleNullFalseComponentVisibl) {
            // When 0x2a is clear, the listener is also not applied below, because setListeners
            // runs under the same mask.
            component_checkedChangeListener = null;
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Mask 0x21 covers a new checked value or a full invalidation.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.switchView, viewEnabledViewCheckedComponentEnabledStateNullFalseComponentEnabledState);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.switchView.setEnabled(viewVisibilityVISIBLEGONEViewGoneComponentVisibleNullFalseComponentVisibl);
            // Receives the boxed visibleState, which may be null, whereas the switch receives the
            // unboxed value.
            AppExtensionsKt.setEnabledOrFalse(this.rootLayout, component_visible);
            // View.setAlpha exists only from API 11, hence the SDK check.
            if (getBuildSdkInt() >= 11) {
                this.rootLayout.setAlpha(rootLayoutAlpha);
            }
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // The inverse listener is always passed, so user changes are written back even when
            // the change listener is null.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.switchView, component_checkedChangeListener, this.mCallback);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, component_labelText);
            AppExtensionsKt.setVisibleGone(this.titleView, componentLabelTextNotEmpty);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // Mask 0x24 covers a new click listener or a full invalidation; the listener goes on
            // the whole root row.
            AppExtensionsKt.setOnSafeClickListener(this.rootLayout, component_checkedClickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is in every mask tested by executeBindings, so a full invalidation rebinds
                // every view.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
