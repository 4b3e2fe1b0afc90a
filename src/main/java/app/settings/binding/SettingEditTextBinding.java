/*
 * Binds a single SettingEditText by forwarding up to four variables to that widget's own binding:
 * a text-change callback, a hint, a maximum length and the text. Each setter stores its value,
 * sets one dirty bit and requests a rebind. executeBindings forwards only the values whose bit, or
 * the full-refresh bit 0x20, is set.
 */
package app.settings.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.core.ui.widget.SettingEditText;

public class SettingEditTextBinding extends ItemTextDataBinding {
    /**
     * Bits: 0x1 validator, 0x4 title, 0x8 maxLength, 0x10 subtitle, 0x20 full refresh; guarded by
     * synchronized (this).
     */
    public long dirtyFlags;

    public final SettingEditText editText;

    public SettingEditTextBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 1, null, null));
    }

    private SettingEditTextBinding(DataBindingComponent component, View root, Object[] rootViews) {
        super(component, root, 0);
        this.dirtyFlags = -1L;
        this.editText = (SettingEditText) rootViews[0];
        this.editText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long localDirty;
        synchronized (this) {
            localDirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Each mask joins one variable bit with 0x20, so a full refresh forwards all four values.
        boolean dirtyValidator = (localDirty & 0x21) != 0;
        androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged validator = this.validator;
        String hint = this.title;
        Integer maxLength = this.maxLength;
        String subtitle = this.subtitle;

        long dirtySubtitle = localDirty & 0x30;
        long dirtyMaxLength = localDirty & 0x28;

        if ((localDirty & 0x24) != 0) {
            // The title variable becomes the hint of the inner edit-text binding.
            this.editText.getBinding().setHint(hint);
        }
        if (dirtyValidator) {
            this.editText.getBinding().setTextWatcher(validator);
        }
        if (dirtyMaxLength != 0) {
            this.editText.getBinding().setMaxLength(maxLength);
        }
        if (dirtySubtitle != 0) {
            // The subtitle variable is the text shown in the field. Example: after only
            // setVariable(144, "abc"), dirty is 0x10, so only this call runs on the next pass.
            this.editText.getBinding().setText(subtitle);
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
            // Replaces pending bits with the full-refresh bit, which every mask in executeBindings
            // includes.
            this.dirtyFlags = 0x20;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if (86 == variableId) {
            // Id 86 carries the OnTextChanged callback, kept in validator and later forwarded as
            // the text watcher.
            this.validator = (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged) value;

            synchronized (this) {
                this.dirtyFlags |= 0x1;
            }
            notifyPropertyChanged(86);
            requestRebind();
        }
        else if (40 == variableId) {
            // Id 40 is accepted and cast but not kept, so it never reaches the view; a non-Integer
            // value still throws ClassCastException.
            Integer unused = (Integer) value;
        }
        else if (42 == variableId) {
            this.title = (String) value;
            synchronized (this) {
                this.dirtyFlags |= 0x4;
            }
            notifyPropertyChanged(42);
            requestRebind();
        }
        else if (94 == variableId) {
            this.maxLength = (Integer) value;
            synchronized (this) {
                this.dirtyFlags |= 0x8;
            }
            notifyPropertyChanged(94);
            requestRebind();
        }
        else if (144 == variableId) {
            this.subtitle = (String) value;
            synchronized (this) {
                this.dirtyFlags |= 0x10;
            }
            notifyPropertyChanged(144);
            requestRebind();
        }
        else {
            // Ids other than the five listed are reported as not handled.
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
