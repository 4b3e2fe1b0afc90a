/*
 * Wraps an included retry layout in a frame and forwards a click listener into the included
 * binding. The outer dirty bits are 1 for an included-binding change, 2 for the click listener and
 * 4 for a full rebind. Invalidation, pending checks, the lifecycle owner and each pass are all
 * passed on to the included binding, so its views update in step with the outer ones.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

public class LayoutRetryBinding extends ClickHandlerBinding {

    /**
     * Tells mapBindings() that the root view, slot 0, includes the retry layout, whose binding
     * goes into slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts includes;

    static {
        includes = new ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0, new String[]{"layout_retry_connect"}, new int[]{1}, new int[]{R.layout.layout_retry_connect});
    }

    public final FrameLayout container;

    public long dirtyFlags = -1L;

    public LayoutRetryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, null));
    }

    // The views are mapped once and shared with the superclass constructor
    private LayoutRetryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (ErrorBinding) bindings[1]);
        // The included binding handed to the superclass is read back; registering it as contained
        // ties it to this binding's rebinds.
        ErrorBinding variable = this.viewModel;
        if (variable != null) {
            setContainedBinding(variable);
        }
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        // The included binding is invalidated too, so it rewrites all its views on the next pass.
        this.viewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here even when no outer bit is
        // set.
        if (this.viewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.viewModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object boundValue) {
        // Only id 86 is accepted, and the listener is stored directly rather than through a
        // setter.
        boolean variableSet = true;
        if (86 == variableId) {
            this.clickListener = (View.OnClickListener) boundValue;
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            notifyPropertyChanged(86);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int font) {
        if (localFieldId != 0) {
            return false;
        }
        // Local field 0 is the included binding; only field id 0 marks bit 1.
        return onChangeViewModel((ErrorBinding) variable, font);
    }

    private boolean onChangeViewModel(ErrorBinding variable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        // 6 is click listener (2) plus full rebind (4).
        if ((dirtyFlags & 6) != 0) {
            this.viewModel.setClickListener(clickListener);
        }
        if ((dirtyFlags & 4) != 0) {
            // The included binding is switched on with a constant TRUE, and only during a full
            // rebind.
            this.viewModel.setEnabled(Boolean.TRUE);
        }
        // Runs the included binding's pending updates in this same pass, after the values above
        // were handed to it.
        executeBindingsOn(this.viewModel);
    }

}
