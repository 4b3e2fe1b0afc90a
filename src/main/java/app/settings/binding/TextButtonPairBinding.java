/*
 * Binds a LinearLayout with two TextButtonViews. Both buttons get fixed texts and a fixed text
 * color, each gets its own click listener, and the selected flag drives the first button's
 * visibility through setVisibleGone. setVariable sets bit 1, 2 or 4 for the first listener, the
 * second listener or selected, then requests a rebind; bit 8 is the full refresh that
 * invalidateAll sets in the constructor. executeBindings reads and clears the bits and applies
 * each group only when its mask matches.
 */
package app.settings.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import app.ui.inset.InsetFrameLayout;
import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.button.TextButtonView;

public class TextButtonPairBinding extends ClickableToggleBinding {

    // views
    public final LinearLayout rootLayout;
    public final TextButtonView firstButton;
    public final TextButtonView secondButton;

    public TextButtonPairBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TextButtonPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.firstButton = ((TextButtonView) bindings[1]);
        this.firstButton.setTag(null);
        this.secondButton = ((TextButtonView) bindings[2]);
        this.secondButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is in every mask (0x9, 0x8, 0xc, 0xa), so it alone refreshes both buttons
            // completely.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 13, 24 and 73 set bits 1, 2 and 4; any other id returns false and schedules nothing.
        if (13 == variableId) {
            this.firstClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        } else if (24 == variableId) {
            this.secondClickListener = (View.OnClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            notifyPropertyChanged(24);
            requestRebind();
        } else if (73 == variableId) {
            this.selected = (Boolean) variable;
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            notifyPropertyChanged(73);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock keeps any bit set during this pass for the next
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        View.OnClickListener firstClickListener = this.firstClickListener;
        View.OnClickListener secondClickListener = this.secondClickListener;
        Boolean selected = this.selected;
        // Example: setVariable(24, l) leaves dirtyFlags at 2, so only the 0xa block runs, and the
        // first button's listener, text and visibility stay as they are.
        if ((dirtyFlags & 0x9L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.firstButton, firstClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The texts and colors come from fixed resources, so they are set only on a full
            // refresh.
            InsetFrameLayout.ViewBindings.bindText(this.firstButton, firstButton.getResources().getString(R.string.cancel_premium));
            this.firstButton.setTextColor(ViewDataBinding.getColorFromResource(this.firstButton, R.color.week_txt));
            InsetFrameLayout.ViewBindings.bindText(this.secondButton, secondButton.getResources().getString(R.string.setting_quit));
            this.secondButton.setTextColor(ViewDataBinding.getColorFromResource(this.secondButton, R.color.week_txt));
        }

        if ((dirtyFlags & 0xcL) != 0) {
            // Runs when selected (bit 4) changes or on a full refresh; the Boolean is passed as it
            // is, null included.
            AppExtensionsKt.setVisibleGone(this.firstButton, selected);
        }

        if ((dirtyFlags & 0xaL) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.secondButton, secondClickListener);
        }
    }

    // dirty flag
    public long mDirtyFlags = -1L;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        switch (localFieldId) {
            case 0:
                return false;
        }
        return false;
    }
}
