/*
 * Binds an icon, a checked flag, a click listener, a subtitle and a title onto a constraint
 * layout. Each setter stores its value, marks its bit (0x1 icon, 0x2 checked, 0x4 click, 0x8
 * subtitle, 0x10 title) and requests a rebind. executeBindings clears the bits under the lock and
 * updates only the views whose mask, each including the full-rebind bit 0x20, matches. The checked
 * flag controls the root's visibility, and null counts as visible.
 */
package app.ui.binding4;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;

import jp.co.bravolix.openrecviewapp.R;

public class IconButtonBindingImpl extends IconButtonBinding
{
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;
    
    public IconButtonBindingImpl(final androidx.databinding.DataBindingComponent component, final View view) {
        // Four slots with no included layouts.
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, null));
    }
    
    private IconButtonBindingImpl(final androidx.databinding.DataBindingComponent component, final View view, final Object[] bindings) {
        // Slots 3, 1 and 2 are the title, icon and subtitle views; slot 0 is the root layout.
        super(component, view, 0, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Zeroing under the lock lets a setter called during the bind mark its bit for the
            // next pass.
            this.mDirtyFlags = 0L;
        }
        final Drawable icon = this.icon;
        final Boolean checked = this.checked;
        final View.OnClickListener clickListener = this.clickListener;
        final String subtitle = this.subtitle;
        final String title = this.title;
        final boolean defaultVisible = true;
        boolean visible = false;
        // Bit 0x2 (checked) or the full-rebind bit.
        final long checkedFlags = dirtyFlags & 0x22L;
        // 1 while no checked state is set
        int checkedMissing;
        if (checkedFlags != 0L) {
            if (checked == null) {
                checkedMissing = 1;
            }
            else {
                checkedMissing = 0;
            }
            if (checkedFlags != 0L) {
                dirtyFlags |= checkedMissing != 0 ? 128L : 64L;
            }
        }
        else {
            checkedMissing = 0;
        }
        final long clickFlags = dirtyFlags & 0x24L;
        final long subtitleFlags = dirtyFlags & 0x28L;
        final long titleFlags = dirtyFlags & 0x30L;
        final long visibilityFlags = 0x22L & dirtyFlags;
        if (visibilityFlags != 0L) {
            // A null checked keeps the root visible. Otherwise its value decides, so false hides
            // the root; booleanValue is reached only when checked is non-null.
            visible = checkedMissing == 0 ? checked.booleanValue() : defaultVisible;
        }
        if (titleFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
        if (clickFlags != 0L) {
            // The listener is attached to the title view, not the whole root.
            AppExtensionsKt.setOnSafeClickListener(this.titleView, clickListener);
        }
        if ((dirtyFlags & 0x21L) != 0L) {
            // Bit 0x1 (icon) or a full rebind; a null drawable clears the image.
            this.iconView.setImageDrawable(icon);
        }
        if (visibilityFlags != 0L) {
            AppExtensionsKt.setVisibleGone(this.rootLayout, visible);
        }
        if (subtitleFlags != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, subtitle);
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
            // Sets only the full-rebind bit, which every mask in executeBindings includes.
            this.mDirtyFlags = 32L;
        }
        this.requestRebind();
    }
    
    @Override
    public void setChecked(final Boolean checked) {
        // Bit 0x2 re-evaluates the root's visibility.
        this.checked = checked;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(156);
        this.requestRebind();
    }
    
    @Override
    public void setIcon(final Drawable icon) {
        // Bit 0x1 only replaces the image.
        this.icon = icon;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(46);
        this.requestRebind();
    }
    
    @Override
    public void setOnClickListener(final View.OnClickListener clickListener) {
        // Bit 0x4 only reattaches the title view's listener.
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(86);
        this.requestRebind();
    }
    
    @Override
    public void setSubtitle(final String subtitle) {
        // Bit 0x8 only rewrites the subtitle text.
        this.subtitle = subtitle;
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(96);
        this.requestRebind();
    }
    
    @Override
    public void setTitle(final String title) {
        // Bit 0x10 only rewrites the title text.
        this.title = title;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(12);
        this.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        // Routes a variable id to its setter; an unknown id returns false and changes nothing.
        if (46 == variableId) {
            this.setIcon((Drawable) variable);
        }
        else if (156 == variableId) {
            this.setChecked((Boolean) variable);
        }
        else if (86 == variableId) {
            this.setOnClickListener((View.OnClickListener) variable);
        }
        else if (96 == variableId) {
            this.setSubtitle((String) variable);
        }
        else {
            if (12 != variableId) {
                return false;
            }
            this.setTitle((String) variable);
        }
        return true;
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }
}
