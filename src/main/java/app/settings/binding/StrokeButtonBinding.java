/*
 * Binds a FrameLayout holding a StrokeButtonView whose label is a fixed string resource and whose
 * click listener comes from the only variable. Bit 1 marks a new listener and bit 2 a full
 * refresh. The constructor sets bit 2 through invalidateAll, so the first pass sets both the
 * listener and the label.
 */
package app.settings.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import app.ui.inset.InsetFrameLayout;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.StrokeButtonView;

public class StrokeButtonBinding extends ClickableBinding {

    // views
    public final FrameLayout rootLayout;
    public final StrokeButtonView button;

    public StrokeButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private StrokeButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = ((FrameLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.button = ((StrokeButtonView) bindings[1]);
        this.button.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because both the listener check (0x3) and the label check
            // (0x2) include it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 105 is the only accepted variable id; any other id returns false and leaves the flags
        // untouched.
        if (105 == variableId) {
            this.clickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(105);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Example: setVariable(105, l) leaves dirtyFlags at 1, so the next pass replaces the
        // listener and skips the label, whose text cannot change after the first pass.
        if ((dirtyFlags & 0x3L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.button, clickListener);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            InsetFrameLayout.ViewBindings.bindText(this.button, button.getResources().getString(R.string.faq));
        }
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    /**
     * No observable fields are registered (local field count 0), so no field change ever asks for
     * a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }
}
