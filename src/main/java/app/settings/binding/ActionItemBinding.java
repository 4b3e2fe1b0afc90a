/*
 * Binds one settings action row. setVariable stores each value, marks its own dirty bit and
 * requests a rebind. executeBindings later pushes only the dirty values into the root layout,
 * title, icon and subtitle views. The setters and executeBindings share dirtyFlags under the
 * object's lock. Bit 0x40 stands for a full refresh: invalidateAll sets it, and every mask in
 * executeBindings includes it, so the first pass after construction writes every view.
 */
package app.settings.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;

public class ActionItemBinding extends ItemTextBinding {
    /**
     * Pending-change bits: 0x2 selectedFlag, 0x4 iconResId, 0x8 labelText, 0x10 clickListener,
     * 0x20 enabledFlag, 0x40 full refresh; read and written only inside synchronized (this).
     */
    public long dirtyFlags;

    public final ConstraintLayout rootLayout;

    public ActionItemBinding(DataBindingComponent component, View root) {
        // mapBindings fills a four-slot view array that the private constructor casts to the
        // concrete view types.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, null));
    }

    private ActionItemBinding(DataBindingComponent component, View root, Object[] rootViews) {
        // Slot 0 is kept here as the root layout; the other three slots are handed to the
        // superclass.
        super(component, root, 0, (TextView) rootViews[2], (ImageView) rootViews[3], (TextView) rootViews[1]);
        this.dirtyFlags = -1L;
        this.titleView.setTag(null);
        this.rootLayout = (ConstraintLayout) rootViews[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        // Registers this binding on the root view under R.id.dataBinding so it can be found again
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 0x40 and requests a rebind, so the first executeBindings
        // pass writes every view.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long localDirty;
        // Snapshot and clear the bits under the lock; a setter that runs after this keeps its bit
        // for the next pass instead of losing it.
        synchronized (this) {
            localDirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        Boolean selected = this.selectedFlag;
        Integer bgColor = this.iconResId;
        String label = this.labelText;
        View.OnClickListener listener = this.clickListener;
        Boolean enabled = this.enabledFlag;

        boolean isUpper2 = false;
        int lower2Color = 0;

        // The background is recomputed when iconResId changed (0x4) or on a full refresh (0x40).
        long dirtyUpper2 = localDirty & 0x44;
        if (dirtyUpper2 != 0) {
            isUpper2 = bgColor == null;
            if (dirtyUpper2 != 0) {
                localDirty |= isUpper2 ? 0x100 : 0x80;
            }
        }

        // Each mask pairs one variable bit with the full-refresh bit: 0x48 labelText, 0x50
        // clickListener, 0x60 enabledFlag. Example: after only setVariable(149, ...), dirty is
        // 0x8, so just the subtitle text is rewritten.
        long dirtyLabelColor = 0x48 & localDirty;
        long dirtyListener = 0x50 & localDirty;
        long dirtySeparator = 0x60 & localDirty;

        if (dirtyUpper2 != 0) {
            // A null iconResId falls back to the upper2_bg color resource; otherwise the Integer
            // is unboxed and used directly as a color int.
            lower2Color = isUpper2 ? ViewDataBinding.getColorFromResource(this.rootLayout, R.color.upper2_bg) : bgColor;
        }

        if (dirtySeparator != 0) {
            // The title view's visibility follows enabledFlag, passed as a possibly null Boolean.
            AppExtensionsKt.setVisibleGone(this.titleView, enabled);
        }

        if (dirtyUpper2 != 0) {
            // A new ColorDrawable is built each time the color is dirty.
            this.rootLayout.setBackground(new ColorDrawable(lower2Color));
        }

        if (dirtyListener != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.rootLayout, listener);
        }

        // The icon tint comes from the base_txt resource and depends on no variable, so it is
        // applied only on a full refresh.
        if ((0x40 & localDirty) != 0) {
            AppExtensionsKt.setTintColor(this.iconView, ViewDataBinding.getColorFromResource(this.iconView, R.color.base_txt));
        }

        // 0x42 means selectedFlag changed or a full refresh; the icon's visibility follows
        // selectedFlag.
        if ((localDirty & 0x42) != 0) {
            AppExtensionsKt.setVisibleGone(this.iconView, selected);
        }

        if (dirtyLabelColor != 0) {
            // labelText is written into subtitleView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, label);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any change bit is still waiting for executeBindings.
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing pending bits with 0x40, which every mask
            // includes, so nothing pending is skipped.
            this.dirtyFlags = 0x40;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Each handled id stores its value, sets one dirty bit under the lock, notifies listeners
        // of that id and requests a rebind; a value of the wrong type throws ClassCastException at
        // the cast.
        if (154 == variableId) {
            // Id 154 is only stored; no bit is set and executeBindings does not read dataObject,
            // so this alone updates no view.
            this.dataObject = (Object)value;
        }
        else if (71 == variableId) {
            this.selectedFlag = (Boolean) value;
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            notifyPropertyChanged(71);
            requestRebind();
        }
        else if (5 == variableId) {
            this.iconResId = (Integer) value;
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            notifyPropertyChanged(5);
            requestRebind();
        }
        else if (149 == variableId) {
            this.labelText = (String) value;
            synchronized (this) {
                this.dirtyFlags |= 0x8;
            }
            notifyPropertyChanged(149);
            requestRebind();
        }
        else if (86 == variableId) {
            this.clickListener = (View.OnClickListener) value;
            synchronized (this) {
                this.dirtyFlags |= 0x10;
            }
            notifyPropertyChanged(86);
            requestRebind();
        }
        else if (72 == variableId) {
            this.enabledFlag = (Boolean) value;
            synchronized (this) {
                this.dirtyFlags |= 0x20;
            }
            notifyPropertyChanged(72);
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
        // Always reports no change, since this binding registers no observable fields.
        return false;
    }
}
