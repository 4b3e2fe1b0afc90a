/*
 * Binds one TextView to a click listener. Setting variable 105 stores the listener and marks bit
 * 0x1, and invalidateAll marks bit 0x2. Each executeBindings pass clears the flags and, if either
 * bit was set, reattaches the listener through setOnSafeClickListener.
 */
package app.playlist.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;

public class ClickableTextBinding extends ActionBinding  {

    // views
    @NonNull
    public final TextView textView;

    public ClickableTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the root's tagged views into a one-slot array, and slot 0 is the
        // TextView, so no id map is needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }
    private ClickableTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.textView = (TextView) bindings[0];
        // Clears the tag that mapBindings used to locate the view.
        this.textView.setTag(null);
        // Registering the binding under R.id.dataBinding lets DataBindingUtil.getBinding(root)
        // return this instance later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind, and it replaces any pending bits rather than adding
                // to them.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 105 is accepted. Any other id returns false, so the caller knows the variable
        // does not belong to this binding.
        if (105 == variableId) {
            this.mClickListener = (View.OnClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(105);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.mClickListener;
        // Mask 0x3 is listener-changed (0x1) or full rebind (0x2). After invalidateAll (flags 0x2)
        // the call runs even when no listener has been set, passing null.
        if ((dirtyFlags & 0x3L) != 0) {
                    AppExtensionsKt.setOnSafeClickListener(this.textView, clickListener);
        }
    }

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x2.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
}
