/*
 * Declares the binding type for one chat row with a channel name and message text. It exposes
 * eight row views as final fields and four mutable slots for a ChatMessageRow and three listeners.
 * The abstract setters are the typed way to fill those slots; ChatChannelBindingImpl implements
 * them and marks which listener changed, so only the affected views are rewired.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.livechat.rows.ChatMessageRow;
import jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.widget.TouchOwnerFrameLayout;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.chat.ChannelNameView;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.chat.ChatTextView;

public abstract class ChatChannelBinding extends ViewDataBinding {
    public final ChannelNameView channelName;
    public final ChatTextView chatText;
    public final TouchOwnerFrameLayout touchLayout;
    public final ImageView avatar;
    public final ImageView speakIcon;
    public final ImageView actionIcon;
    public final View markView;
    public final ImageView userIcon;
    /**
     * Public and non-final, so assigning these directly skips the dirty bits the setters raise,
     * and the views keep their old listeners until the next full rebind.
     */
    public ChatMessageRow mViewModel;
    public View.OnClickListener mClickListener;
    public View.OnLongClickListener mLongClickListener;
    public View.OnClickListener mReplyClickListener;

    public ChatChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ChannelNameView channelName, ChatTextView chatText, TouchOwnerFrameLayout touchLayout,
            ImageView avatar, ImageView speakIcon, ImageView actionIcon, View markView,
            ImageView userIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelName = channelName;
        this.chatText = chatText;
        this.touchLayout = touchLayout;
        this.avatar = avatar;
        this.speakIcon = speakIcon;
        this.actionIcon = actionIcon;
        this.markView = markView;
        this.userIcon = userIcon;
    }

    public abstract void setViewModel(ChatMessageRow viewModel);

    public abstract void setLongClickListener(View.OnLongClickListener longClickListener);

    public abstract void setReplyClickListener(View.OnClickListener view);

    public abstract void setClickListener(View.OnClickListener clickListener);
}
