/*
 * Binds an icon resource id and a text onto a linear layout. setVariable stores the value, marks
 * bit 0x1 for the icon or 0x2 for the text and requests a rebind. executeBindings clears the bits
 * under the lock and applies only the changed parts.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

public class ResourceImageBinding extends ImageTextBinding
{
    /**
     * All bits start set; invalidateAll() then sets the full-rebind bit 0x4, which both masks include.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    
    public ResourceImageBinding(final androidx.databinding.DataBindingComponent component, final View view) {
        // Three slots with no included layouts.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, null, null));
    }
    
    private ResourceImageBinding(final androidx.databinding.DataBindingComponent component, final View view, final Object[] bindings) {
        // Slot 1 is the icon view, slot 2 the title view and slot 0 the root layout.
        super(component, view, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.iconView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int resId = 0;
        final Integer iconResId = this.iconResId;
        final String text = this.text;
        final long iconFlags = 0x5L & dirtyFlags;
        if (iconFlags != 0L) {
            // safeUnbox turns a null iconResId into 0.
            resId = ViewDataBinding.safeUnbox(iconResId);
        }
        final long textFlags = dirtyFlags & 0x6L;
        if (iconFlags != 0L) {
            // Runs only for bit 0x1 or a full rebind, so a text change leaves the image alone.
            this.iconView.setImageResource(resId);
        }
        if (textFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, text);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Id 44 stores the icon resource and marks bit 0x1; id 96 stores the text and marks 0x2.
        // Any other id returns false and changes nothing.
        if (44 == variableId) {
            this.iconResId = (Integer) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(44);
            this.requestRebind();
        }
        else {
            if (96 != variableId) {
                return false;
            }
            this.text = (String) variable;
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            this.notifyPropertyChanged(96);
            this.requestRebind();
        }
        return true;
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }
}
