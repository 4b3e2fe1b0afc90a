/*
 * Displays a system message line in chat through ChatTextView, in one of two looks chosen by the
 * caller. Gray mode keeps the text outline and uses the system_chat_2 color, while the default
 * drops the outline and uses font_third. The whole row fades to 20% opacity while
 * ChatMessageCleaner reports a scheduled cleanup and returns to full opacity otherwise.
 */
package app.chat.viewholder;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import app.chat.ChatMessage;
import app.list.rows.BaseRowHolder;
import app.livechat.rows.ChatMessageCleaner;
import app.strings.StringHelper;

import jp.co.bravolix.openrecviewapp.R;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.chat.ChatTextView;

public class SystemMessageHolder extends BaseRowHolder {

    public static class SystemMessageRowItem extends app.livechat.rows.SystemMessageItem{

        public SystemMessageRowItem(int type, ChatMessage systemMessage) {
            super(type, systemMessage);
        }
    }

    public ChatTextView chatText;

    public SystemMessageHolder(ViewGroup parent) {
        super(StringHelper.inflateView(parent, R.layout.row_live_chat_system_message, parent, false));

        this.chatText = (ChatTextView) itemView.findViewById(R.id.live_chat_system_message);
    }

    /**
     * The outline flag, color and alpha are all set on each call, so a recycled row never keeps a
     * previous message's look.
     */
    public void bind(SystemMessageRowItem item, boolean isGrayEnabled) {
        Context context = itemView.getContext();
        @ColorInt int textColor = ContextCompat.getColor(context, R.color.font_third);

        // 系統訊息
        if (isGrayEnabled) {
            chatText.setOffOutline(false);
            textColor = ContextCompat.getColor(context, R.color.system_chat_2);
        } else {
            chatText.setOffOutline(true);
        }
        chatText.setText(item.systemMessage.getMessage());
        chatText.setTextColor(textColor);

        if (ChatMessageCleaner.isCleanupScheduled()) {
            itemView.setAlpha(0.2f);
        } else {
            itemView.setAlpha(1.0f);
        }
    }
}
