/*
 * Binds a system-message comment to a single TextView: the item supplies the text, and the
 * highlight flag picks the background drawable and text color. Setters store the value, set a
 * dirty bit and request a rebind. executeBindings reads and clears the bits under lock and updates
 * only what changed.
 */
package app.databinding2;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat.viewholder.SystemMessageViewHolder;
import jp.co.bravolix.openrecviewapp.R;

public class CommentItemBinding extends CommentBindingBase {

    public final LinearLayout container;
    /**
     * Dirty bits: 1 highlighted, 2 chatItem, 4 everything, set by invalidateAll.
     */
    public long mDirtyFlags;

    public CommentItemBinding(androidx.databinding.DataBindingComponent component, View root) {
        // Two slots: 0 is the root container and 1 is the message TextView that is handed to the
        // base constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, null));
    }

    private CommentItemBinding(androidx.databinding.DataBindingComponent component, View root, Object[] objects) {
        super(component, root, 0, (TextView) objects[1]);
        this.mDirtyFlags = -1L;
        this.container = (LinearLayout) objects[0];
        this.container.setTag(null);
        this.messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setChatItem(SystemMessageViewHolder.SystemMessageItem item) {
        this.chatItem = item;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        requestRebind();
    }

    @Override
    public void setHighlighted(Boolean highlighted) {
        this.highlighted = highlighted;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(66);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean isHighlights = false;
        Boolean boolValue = this.highlighted;
        int textColor = 0;
        Drawable drawable = null;
        SystemMessageViewHolder.SystemMessageItem item = this.chatItem;
        String message = null;
        // 5 is 4|1: styling is recomputed only when the flag changed or on a full rebind, and a
        // null flag unboxes to false. Example: setHighlighted(true) gives chat_frame_background
        // with white text; false gives shape_round_rect_line_frame with base_txt.
        if ((dirtyFlags & 5L) != 0L) {
            isHighlights = ViewDataBinding.safeUnbox(boolValue);
            if ((dirtyFlags & 5L) != 0L) {
                if (isHighlights) {
                    dirtyFlags |= 16L;
                    dirtyFlags |= 64L;
                } else {
                    dirtyFlags |= 8L;
                    dirtyFlags |= 32L;
                }
            }
            drawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(
                    this.messageText.getContext(),
                    isHighlights ? R.drawable.chat_frame_background : R.drawable.shape_round_rect_line_frame
            );
            textColor = isHighlights ? ViewDataBinding.getColorFromResource(
                    this.messageText, R.color.white
            ) : ViewDataBinding.getColorFromResource(this.messageText, R.color.base_txt);
        }
        // 6 is 4|2: the text follows the item; with a null item, message stays null and the label
        // is given null.
        if ((6L & dirtyFlags) != 0L && item != null) {
            message = item.getMessage();
        }
        if ((5L & dirtyFlags) != 0L) {
            this.messageText.setBackground(drawable);
            this.messageText.setTextColor(textColor);
        }
        if ((6L & dirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, message);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4, which passes both masks 5 and 6, so the next pass both restyles the
            // view and resets its text.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object object) {
        // Id 66 is the highlight variable and 22 is the item, matching what the setters notify
        // with; any other id returns false.
        if (66 == variableId) {
            setHighlighted(((Boolean) object));
        } else {
            if (22 != variableId) {
                return false;
            }
            setChatItem((SystemMessageViewHolder.SystemMessageItem) object);
        }
        return true;
    }
}
