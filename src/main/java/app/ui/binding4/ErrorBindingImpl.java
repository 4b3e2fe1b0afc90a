/*
 * Binds an error screen whose root FrameLayout includes the layout_error layout as an
 * IconButtonBinding child. Each setter records one dirty bit and requests a rebind.
 * executeBindings takes and clears the bits, pushes the changed values into the child, and then
 * runs the child's own pending bindings. Bit 8 is the full-refresh bit set by invalidateAll. Every
 * mask in executeBindings includes it, so a refresh re-pushes the fixed icon and texts along with
 * the current listener and enabled value.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.co.bravolix.openrecviewapp.R;

public class ErrorBindingImpl extends ErrorBinding {

    public final FrameLayout rootFrame;

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        // There are two mapped slots: the root at index 0, which includes layout_error at index 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        includedLayouts.setIncludes(0, new String[] {"layout_error"}, new int[] {1}, new int[] {R.layout.layout_error});
    }

    /**
     * Bits are 1 for a child change, 2 for enabled, 4 for the click listener and 8 for a full
     * refresh; invalidateAll in the constructor replaces the initial -1 with 8.
     */
    public long dirtyFlags = -1;

    public ErrorBindingImpl(DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, null));
    }

    // The views and the included binding are looked up once and shared by index.
    private ErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1,
              (IconButtonBinding) bindings[1]);
        this.dirtyFlags = -1;

        if (this.includedBinding != null) { setContainedBinding(this.includedBinding); }

        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setEnabled(final Boolean checked) {
        this.enabled = checked;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public void setClickListener(final android.view.View.OnClickListener onClickListener) {
        this.clickListener = onClickListener;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing under the lock means a bit set by a concurrent setter is either
            // handled in this pass or left for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Boolean checked = this.enabled;
        android.view.View.OnClickListener onClickListener = this.clickListener;

        // Only invalidateAll sets bit 8, so the icon and the two strings are loaded from resources
        // once per full refresh, not on each setter call.
        if ((dirtyFlags & 8) != 0L) {
            this.includedBinding.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.img_404page_100x100_01));
            this.includedBinding.setSubtitle(getRoot().getResources().getString(R.string.message_empty_404_error));
            this.includedBinding.setTitle(getRoot().getResources().getString(R.string.redo));
        }
        // Mask 12 is 8|4 and mask 10 is 8|2. For example, after only setEnabled the flags are 2,
        // so 2&12 is 0 and the listener is skipped, while 2&10 is 2 and setChecked runs.
        if ((dirtyFlags & 12) != 0L) { this.includedBinding.setOnClickListener(onClickListener); }
        if ((dirtyFlags & 10) != 0L) { this.includedBinding.setChecked(checked); }

        // This runs after the child's setters above, so the child's views show the values pushed
        // in this pass.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) { if (this.dirtyFlags != 0L) { return true; } }
        if (this.includedBinding.hasPendingBindings()) { return true; }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // It assigns rather than ORs, because bit 8 already sits inside every mask and so
            // covers bits 2 and 4.
            this.dirtyFlags = 8L;
        }
        // The child is invalidated too, so its views are rebound in the same pass.
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludedBinding(((IconButtonBinding) object), fieldId);
        }
        return false;
    }

    private boolean onChangeIncludedBinding(IconButtonBinding binding, int fieldId) {
        // Field id 0 from the child sets bit 1 and returns true; other field ids leave the flags
        // unchanged and return false.
        if (fieldId == 0) {
            synchronized(this) { this.dirtyFlags |= 1; }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (156 == variableId) {
            setEnabled((Boolean) variable);
        } else if (86 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else { return false; }
        return true;
    }

}
