/*
 * Binds a selectable text row. The frame layout takes its background color and click listener from
 * variables, and the title text comes from a variable. The icon's visibility follows the selected
 * flag, and its tint comes from a color resource. Setters record one dirty bit per variable and
 * request a rebind. executeBindings snapshots and clears the bits, then updates only the views
 * whose bit, or the full-refresh bit 0x20, is set.
 */
package app.settings.binding;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;

public class TextItemBinding extends ItemDataBinding {
    /**
     * Bits: 0x1 colorValue, 0x2 title, 0x8 clickListener, 0x10 selected, 0x20 full refresh;
     * guarded by synchronized (this).
     */
    public long dirtyFlags;

    public final FrameLayout rootLayout;
    public final TextView titleText;
    public final ImageView iconImage;

    public TextItemBinding(DataBindingComponent component, View root) {
        // mapBindings fills three slots: 0 the root frame layout, 1 the title text, 2 the icon
        // image.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private TextItemBinding(DataBindingComponent component, View root, Object[] rootViews) {
        super(component, root, 0);
        this.dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) rootViews[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) rootViews[1];
        this.titleText.setTag(null);
        this.iconImage = (ImageView) rootViews[2];
        this.iconImage.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 with 0x20, so the first pass writes every view.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long localDirty;
        synchronized (this) {
            // Snapshot and clear under the lock so a setter racing with this pass keeps its bit
            // for the next one.
            localDirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Integer bgColor = this.colorValue;
        String titleString = this.title;
        View.OnClickListener titleListener = this.clickListener;
        Boolean selected = this.selected;

        boolean isNullBg = false;
        int lower2color = 0;

        // 0x21 means colorValue changed or a full refresh.
        long dirtyRadius = 0x21 & localDirty;

        if (dirtyRadius != 0) {
            isNullBg = bgColor == null;

            if (dirtyRadius != 0) {
                localDirty |= isNullBg ? 0x80 : 0x40;
            }
        }

        long dirtyTvText = 0x22 & localDirty;
        long dirtyClick = 0x28 & localDirty;
        long dirtySelected = 0x30 & localDirty;

        if (dirtyRadius != 0) {
            // A null colorValue falls back to the upper2_bg resource color; otherwise the Integer
            // is used as a color int. Example: with colorValue null and only bit 0x1 set, the
            // background becomes the upper2_bg color and no other view changes.
            lower2color = isNullBg ? ViewDataBinding.getColorFromResource(this.rootLayout, R.color.upper2_bg) : bgColor;
        }
        if (dirtyRadius != 0) {
            // A new ColorDrawable is built each time the color is dirty.
            this.rootLayout.setBackground(new ColorDrawable(lower2color));
        }
        if (dirtyClick != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.rootLayout, titleListener);
        }
        if (dirtyTvText != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleString);
        }
        // The tint depends on no variable and is applied only on a full refresh.
        if ((localDirty & 0x20) != 0) {
            AppExtensionsKt.setTintColor(this.iconImage, ViewDataBinding.getColorFromResource(this.iconImage, R.color.base_txt));
        }
        if (dirtySelected != 0) {
            // The icon's visibility follows selected, passed as a possibly null Boolean.
            AppExtensionsKt.setVisibleGone(this.iconImage, selected);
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
            // Replaces any pending bits with 0x20, which all masks include, so the next pass
            // rewrites every view.
            this.dirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Handled ids store the value, set one bit under the lock, notify for that id and request
        // a rebind; a mismatched type throws ClassCastException at the cast.
        if (5 == variableId) {
            this.colorValue = (Integer) value;
            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            notifyPropertyChanged(5);
            requestRebind();
        }
        else if (149 == variableId) {
            this.title = (String) value;
            synchronized (this) {
                this.dirtyFlags |= 0x2;
            }
            notifyPropertyChanged(149);
            requestRebind();
        }
        else if (154 == variableId) {
            // Id 154 is only stored; no bit is set and executeBindings does not read viewModel, so
            // no view changes.
            this.viewModel = (Object)value;
        }
        else if (86 == variableId) {
            this.clickListener = (View.OnClickListener) value;
            synchronized (this) {
                this.dirtyFlags |= 0x8;
            }
            notifyPropertyChanged(86);
            requestRebind();
        }
        else if (17 == variableId) {
            this.selected = (Boolean) value;
            synchronized (this) {
                this.dirtyFlags |= 0x10;
            }
            notifyPropertyChanged(17);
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
        // No observable fields are tracked, so every field change is reported as not handled.
        return false;
    }
}
