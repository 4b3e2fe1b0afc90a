/*
 * Binds five click listeners to five text views in a linear layout, and rebinds only the views
 * whose listener changed. Each setter stores its listener, sets its own bit in mDirtyFlags,
 * notifies the property and requests a rebind. setVariable routes numeric variable ids to those
 * setters. executeBindings later copies and clears the bits under the instance lock, then passes
 * each flagged listener to setOnSafeClickListener for its view. Bit 0x20 marks every view at once.
 */
package app.ui.points.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import app.base.AppExtensionsKt;

import jp.co.bravolix.openrecviewapp.R;

public class ActionButtonsBindingImpl extends ActionButtonsBinding {

    public final LinearLayout rootLayout;

    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final TextView fourthText;

    public final TextView fifthText;

    /**
     * Pending-change bits: 0x1 third, 0x2 second, 0x4 first, 0x8 fifth, 0x10 fourth listener, and
     * 0x20 full rebind. Every method but the constructor guards them with the instance lock.
     */
    public long mDirtyFlags;

    public ActionButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects six views into an array: index 0 is the root layout and 1 to 5 are
        // the texts, first to fifth. No include layouts or id-only views are passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
                null, null));
    }
    private ActionButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // -1 marks everything dirty until invalidateAll below narrows it to the single full-rebind
        // bit 0x20.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstText = (TextView) bindings[1];
        this.firstText.setTag(null);
        this.secondText = (TextView) bindings[2];
        this.secondText.setTag(null);
        this.thirdText = (TextView) bindings[3];
        this.thirdText.setTag(null);
        this.fourthText = (TextView) bindings[4];
        this.fourthText.setTag(null);
        this.fifthText = (TextView) bindings[5];
        this.fifthText.setTag(null);
        // Registering the binding on the root lets the data binding library look it up from that
        // view later.
        root.setTag(R.id.dataBinding, this);
        // Schedules the first pass, so every listener, even a null one, is applied once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 116, 109, 117, 112 and 106 map to the third, second, first, fifth and fourth
        // listener. A value of the wrong type fails the cast with ClassCastException.
        if (116 == variableId) {
            setThirdClickListener((View.OnClickListener) variable);
        }
        else if (109 == variableId) {
            setSecondClickListener((View.OnClickListener) variable);
        }
        else if (117 == variableId) {
            setFirstClickListener((View.OnClickListener) variable);
        }
        else if (112 == variableId) {
            setFifthClickListener((View.OnClickListener) variable);
        }
        else if (106 == variableId) {
            setFourthClickListener((View.OnClickListener) variable);
        }
        else {
            // False tells the caller this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setThirdClickListener(View.OnClickListener thirdClickListener) {
        this.mThirdClickListener = thirdClickListener;
        synchronized(this) {
            // The bit is set under the lock so a concurrent copy-and-clear in executeBindings
            // cannot lose it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(116);
        requestRebind();
    }

    @Override
    public void setSecondClickListener(View.OnClickListener secondClickListener) {
        this.mSecondClickListener = secondClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        requestRebind();
    }

    @Override
    public void setFirstClickListener(View.OnClickListener firstClickListener) {
        this.mFirstClickListener = firstClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(117);
        requestRebind();
    }

    @Override
    public void setFifthClickListener(View.OnClickListener fifthClickListener) {
        this.mFifthClickListener = fifthClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(112);
        requestRebind();
    }

    @Override
    public void setFourthClickListener(View.OnClickListener fourthClickListener) {
        this.mFourthClickListener = fourthClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(106);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so there is no field
        // change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing together under the lock means a setter that runs during this
            // pass leaves its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener thirdClickListener = this.mThirdClickListener;
        View.OnClickListener secondClickListener = this.mSecondClickListener;
        View.OnClickListener firstClickListener = this.mFirstClickListener;
        View.OnClickListener fifthClickListener = this.mFifthClickListener;
        View.OnClickListener fourthClickListener = this.mFourthClickListener;
        // Each view is rebound when its own bit or 0x20 is set. For example, flags 0x4 from
        // setFirstClickListener give 0x24 & 0x4 != 0, so only firstText is updated.
        if ((dirtyFlags & 0x24L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.firstText, firstClickListener);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.secondText, secondClickListener);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.thirdText, thirdClickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.fourthText, fourthClickListener);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            AppExtensionsKt.setOnSafeClickListener(this.fifthText, fifthClickListener);
        }
    }
}
