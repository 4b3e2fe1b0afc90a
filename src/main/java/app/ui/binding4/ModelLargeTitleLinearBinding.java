/*
 * Binds four variables onto a large title row's icon, message, action button and root layout
 * through Android data binding. Each setter stores its value, sets one bit in mDirtyFlags,
 * notifies property listeners and requests a rebind. executeBindings takes and clears the bits
 * under the lock and reapplies only the views whose mask meets them. The full-rebind bit 0x10 is
 * in every mask, so the constructor's closing invalidateAll fills every view. The primary click
 * goes to the action button, not to the row.
 */
package app.ui.binding4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.TextButtonView;

/**
 * Binding of the large title row (model_large_title_linear): the primary text is the title, the
 * secondary text and click belong to the action button, and the secondary click ("more") makes the
 * whole row clickable and shows the icon. Bits: 0x1 primaryClickListener, 0x2
 * secondaryClickListener, 0x4 secondaryText, 0x8 primaryText, 0x10 a full rebind.
 */
public class ModelLargeTitleLinearBinding extends LargeTitleBinding {

    /**
     * Slot indexes for mapBindings: 0 is the root, so four slots cover these three ids.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iconView, 1);
        sViewsWithIds.put(R.id.messageView, 2);
        sViewsWithIds.put(R.id.actionButton, 3);
    }

    @NonNull
    public final LinearLayout mboundView0;

    /**
     * Has all bits set until the constructor's invalidateAll narrows it to the full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    public ModelLargeTitleLinearBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ModelLargeTitleLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextButtonView) bindings[3]
                , (TextView) bindings[2]
        );
        this.iconView.setTag(null);
        this.actionButton.setTag(null);
        this.messageView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view for later lookup from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // requestRebind schedules a single pending pass, so several setters called in a row are
        // applied together in one executeBindings.
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The same four ids reach the medium title row's left, right, subtitle and title setters.
        // An unknown id returns false, and a value of the wrong type throws ClassCastException.
        if (107 == variableId) {
            setPrimaryClickListener((View.OnClickListener) variable);
        } else if (114 == variableId) {
            setSecondaryClickListener((View.OnClickListener) variable);
        } else if (12 == variableId) {
            setSecondaryText((String) variable);
        } else if (144 == variableId) {
            setPrimaryText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrimaryClickListener(@Nullable View.OnClickListener primaryClickListener) {
        this.primaryClickListener = primaryClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        requestRebind();
    }

    @Override
    public void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener) {
        this.secondaryClickListener = secondaryClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        requestRebind();
    }

    @Override
    public void setSecondaryText(@Nullable String secondaryText) {
        this.secondaryText = secondaryText;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void setPrimaryText(@Nullable String primaryText) {
        this.primaryText = primaryText;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(144);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is watched, so no field change asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags together keeps any bit set by a concurrent setter for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener primaryClickListener = this.primaryClickListener;
        View.OnClickListener secondaryClickListener = this.secondaryClickListener;
        String secondaryText = this.secondaryText;
        String primaryText = this.primaryText;

        // Example: setPrimaryClickListener gives flags 0x1. Since 0x1 & 0x11 is not 0, the
        // button's listener is replaced; since 0x1 & 0x12 is 0, the row keeps its listener.
        if ((dirtyFlags & 0x11L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.actionButton, primaryClickListener);
        }
        // The "more" listener makes the row clickable; the icon shows only while one is set.
        if ((dirtyFlags & 0x12L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.mboundView0, secondaryClickListener);
            AppExtensionsKt.setVisibleGone(this.iconView, secondaryClickListener != null);
        }
        // The button shows only while it has a text.
        if ((dirtyFlags & 0x14L) != 0) {
            // Example: setSecondaryText(null) gives flags 0x4, which meets only 0x14, so the
            // button gets null text and is hidden.
            this.actionButton.setText(secondaryText);
            AppExtensionsKt.setVisibleGone(this.actionButton, secondaryText != null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.messageView, primaryText);
        }
    }
}
