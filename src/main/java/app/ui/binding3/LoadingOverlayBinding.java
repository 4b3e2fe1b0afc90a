/*
 * Binds a single view whose visibility follows a Boolean variable. setVariable stores the value,
 * marks bit 1 and asks for a rebind. executeBindings then shows the view for true and makes it
 * invisible for false or null, and bit 2 stands for a full rebind from invalidateAll.
 */
package app.ui.binding3;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;

public class LoadingOverlayBinding extends LoadingOverlayBindingBase {

    public final View loadingDivider;
    public final ConstraintLayout mboundView0;
    public long dirtyFlags;

    public LoadingOverlayBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 2, null, null));
    }

    private LoadingOverlayBinding(DataBindingComponent dataBindingComponent, View view, Object[] objectArr) {
        super(dataBindingComponent, view, 0);
        this.dirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) objectArr[0];
        this.mboundView0.setTag(null);
        this.loadingDivider = (View) objectArr[1];
        this.loadingDivider.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int i, Object obj) {
        // Variable id 83 is the only one accepted, and its value goes into the inherited enabled
        // field.
        if (83 != i) {
            return false;
        }
        this.enabled = (Boolean) obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(83);
        super.requestRebind();
        return true;
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are registered, so there is never a field change to handle.
        return false;
    }

    @Override
    public void executeBindings() {
        long j;
        boolean z;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Boolean bool = this.enabled;
        // Mask 3 covers both a new value (bit 1) and a full rebind (bit 2). Example: after
        // invalidateAll with no value set, j is 2, the null value unboxes to false, and the view
        // is made invisible.
        if ((j & 3) != 0) {
            z = ViewDataBinding.safeUnbox(bool);
        } else {
            z = false;
        }
        if ((j & 3) != 0) {
            AppExtensionsKt.setVisibleInvisible(this.loadingDivider, z);
        }
    }
}
