/*
 * Binds one string variable into a layout whose root is itself the TextView. setVariable with id
 * 144 stores the text and sets bit 0x1, and invalidateAll sets 0x2. executeBindings applies the
 * text when either bit is set.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.co.bravolix.openrecviewapp.R;

public class TextViewBinding extends TextItemBinding  {

    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mTextView;

    public TextViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot is mapped: the root TextView at 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, null));
    }

    // Receives the views mapped once by the public constructor.
    private TextViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mTextView = (TextView) bindings[0];
        this.mTextView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        // Any other id returns false and leaves the text and flags unchanged.
        if (144 == variableId) {
            this.mText = (String) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(144);
            requestRebind();
            variableSet = true;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared together, so a text set during the pass triggers a
            // later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String text = this.mText;
        // Example: setVariable(144, "Hi") sets 0x1; since 0x1 & 0x3 is nonzero, the text is
        // applied. A null text is passed on as null.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mTextView, text);
        }
    }
}
