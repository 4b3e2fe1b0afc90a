/*
 * Declares the typed surface of a chat message row binding: ten final references to views inside
 * the inflated row, four nullable variable fields, and abstract setters for those variables. The
 * concrete ChatMessageBindingImpl3 passes the views in through the constructor. Each of its
 * setters stores the value in its field, and one binding pass later reads all four fields
 * together.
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
import jp.co.bravolix.openrecviewapp.legacy.ui.video.chat.ChatTextView;

public abstract class ChatMessageBinding3 extends ViewDataBinding {

    public final ChatMessageView messageView;
    public final TouchOwnerFrameLayout touchFrame;
    public final ImageView startIcon;
    public final ImageView endIcon;
    public final LinearLayout toUserLayout;
    public final ChatTextView strongText;
    public final ChatTextView weekText;
    public final View ullMark;
    public final ImageView yellIcon;
    public final TextView yellView;
    /**
     * These stay null until their setters run. The concrete binding treats a null highlighted as
     * false and a null view model as having no yell, so a row can be bound before all four are
     * given.
     */
    public Boolean mHighlighted;
    public View.OnClickListener mOnMessageClick;
    public View.OnLongClickListener mOnMessageLongClick;
    public ChatMessageRow mViewModel;

    public ChatMessageBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , ChatMessageView messageView
        , TouchOwnerFrameLayout touchFrame
        , ImageView startIcon
        , ImageView endIcon
        , LinearLayout toUserLayout
        , ChatTextView strongText
        , ChatTextView weekText
        , View ullMark
        , ImageView yellIcon
        , TextView yellView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;
        this.touchFrame = touchFrame;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.toUserLayout = toUserLayout;
        this.strongText = strongText;
        this.weekText = weekText;
        this.ullMark = ullMark;
        this.yellIcon = yellIcon;
        this.yellView = yellView;
    }

    public abstract void setHighlighted(Boolean highlighted);

    public abstract void setOnMessageClick(View.OnClickListener onMessageClick);

    public abstract void setOnMessageLongClick(View.OnLongClickListener onMessageLongClick);

    public abstract void setViewModel(ChatMessageRow viewModel);
}
