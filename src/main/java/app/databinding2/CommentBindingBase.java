/*
 * Base for a system-message comment row: holds the message TextView passed in at construction and
 * two bindable values, the item and a highlight flag, which subclasses update through the abstract
 * setters that mark them for rebinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.chat.viewholder.SystemMessageViewHolder;

public abstract class CommentBindingBase extends ViewDataBinding {
    public final TextView messageText;
    public SystemMessageViewHolder.SystemMessageItem chatItem;
    public Boolean highlighted;

    public CommentBindingBase(Object obj, View view, int id, TextView messageText) {
        super(obj, view, id);
        this.messageText = messageText;
    }

    public abstract void setChatItem(SystemMessageViewHolder.SystemMessageItem chatItem);

    public abstract void setHighlighted(Boolean highlighted);
}
