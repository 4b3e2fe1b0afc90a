/*
 * Binds an enabled flag and a click listener onto a button inside a container. setVariable stores
 * each value into the inherited fields, sets a dirty bit and requests a rebind, and
 * executeBindings applies only the changed parts. Bit 0x1 marks enabled, 0x2 the listener, and
 * 0x4, set by invalidateAll, forces both.
 */
package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;

/**
 * DataBinding class for a button that can be disabled.
 */
@SuppressWarnings({"Duplicates", "WeakerAccess"})
public class EnabledButtonBinding extends ClickableDataBinding {

    public final ConstraintLayout container;
    public final MaterialButton button;
    public long dirtyFlags = -1L;

    public EnabledButtonBinding(DataBindingComponent component, View root) {
        // No included layouts or id map are passed; the two slots hold the container and the
        // button.
        this(component, root, ViewDataBinding.mapBindings(
                component, root, 2, null, null));
    }

    /**
     * Constructor
     *
     * @param component [DataBindingComponent]
     * @param root      [View]
     * @param mapper    The BindingMapper
     */
    private EnabledButtonBinding(
            DataBindingComponent component, View root, Object[] mapper) {

        super(component, root, 0);
        container = (ConstraintLayout) mapper[0];
        container.setTag(null);
        button = (MaterialButton) mapper[1];
        button.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean enabled = this.enabled;
        View.OnClickListener listener = this.clickListener;

        // pays (0x1 or 0x4) drives the enabled state and alpha, and polls (0x2 or 0x4) the
        // listener.
        long pays = flags & 0x00000005L;
        long polls = flags & 0x00000006L;

        boolean isEnable = false;
        if (pays != 0) {
            // safeUnbox turns a null enabled into false, so an unset value leaves the button
            // enabled at full opacity.
            isEnable = ViewDataBinding.safeUnbox(enabled);
        }
        if (pays != 0) {
            // true の場合はボタンを無効化して半透明にする
            button.setEnabled(!isEnable);
            // Example: enabled set to TRUE gives isEnable true, so the button is disabled and
            // drawn at alpha 0.5.
            button.setAlpha(isEnable ? 0.5F : 1.0F);
        }
        if (polls != 0) {
            AppExtensionsKt.setOnSafeClickListener(button, listener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces rather than ORs the flags, so the pass after this call refreshes both the
            // state and the listener.
            this.dirtyFlags = 0x00000004L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 29:
                // Writing the public enabled or clickListener fields directly sets no dirty bit;
                // only this path schedules the views to update.
                this.enabled = (Boolean) variable;
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags | 0x00000001L;
                }
                notifyPropertyChanged(29);
                requestRebind();
                return true;
            case 118:
                this.clickListener = (View.OnClickListener) variable;
                synchronized(this) {
                    this.dirtyFlags = this.dirtyFlags | 0x00000002L;
                }
                notifyPropertyChanged(118);
                requestRebind();
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
