/*
 * Drives the separator line's colour and margins from five nullable variables. Each setter stores
 * its value, sets its dirty bit under the lock, notifies observers and requests a rebind.
 * executeBindings later takes and clears the bits in one step and applies only the groups they
 * touch to lineView. The constructor maps the single bound view and calls invalidateAll, so the
 * first pass applies every value that is set.
 */
package app.settings.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.base.AppExtensionsKt;
import jp.co.bravolix.openrecviewapp.R;

/**
 * Binding of the settings separator line (model_setting_common_line): an optional background
 * colour and four optional margins in dp; a null value leaves the layout's own. Bits: 0x1
 * backgroundColor, 0x2 to 0x10 marginStart, marginEnd, marginTop, marginBottom, 0x20 a full
 * rebind.
 */
public class ModelSettingCommonLineBinding extends ViewDataBinding {
    @Nullable
    @Bindable
    public Integer backgroundColor;
    @Nullable
    @Bindable
    public Integer marginStart;
    @Nullable
    @Bindable
    public Integer marginEnd;
    @Nullable
    @Bindable
    public Integer marginTop;
    @Nullable
    @Bindable
    public Integer marginBottom;

    @NonNull
    public final View lineView;

    /**
     * Starts as -1, every bit set, so hasPendingBindings reports work even before the
     * constructor's invalidateAll narrows it to the rebind bit.
     */
    public long mDirtyFlags = -1L;

    public ModelSettingCommonLineBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ModelSettingCommonLineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.lineView = (View) bindings[0];
        this.lineView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than OR-ed: 0x20 alone passes both tests in executeBindings (0x21
            // and 0x3e), so every set value is reapplied.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Each id matches the one its setter passes to notifyPropertyChanged. An unknown id
        // changes nothing and returns false, and a non-Integer value fails the cast with
        // ClassCastException.
        if (5 == variableId) {
            setBackgroundColor((Integer) variable);
        } else if (92 == variableId) {
            setMarginStart((Integer) variable);
        } else if (91 == variableId) {
            setMarginEnd((Integer) variable);
        } else if (93 == variableId) {
            setMarginTop((Integer) variable);
        } else if (90 == variableId) {
            setMarginBottom((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A null colour is stored but skipped when applied, so the view keeps whatever background it
     * already has.
     */
    public void setBackgroundColor(@Nullable Integer backgroundColor) {
        // The field is written before the bit is set, and executeBindings clears the bits before
        // reading the fields, so a value set mid-pass is applied by the next pass at the latest.
        this.backgroundColor = backgroundColor;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }

    public void setMarginStart(@Nullable Integer marginStart) {
        this.marginStart = marginStart;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(92);
        requestRebind();
    }

    public void setMarginEnd(@Nullable Integer marginEnd) {
        this.marginEnd = marginEnd;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(91);
        requestRebind();
    }

    public void setMarginTop(@Nullable Integer marginTop) {
        this.marginTop = marginTop;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(93);
        requestRebind();
    }

    public void setMarginBottom(@Nullable Integer marginBottom) {
        this.marginBottom = marginBottom;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(90);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Takes the bits and clears them in one locked step, so a setter running during this pass
        // sets its bit again for the next pass instead of having it wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer backgroundColor = this.backgroundColor;
        Integer marginStart = this.marginStart;
        Integer marginEnd = this.marginEnd;
        Integer marginTop = this.marginTop;
        Integer marginBottom = this.marginBottom;

        // 0x21 is the colour bit plus the full-rebind bit. Example: after only setMarginTop the
        // flags are 0x8, which fails this test and passes the 0x3e one.
        if ((dirtyFlags & 0x21L) != 0) {
            if (backgroundColor != null) {
                this.lineView.setBackgroundColor(backgroundColor.intValue());
            }
        }
        // Any one margin bit reapplies all four margins, since setMargin receives them together.
        if ((dirtyFlags & 0x3eL) != 0) {
            // Converts dp to pixels: at density 2.0 a marginTop of 8 becomes 16.0f, and an unset
            // margin is passed as null. setMargin takes top, bottom, start, end, which is not the
            // order of the fields.
            float density = this.lineView.getResources().getDisplayMetrics().density;
            AppExtensionsKt.setMargin(this.lineView,
                    marginTop != null ? marginTop * density : null,
                    marginBottom != null ? marginBottom * density : null,
                    marginStart != null ? marginStart * density : null,
                    marginEnd != null ? marginEnd * density : null);
        }
    }
}
