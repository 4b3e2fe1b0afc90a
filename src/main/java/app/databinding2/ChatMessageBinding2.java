/*
 * Declares the binding type for a chat message row. It exposes five row views as final fields plus
 * mutable slots for a ChatMessageRow, a click listener and a long-click listener.
 * ChatMessageBindingImpl2 supplies the views through the constructor and implements the abstract
 * setters, which mark the matching listener for rewiring.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.livechat.rows.ChatMessageRow;
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.widget.TouchOwnerFrameLayout;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.chat.ChatMessageView;

public abstract class ChatMessageBinding2 extends ViewDataBinding {
    public final ChatMessageView chatMessage;
    public final TouchOwnerFrameLayout touchLayout;
    public final ImageView speakIcon;
    public final View markView;
    public final ImageView userIcon;
    /**
     * Direct writes to these public fields skip the setters' dirty bits, so the views are not
     * rewired until a full rebind.
     */
    public ChatMessageRow mViewModel;
    public View.OnClickListener mClickListener;
    public View.OnLongClickListener mLongClickListener;

    public ChatMessageBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ChatMessageView chatMessage, TouchOwnerFrameLayout touchLayout, ImageView speakIcon,
            View markView, ImageView userIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatMessage = chatMessage;
        this.touchLayout = touchLayout;
        this.speakIcon = speakIcon;
        this.markView = markView;
        this.userIcon = userIcon;
    }

    public abstract void setViewModel(ChatMessageRow viewModel);

    public abstract void setLongClickListener(
            View.OnLongClickListener longClickListener);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
