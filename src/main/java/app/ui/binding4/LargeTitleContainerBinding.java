/*
 * Binds a root FrameLayout that includes model_large_title_linear and forwards the inherited title
 * and subtitle texts and listeners to the included LargeTitleBinding. Values arrive only through
 * setVariable, which writes the field, sets one dirty bit and requests a rebind. executeBindings
 * snapshots and clears the bits, calls the child setters whose masks matched, and then runs the
 * child's bindings.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.bravolix.openrecviewapp.R;

public class LargeTitleContainerBinding extends CommonTextBinding {

    public final FrameLayout rootFrame;
    public final LargeTitleBinding includedBinding;

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        // There are two mapped slots: the root at index 0 and the binding of the included layout
        // at index 1.
        includedLayouts.setIncludes(0, new String[] {"model_large_title_linear"}, new int[] {1}, new int[] {R.layout.model_large_title_linear});
    }

    public long dirtyFlags = -1;

    public LargeTitleContainerBinding(DataBindingComponent bindingComponent, final View root) {
        super(bindingComponent, root, 0);
        this.dirtyFlags = -1;

        Object[] bindings = mapBindings(bindingComponent, root, 2, includedLayouts, null);
        this.includedBinding = (LargeTitleBinding) bindings[1];
        if (this.includedBinding != null) { setContainedBinding(this.includedBinding); }
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);

        root.setTag(R.id.dataBinding, this);
        // This is called last because invalidateAll dereferences includedBinding, which is only
        // assigned above.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        View.OnClickListener titleClickListener = this.titleClickListener;
        View.OnClickListener subtitleClickListener = this.subtitleClickListener;
        String subtitleText = this.subtitleText;
        String titleText = this.titleText;

        // Each mask is one variable bit ORed with the full-refresh bit 0x10. For example,
        // setVariable(12, text) leaves flags 4; only 4&0x14 is non-zero, so only setSecondaryText
        // runs.
        final long titleClickFlags = (dirtyFlags & ((long) 0x11));
        final long subtitleClickFlags = (dirtyFlags & ((long) 0x12));
        final long subtitleFlags = (dirtyFlags & ((long) 0x14));
        final long titleFlags = (dirtyFlags & ((long) 0x18));

        // The subtitle (button) text goes to the secondary slot and the title text to the primary
        // slot of the included layout.
        if (subtitleFlags != 0L) { this.includedBinding.setSecondaryText(subtitleText); }
        if (titleClickFlags != 0L) { this.includedBinding.setPrimaryClickListener(titleClickListener); }
        if (subtitleClickFlags != 0L) { this.includedBinding.setSecondaryClickListener(subtitleClickListener); }
        if (titleFlags != 0L) { this.includedBinding.setPrimaryText(titleText); }

        // This runs after the four setters so the child's views show the values from this pass.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { if (this.dirtyFlags != 0) { return true; } }
        if (this.includedBinding.hasPendingBindings()) { return true; }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // It assigns 0x10 instead of ORing, which is enough because every mask includes that
            // bit.
            this.dirtyFlags = 16;
        }
        // The child is invalidated as well, so its views are rebound in the same pass.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is forwarded so the included binding shares this binding's lifecycle.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This class declares no setters, so variables are set only by id here, and each id is
        // also passed to notifyPropertyChanged. Unknown ids return false and change nothing.
        if (107 == variableId) {
            this.titleClickListener = (View.OnClickListener) variable;
            synchronized (this) { this.dirtyFlags |= 0x1L; }
            notifyPropertyChanged(107); requestRebind();
        } else if (114 == variableId) {
            this.subtitleClickListener = (View.OnClickListener) variable;
            synchronized (this) { this.dirtyFlags |= 0x2L; }
            notifyPropertyChanged(114); requestRebind();
        } else if (12 == variableId) {
            this.subtitleText = (String) variable;
            synchronized (this) { this.dirtyFlags |= 0x4L; }
            notifyPropertyChanged(12); requestRebind();
        } else if (144 == variableId) {
            this.titleText = (String) variable;
            synchronized (this) { this.dirtyFlags |= 0x8L; }
            notifyPropertyChanged(144); requestRebind();
        } else { return false; }
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) { return false; }

}
