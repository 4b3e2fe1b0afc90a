/*
 * Shows one String variable in a label inside a constraint layout. Setting id 144 stores the text,
 * marks bit 1 and requests a rebind. The next executeBindings() pass writes the text to the label.
 * Bit 2 from invalidateAll() forces the first write.
 */
package app.ui.binding4;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

public class TextItemBinding extends TextBinding {

    public final ConstraintLayout container;

    public final TextView label;

    public long dirtyFlags = -1L;

    public TextItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots: 0 is the container and 1 is the label.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        this.label = (TextView) bindings[1];
        this.label.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int font) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object boundValue) {
        // Ids other than 144 return false without touching state. A non-String value for 144 fails
        // at the cast.
        boolean all = false;
        if (144 == variableId) {
            this.text = (String) boundValue;
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            notifyPropertyChanged(144);
            requestRebind();
            all = true;
        }
        return all;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String text = this.text;
        // 3 is text (1) plus full rebind (2). A null text is passed on as it is.
        if ((dirtyFlags & 3) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, text);
        }
    }

}
