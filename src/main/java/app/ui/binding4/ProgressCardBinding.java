/*
 * Binds a title, colors, a retry listener and two flags onto a CardView, a title TextView held by
 * SettingsBinding, and a ProgressBar. Each setter sets one of bits 0x1 to 0x80 and requests a
 * rebind. executeBindings derives a retry mode that is true only when showRetry is true and
 * showBack is not. That mode chooses the card's click listener and colors. The progress bar gets
 * its tint from textSize and its visibility from showBack.
 */
package app.ui.binding4;

import android.content.res.ColorStateList;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.base.AppExtensionsKt;
import support.binding.BindingHelper;

public class ProgressCardBinding extends SettingsBinding {
    @NonNull
    public final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    public final android.widget.ProgressBar mboundView2;
    // holder for pending dirty flags
    public long mDirtyFlags = -1L;

    public ProgressCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private ProgressCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the title TextView, handed to the superclass, which exposes it as titleView.
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        this.titleView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ProgressBar) bindings[2];
        this.mboundView2.setTag(null);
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
            // 256 is bit 0x100, the full-refresh bit that every mask below includes.
            mDirtyFlags = 256L;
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
        // Each known id is routed to its setter, and any other id returns false.
        if (31 == variableId) {
            setTextSize((Integer) variable);
        }
        else if (57 == variableId) {
            setShowRetry((Boolean) variable);
        }
        else if (7 == variableId) {
            setTextColor((Integer) variable);
        }
        else if (86 == variableId) {
            setRetryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (145 == variableId) {
            setIconResId((Integer) variable);
        }
        else if (30 == variableId) {
            setBackgroundColor((Integer) variable);
        }
        else if (144 == variableId) {
            setTitle((String) variable);
        }
        else if (68 == variableId) {
            setShowBack((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTextSize(@Nullable Integer textSize) {
        this.textSize = textSize;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setShowRetry(@Nullable Boolean showRetry) {
        this.showRetry = showRetry;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(57);
        super.requestRebind();
    }
    @Override
    public void setTextColor(@Nullable Integer textColor) {
        this.textColor = textColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setRetryClickListener(@Nullable android.view.View.OnClickListener retryClickListener) {
        this.retryClickListener = retryClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    @Override
    public void setIconResId(@Nullable Integer iconResId) {
        this.iconResId = iconResId;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(145);
        super.requestRebind();
    }
    @Override
    public void setBackgroundColor(@Nullable Integer backgroundColor) {
        this.backgroundColor = backgroundColor;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String title) {
        this.titleText = title;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(144);
        super.requestRebind();
    }
    @Override
    public void setShowBack(@Nullable Boolean showBack) {
        this.showBack = showBack;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(68);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer textSize = this.textSize;
        java.lang.Boolean showRetry = this.showRetry;
        java.lang.Integer textColor = this.textColor;
        android.view.View.OnClickListener retryClickListener = this.retryClickListener;
        java.lang.Integer iconResId = this.iconResId;
        java.lang.Integer backgroundColor = this.backgroundColor;
        java.lang.String titleText = this.titleText;
        java.lang.Boolean showBack = this.showBack;

        boolean showRetryValue = false;
        boolean showBackValue = false;
        boolean retryMode = false;

        // 0x1bf is every input bit except the title's 0x40. Any of them requires showRetry to be
        // evaluated, with null read as false.
        if ((dirtyFlags & 0x1bfL) != 0) {
            showRetryValue = safeUnbox(showRetry);
            if (showRetryValue) {
                dirtyFlags |= 0x1000L;
            }
            else {
                dirtyFlags |= 0x800L;
            }
        }
        // showBack, with null read as false, also decides the progress bar's visibility at the
        // end.
        if ((dirtyFlags & 0x180L) != 0) {
            showBackValue = safeUnbox(showBack);
        }
        // 0x1000 was set just above only when showRetry is true, and only then does retryMode take
        // the value of !showBack.
        if ((dirtyFlags & 0x1000L) != 0) {
            showBackValue = safeUnbox(showBack);
            retryMode = !showBackValue;
        }
        if ((dirtyFlags & 0x1bfL) != 0) {
            // the retry look applies only while retry is shown and the back view is not
            if (!showRetryValue) {
                retryMode = false;
            }
            // Example: showRetry true and showBack false give retryMode true, showRetry true and
            // showBack true give false, and showRetry null gives false for any showBack. The three
            // masks below are the input sets of the click listener (0x18a), the card color (0x1a6)
            // and the title color (0x193).
            if ((dirtyFlags & 0x18aL) != 0) {
                dirtyFlags |= retryMode ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x1a6L) != 0) {
                dirtyFlags |= retryMode ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x193L) != 0) {
                dirtyFlags |= retryMode ? 0x10000L : 0x8000L;
            }
        }
        else {
            // Only a title change reaches this branch, and the title does not depend on the mode.
            retryMode = false;
        }

        android.view.View.OnClickListener clickListener = null;
        long clickFlags = dirtyFlags & 0x18aL;
        if (clickFlags != 0) {
            // Outside retry mode the listener is null, and that null is passed on to
            // setOnSafeClickListener.
            clickListener = retryMode ? retryClickListener : null;
        }
        long cardColorFlags = dirtyFlags & 0x1a6L;
        // Retry mode picks textColor and otherwise backgroundColor. A null choice becomes 0
        // through safeUnbox.
        int cardColor = cardColorFlags != 0 ? safeUnbox(retryMode ? textColor : backgroundColor) : 0;
        long titleColorFlags = dirtyFlags & 0x193L;
        int titleColor = titleColorFlags != 0 ? safeUnbox(retryMode ? iconResId : textSize) : 0;

        if ((dirtyFlags & 0x140L) != 0) {
            // 0x140 means the title changed or a full refresh.
            BindingHelper.setText(this.titleView, titleText);
        }
        if (titleColorFlags != 0) {
            this.titleView.setTextColor(titleColor);
        }
        if (cardColorFlags != 0) {
            this.mboundView0.setCardBackgroundColor(cardColor);
        }
        if (clickFlags != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.mboundView0, clickListener);
        }
        if ((dirtyFlags & 0x101L) != 0 && Build.VERSION.SDK_INT >= 21) {
            // ColorStateList.valueOf takes textSize through safeUnbox, so a null textSize with
            // bit 0x1 or 0x100 set becomes 0.
            this.mboundView2.setIndeterminateTintList(ColorStateList.valueOf(safeUnbox(textSize)));
        }
        if ((dirtyFlags & 0x180L) != 0) {
            // Uses showBackValue, which is false when showBack is null.
            AppExtensionsKt.setVisibleGone(this.mboundView2, showBackValue);
        }
    }
}
