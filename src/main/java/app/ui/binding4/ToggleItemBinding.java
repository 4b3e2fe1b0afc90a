/*
 * Binds a toggle row to a start time and an enabled flag. The start time is formatted into the
 * title label, and the flag decides whether the whole row is shown. Each setter stores its value,
 * sets bit 1 (start time) or bit 2 (enabled), notifies the variable id and requests a rebind; bit
 * 4 marks a full rebind. executeBindings() takes and clears the bits, then updates only the views
 * whose bits are set.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;

import app.base.AppExtensionsKt;
import e.a.a.a.b.a.binding.BindingAdaptersKt;

public class ToggleItemBinding extends ToggleBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The icon has no binding expressions and is found by id into slot 2.
        sViewsWithIds.put(R.id.icon, 2);
    }

    public long dirtyFlags = -1L;

    public ToggleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 row layout, 1 title, 2 icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    // The views are mapped once and shared with the superclass constructor
    private ToggleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1], (ImageView) bindings[2], (ConstraintLayout) bindings[0]);
        this.title.setTag(null);
        this.layout.setTag(null);
        root.setTag(jp.co.bravolix.openrecviewapp.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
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
    public boolean setVariable(int variableId, Object boundValue) {
        // Id 150 goes to the start time and id 156 to the enabled flag; any other id returns
        // false.
        boolean variableSet = true;
        if (150 == variableId) {
            setStartTime((Long) boundValue);
        } else if (156 == variableId) {
            setEnabled((Boolean) boundValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void setStartTime(Long startTime) {
        this.startTime = startTime;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(150);
        requestRebind();
    }

    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(156);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Long startTime = this.startTime;
        Boolean enabled = this.enabled;
        boolean enabledJavaLangBooleanTrueEnabled1 = false;
        boolean enabledHasValue1 = false;
        if ((6 & dirtyFlags) != 0) {
            // True when the flag is null.
            boolean enabledHasValue = enabled == null;
            if ((dirtyFlags & 6) != 0) {
                dirtyFlags |= enabledHasValue ? 16 : 8;
            }
            enabledJavaLangBooleanTrueEnabled1 = enabledHasValue;
        }
        if ((dirtyFlags & 6) != 0) {
            // A missing flag counts as visible
            enabledHasValue1 = enabledJavaLangBooleanTrueEnabled1 ? true : enabled.booleanValue();
        }
        // 5 is start time (1) plus full rebind (4). A change to the enabled flag alone (2) leaves
        // the title untouched. A null start time is passed to the formatter as it is.
        if ((dirtyFlags & 5) != 0) {
            BindingAdaptersKt.setNumberWithSuffix(this.title, startTime, null);
        }
        // 6 is enabled (2) plus full rebind (4). Example: null or TRUE passes true to
        // setVisibleGone(), and FALSE passes false.
        if ((dirtyFlags & 6) != 0) {
            AppExtensionsKt.setVisibleGone(this.layout, enabledHasValue1);
        }
    }

}
