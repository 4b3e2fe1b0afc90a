/*
 * Shows one chat row in which a ChannelNameView sits over the start of a ChatTextView. The message
 * text is prefixed with blank space as wide as the name and badges, so the visible words begin
 * after them. The companion functions are callable as static methods and set click and long-click
 * listeners on the channel view.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.video.chat

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.base.getStringRes
import app.base.setOnSafeClickListener
import app.account.TextUtils2.spaces
import app.client.mobile.common.legacy.text.textSizeOf
import app.client.mobile.common.legacy.toChannelName
import app.chat.actions.ChatMessage
import jp.co.bravolix.openrecviewapp.R

class ChatMessageView(context: Context, attrs: AttributeSet?): LinearLayout(context, attrs, 0) {

    init {
        View.inflate(context, R.layout.layout_chat_message, this)
    }

    companion object {
        @JvmStatic
        fun setChannelClickListener(view: ChatMessageView, listener: View.OnClickListener?) {
            view.channelView.setOnSafeClickListener(listener)
        }

        @JvmStatic
        fun setChannelLongClickListener(view: ChatMessageView, listener: View.OnLongClickListener?) {
            view.channelView.setOnLongClickListener(listener)
        }
    }

    /**
     * The view is looked up with findViewById on every access rather than being stored.
     */
    val channelView: ChannelNameView
        get() = findViewById(R.id.channel)

    @SuppressLint("SetTextI18n")
    fun setChatMessage(data: ChatMessage) {
        // Gets the width of one space at the chat text size; spaces uses it together with
        // nameWidth to build the leading blank run.
        val paddingWidth = textSizeOf(" ", resources.getDimension(R.dimen.chat_message_text_size)).toFloat()
        // Calling measureWidth also binds the name and badges, so this single call both fills in
        // the name view and sizes the indent.
        val nameWidth = findViewById<ChannelNameView>(R.id.channel).measureWidth(data.toChannelName())
        findViewById<ChatTextView>(R.id.chatText).apply {
            setTextColor(data.chatTextColor)
            setOffOutline(data.enabledOutline.not())
        }.text = spaces(nameWidth, paddingWidth) + " : " + if (data.muted) getStringRes(R.string.delete_chat_system_message) else data.convertMessage
    }
}
