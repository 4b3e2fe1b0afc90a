/*
 * Binds a frame layout with one text label. The text variable goes into the label. The margin
 * variable, or 16 when it is null or not positive, goes through DimensionUtils.dpToPx and is
 * passed as the first margin argument of AppExtensionsKt.setMargin on the root layout. setText and
 * setVariable mark dirty bits and request a rebind, and executeBindings applies only the dirty
 * parts.
 */
package app.settings.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import app.share.kit.DimensionUtils;
import jp.co.bravolix.openrecviewapp.R;

public class TextWithIconBinding extends TextValueBinding {
    /**
     * Bits: 0x1 text, 0x2 margin, 0x4 full refresh; guarded by synchronized (this).
     */
    public long dirtyFlags;

    public final FrameLayout rootLayout;
    public final TextView label;


    public TextWithIconBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private TextWithIconBinding(DataBindingComponent component, View root, Object[] rootViews) {
        super(component, root, 0);
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) rootViews[0];
        this.rootLayout.setTag(null);
        this.label = (TextView) rootViews[1];
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 0x4, so the first pass sets both the margin and the text.
        invalidateAll();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.dirtyFlags |= 0x1;
        }
        // Notifies id 149, the same id that setVariable routes here.
        notifyPropertyChanged(149);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long localDirty;
        synchronized (this) {
            localDirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String label = this.text;
        Integer margin = this.margin;

        boolean dirtyMargin19 = false;
        long dirtyMargin16 = localDirty & 0x06;

        if (dirtyMargin16 != 0) {
            // safeUnbox turns a null margin into 0, so a null margin and a non-positive one both
            // choose the default.
            dirtyMargin19 = ViewDataBinding.safeUnbox(margin) > 0;

            if (dirtyMargin16 != 0) {
                localDirty |= dirtyMargin19 ? 0x10 : 0x08;
            }
        }

        // Default used when the margin is not positive. Example: a margin of 0 or null gives 16,
        // and a margin of 24 gives 24; the chosen number is then passed to dpToPx.
        int marginValue = 16;
        if ((localDirty & 0x06) != 0) {
            int intValue = ViewDataBinding.safeUnbox(dirtyMargin19 ? margin : marginValue);
            marginValue = intValue;
        }

        float unit = 0f;
        if ((localDirty & 0x06) != 0) {
            unit = DimensionUtils.dpToPx(marginValue);
        }
        // 0x6 means the margin changed or a full refresh.
        if ((localDirty & 0x06) != 0) {
            AppExtensionsKt.setMargin(
                    this.rootLayout, unit, null, null, null
            );
        }
        if ((localDirty & 0x05) != 0) {
            // 0x5 means the text changed or a full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x4, which both masks include.
            this.dirtyFlags = 0x4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Id 149 goes through setText, so its bit and notification match a direct setText call.
        if (149 == variableId) {
            setText((String) value);
        }
        else if (93 == variableId) {
            this.margin = (Integer) value;
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            notifyPropertyChanged(93);
            requestRebind();
        }
        else {
            // Unknown ids are reported as not handled.
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
