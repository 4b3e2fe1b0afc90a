/*
 * Binds one string to the message TextView of a message row. setText stores the string, sets dirty
 * bit 1 and requests a rebind, while invalidateAll sets bit 2. executeBindings clears the bits
 * under lock and rewrites the text if either bit was set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import jp.co.bravolix.openrecviewapp.R;

public class MessageItemBinding extends MessageBindingBase {

    /**
     * Maps the message_layout view id to slot 2 of the three slots mapBindings fills; slots 0 and
     * 1 are found without an id entry.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long mDirtyFlags;
    public final FrameLayout messageFrame;
    public final TextView messageText;

    static {
        VIEWS_WITH_IDS.put(R.id.message_layout, 2);
    }

    public MessageItemBinding(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, MessageItemBinding.VIEWS_WITH_IDS));
    }

    private MessageItemBinding(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        // Slot 2, the message layout, goes to the base constructor; slot 0 is the root frame and
        // slot 1 is the text view.
        super(component, root, 0, (LinearLayout) objects[2]);
        this.mDirtyFlags = -1L;
        this.messageFrame = (FrameLayout) objects[0];
        this.messageFrame.setTag(null);
        this.messageText = (TextView) objects[1];
        this.messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(125);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String message = text;
        // 3 is 1|2: on a new string or a full rebind, the current text field is written as is,
        // null included.
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, message);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while bit 1 or bit 2 is still waiting for a pass.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        boolean flag = true;
        // 125 is the id setText notifies with; any other id returns false and leaves the binding
        // unchanged.
        if (125 == variableId) {
            setText((String) object);
        } else {
            flag = false;
        }
        return flag;
    }
}
