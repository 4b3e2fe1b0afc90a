/*
 * Binds a clickable frame with a text label to three values held in inherited fields: a click
 * listener, a title and an enabled flag. Each setter stores its value, sets one dirty bit under
 * the object's lock, notifies the variable id and requests a rebind. executeBindings() then takes
 * and clears the bits and updates only the views whose bits are set. invalidateAll() runs at the
 * end of the constructor, so the first pass writes every view.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;

public class ClickableTextBinding extends ActionStateBinding {

    public final FrameLayout container;

    public final TextView label;

    /**
     * The constructor's invalidateAll() overwrites this starting value. Bits: 1 click listener, 2
     * title, 4 enabled, 8 full rebind.
     */
    public long dirtyFlags = -1L;

    public ClickableTextBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the frame and 1 is the label.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit. Each mask in executeBindings() includes it, so every view updates on the
            // next pass.
            dirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object boundValue) {
        // Ids 86, 144 and 33 go to the click, title and enabled setters. Any other id returns
        // false, which tells the caller the variable is not declared here.
        boolean all = false;
        if (86 == variableId) {
            setClickHandler((View.OnClickListener) boundValue);
        } else if (144 == variableId) {
            setTitle((String) boundValue);
        } else {
            if (33 != variableId) {
                return all;
            }
            setEnabledState((Boolean) boundValue);
        }
        all = true;
        return all;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setClickHandler(View.OnClickListener clickHandler) {
        this.clickListener = clickHandler;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public void setEnabledState(Boolean enabledState) {
        this.flag = enabledState;
        synchronized (this) {
            dirtyFlags |= 4L;
        }
        notifyPropertyChanged(33);
        requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(144);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Flags are read and reset in one locked step. A setter called during the pass therefore
        // sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        String title = this.title;
        Boolean enabledState = this.flag;
        boolean enabledStateInt = false;
        // 12 is enabled (4) plus full rebind (8). A null enabled value unboxes to false through
        // safeUnbox().
        if ((12 & dirtyFlags) != 0) {
            boolean enabledStateValue = ViewDataBinding.safeUnbox(enabledState);
            if ((dirtyFlags & 12) != 0) {
                dirtyFlags |= enabledStateValue ? 32 : 16;
            }
            enabledStateInt = enabledStateValue;
        }
        // 9 is click (1) plus full rebind (8). A title-only change gives flags 2, and 2 & 9 is 0,
        // so the listener is left alone.
        if ((dirtyFlags & 9) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.container, clickListener);
        }
        // 10 is title (2) plus full rebind (8).
        if ((dirtyFlags & 10) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, title);
        }
        if ((dirtyFlags & 12) != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                // Disabled labels are drawn dimmed
                this.label.setAlpha(enabledStateInt ? 1.0f : 0.3f);
            }
            // The raw Boolean, null included, is passed here, while the alpha above uses the
            // unboxed value.
            AppExtensionsKt.setEnabledOrFalse(this.label, enabledState);
        }
    }

}
