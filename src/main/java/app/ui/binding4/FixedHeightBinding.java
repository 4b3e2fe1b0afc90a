/*
 * Sets a frame's layout height from a Float variable. setVariable() stores the value for id 40,
 * marks bit 1 and requests a rebind. executeBindings() then unboxes the value and writes it into
 * the frame's existing layout params. Bit 2, set by invalidateAll(), forces the first write.
 */
package app.ui.binding4;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

public class FixedHeightBinding extends HeightBinding {

    public final FrameLayout container;

    public long dirtyFlags = -1L;

    public FixedHeightBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null);
        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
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
    public boolean onFieldChange(int localFieldId, Object variable, int font) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object boundValue) {
        // Only id 40 is accepted; any other id returns false and leaves state unchanged. A
        // non-Float value for id 40 fails at the cast.
        boolean variableSet = true;
        if (40 == variableId) {
            this.height = (Float) boundValue;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(40);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        float heightFloat = 0.0f;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Float height = this.height;
        // 3 is height (1) plus full rebind (2). A null height unboxes to 0.
        if ((dirtyFlags & 3) != 0) {
            heightFloat = ViewDataBinding.safeUnbox(height);
        }
        if ((dirtyFlags & 3) != 0) {
            FrameLayout frameLayout = this.container;
            ViewGroup.LayoutParams layoutParams = frameLayout.getLayoutParams();
            if (layoutParams != null) {
                ViewGroup.LayoutParams layoutParams2 = layoutParams;
                // The cast truncates toward zero, so 48.9f becomes 48 pixels. Negative values pass
                // through unchanged: -1f gives MATCH_PARENT and -2f gives WRAP_CONTENT.
                layoutParams2.height = (int) heightFloat;
                layoutParams = layoutParams2;
            } else {
                layoutParams = null;
            }
            // Setting the same params object again makes the view lay out again with the new
            // height.
            frameLayout.setLayoutParams(layoutParams);
        }
    }

}
