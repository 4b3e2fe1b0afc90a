/*
 * Binds a click listener and a text onto a FrameLayout root and its label TextView, and passes an
 * icon ImageView up to IconBaseBinding. setVariable stores a value, sets that value's dirty bit
 * and requests a rebind. executeBindings then takes and clears the bits under the lock and
 * reapplies only the listener, only the text, or both on a full refresh.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.base.AppExtensionsKt;
import support.binding.BindingHelper;

import com.facebook.R;

public class IconTextBinding extends IconBaseBinding {
    /**
     * Maps the R.id.icon view to slot 2 so that mapBindings finds it. The constructor hands that
     * slot to IconBaseBinding as an ImageView.
     */
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.TextView label;
    // holder for pending dirty flags
    public long mDirtyFlags = -1L;

    public IconTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private IconTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2]);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.label = (android.widget.TextView) bindings[1];
        this.label.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 4 is the full-refresh bit, while 0x1 marks clickListener and 0x2 marks text.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 86 sets clickListener and id 144 sets text; any other id returns false.
        if (86 == variableId) {
            this.clickListener = (android.view.View.OnClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(86);
            super.requestRebind();
        }
        else if (144 == variableId) {
            this.text = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(144);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        java.lang.String text = this.text;

        // 0x5 means the listener changed or a full refresh. The listener is attached to the root
        // FrameLayout through setOnSafeClickListener.
        if ((dirtyFlags & 0x5L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.mboundView0, clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // 0x6 means the text changed or a full refresh, and a null text is passed on as is.
            BindingHelper.setText(this.label, text);
        }
    }
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 2);
    }
}
