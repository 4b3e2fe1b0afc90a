/*
 * Binds four variables onto a medium title row's label, text button, icon and root layout with
 * Android data binding. Each setter stores its value, sets one bit in mDirtyFlags, notifies
 * property listeners and asks for a rebind. executeBindings takes and clears the bits under the
 * lock and updates only the views whose mask meets them. Every mask includes the full-rebind bit
 * 0x10, which invalidateAll sets, so the constructor's last call fills the whole row.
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
 * Binding of the medium title row (model_medium_title_linear): the title is the label text, the
 * subtitle and the left click belong to the button, and the right click ("more") makes the whole
 * row clickable and shows the icon. Bits: 0x1 leftClickListener, 0x2 rightClickListener, 0x4
 * subtitle, 0x8 title, 0x10 a full rebind.
 */
public class ModelMediumTitleLinearBinding extends TextButtonBinding {

    /**
     * Gives each view id its slot in the mapBindings array; slot 0 is the root, which leaves the
     * icon, label and button at slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.button, 3);
    }

    @NonNull
    public final LinearLayout mboundView0;

    /**
     * Starts as all ones; invalidateAll in the constructor resets it to the full-rebind bit.
     */
    public long mDirtyFlags = -1L;

    public ModelMediumTitleLinearBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ModelMediumTitleLinearBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The icon, button and label are handed to the superclass, which keeps them in the fields
        // used below.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextButtonView) bindings[3]
                , (TextView) bindings[2]
        );
        this.icon.setTag(null);
        this.button.setTag(null);
        this.label.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding on the root view so it can be found from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x10 alone already selects every
            // view.
            mDirtyFlags = 0x10L;
        }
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
        // Shares its ids with the large title row and maps them to left, right, subtitle and
        // title. Other ids return false, and a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (107 == variableId) {
            setLeftClickListener((View.OnClickListener) variable);
        } else if (114 == variableId) {
            setRightClickListener((View.OnClickListener) variable);
        } else if (12 == variableId) {
            setSubtitle((String) variable);
        } else if (144 == variableId) {
            setTitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLeftClickListener(@Nullable View.OnClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(107);
        requestRebind();
    }

    @Override
    public void setRightClickListener(@Nullable View.OnClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(114);
        requestRebind();
    }

    @Override
    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(144);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never schedules a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock keeps any bit a setter sets in the meantime for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener leftClickListener = this.leftClickListener;
        View.OnClickListener rightClickListener = this.rightClickListener;
        String subtitle = this.subtitle;
        String title = this.title;

        // The title takes the same tap as the button (a title row with no button, e.g. "see more").
        if ((dirtyFlags & 0x11L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.button, leftClickListener);
            AppExtensionsKt.setOnSafeClickListener(this.label, leftClickListener);
            // Example: setLeftClickListener(null) gives flags 0x1, so only this branch runs. It
            // passes null to the button and the label and makes the label unclickable, while the
            // row and the icon are untouched.
            this.label.setClickable(leftClickListener != null);
        }
        // The "more" listener makes the row clickable; the icon shows only while one is set.
        if ((dirtyFlags & 0x12L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.mboundView0, rightClickListener);
            // Example: setRightClickListener(null) gives 0x2, which meets only 0x12, so the icon
            // is hidden and the row receives the null listener.
            AppExtensionsKt.setVisibleGone(this.icon, rightClickListener != null);
        }
        // The button shows only while it has a text.
        if ((dirtyFlags & 0x14L) != 0) {
            this.button.setText(subtitle);
            AppExtensionsKt.setVisibleGone(this.button, subtitle != null);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Only a title change or a full rebind rewrites the label; a subtitle change leaves it
            // alone.
            TextViewBindingAdapter.setText(this.label, title);
        }
    }
}
