/*
 * Holds the views and variables of a chat message row: nine views fixed at construction and five
 * variables, a highlight flag, a message row and three listeners, which subclasses set through the
 * abstract setters. No binding logic lives here; a subclass decides how the variables reach the
 * views.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.livechat.rows.ChatMessageRow;
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.widget.TouchOwnerFrameLayout;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.chat.ChatMessageView;

public abstract class ChatMessageBindingBase extends ViewDataBinding {

    public final LinearLayout container;
    public final TextView nameText;
    public final ImageView avatarView;
    public final TextView timeText;
    public final ChatMessageView messageView;
    public final TouchOwnerFrameLayout touchFrame;
    public final ImageView badgeView;
    public final View divider;
    public final ImageView iconView;
    public Boolean highlighted;
    public ChatMessageRow messageItem;
    public View.OnClickListener clickListener;
    public View.OnClickListener userClickListener;
    public View.OnLongClickListener longClickListener;

    /**
     * userId, message and container go to ViewDataBinding as its component, root view and local
     * field count. The remaining nine arguments are stored positionally into container, nameText,
     * avatarView, timeText, messageView, touchFrame, badgeView, divider and iconView, so callers
     * must pass the views in exactly that order.
     */
    public ChatMessageBindingBase(Object userId, View message, int container, LinearLayout topTitle,
                                  TextView topListener, ImageView topAvatar, TextView protobuf,
                                  ChatMessageView userId2, TouchOwnerFrameLayout message2,
                                  ImageView container2, View nameText, ImageView avatarView) {
        super(userId, message, container);
        this.container = topTitle;
        this.nameText = topListener;
        this.avatarView = topAvatar;
        this.timeText = protobuf;
        this.messageView = userId2;
        this.touchFrame = message2;
        this.badgeView = container2;
        this.divider = nameText;
        this.iconView = avatarView;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public abstract void setUserClickListener(View.OnClickListener userClickListener);

    public abstract void setMessageItem(ChatMessageRow messageItem);

    public abstract void setHighlighted(Boolean highlighted);

    public abstract void setLongClickListener(View.OnLongClickListener longClickListener);
}
