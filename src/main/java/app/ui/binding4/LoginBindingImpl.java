/*
 * Binds the login screen: each setter stores a value, sets one dirty bit and requests a rebind,
 * and executeBindings snapshots and clears the bits and applies only the values whose masks
 * matched. The icon goes to the image view, the listener to the button through
 * setOnSafeClickListener, the label to the message text, and the enabled flag to setVisibleGone on
 * the scroll container. Bit 0x10 from invalidateAll is in every mask.
 */
package app.ui.binding4;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.button.MaterialButton;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;

public class LoginBindingImpl extends LoginBinding {

    public static final SparseIntArray idToIndex;

    static {
        idToIndex = new SparseIntArray();
        // The login container is found by its id and stored at index 4 of five slots; the others
        // are the root scroll view at 0, the icon at 1, the message at 2 and the button at 3.
        idToIndex.put(R.id.login, 4);
    }

    public long dirtyFlags;

    public LoginBindingImpl(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, idToIndex));
    }

    // The views are looked up once and handed to the superclass by index.
    private LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
              (MaterialButton) bindings[3],
              (ImageView) bindings[1],
              (LinearLayout) bindings[4],
              (NestedScrollView) bindings[0],
              (TextView) bindings[2]);
        this.dirtyFlags = -1;
        this.loginButton.setTag(null);
        this.iconView.setTag(null);
        this.scrollView.setTag(null);
        this.messageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setIcon(final Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            // The bits are icon 1, enabled 2, click 4 and label 8, which is not the order in which
            // the setters appear.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public void setClickListener(final android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized(this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(86);
        requestRebind();
    }

    @Override
    public void setLabel(final String label) {
        this.label = label;
        synchronized(this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(96);
        requestRebind();
    }

    @Override
    public void setEnabled(final Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Drawable icon = this.icon;
        // Each mask is a variable's bit ORed with 0x10. After only setLabel the flags are 8:
        // 8&0x18 is 8, so the text is set, while 8&0x11, 8&0x14 and 8&0x12 are all 0.
        final long iconFlags = (dirtyFlags & ((long) 0x11));

        android.view.View.OnClickListener clickListener = this.clickListener;
        final long clickFlags = (dirtyFlags & ((long) 0x14));

        String label = this.label;
        final long labelFlags = (dirtyFlags & ((long) 0x18));

        Boolean enabled = this.enabled;
        final long enabledFlags = (dirtyFlags & ((long) 0x12));

        if (clickFlags != 0L) { AppExtensionsKt.setOnSafeClickListener(this.loginButton, clickListener); }
        if (iconFlags != 0L) { this.iconView.setImageDrawable(icon); }
        // The enabled flag is not applied to the button; it goes to setVisibleGone for the whole
        // scroll view.
        if (enabledFlags != 0L) { AppExtensionsKt.setVisibleGone(this.scrollView, enabled); }
        if (labelFlags != 0L) { androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, label); }
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own bits count, since it has no included child.
        synchronized (this) { if (this.dirtyFlags != 0L) { return true; } }
        return false;
    }

    @Override
    public void invalidateAll() {
        // It is assigned, not ORed, because bit 0x10 is in every mask and one full pass rewrites
        // all four views.
        synchronized (this) { this.dirtyFlags = 0x10; }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // These ids match the ones each setter passes to notifyPropertyChanged; unknown ids return
        // false and change nothing.
        if (46 == variableId) {
            setIcon((Drawable) variable);
        } else if (156 == variableId) {
            setEnabled((Boolean) variable);
        } else if (86 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (96 == variableId) {
            setLabel((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

}
