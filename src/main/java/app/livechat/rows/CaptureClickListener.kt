/*
 * Opens the chat menu for the item currently bound to the capture holder, or does nothing if none
 * is bound.
 */
package app.livechat.rows

import android.view.View
import app.chat.actions.ChatMenuPresenter

class CaptureClickListener(val holder: CaptureMessageHolder, val listener: ChatMenuPresenter): View.OnClickListener {

    override fun onClick(view: View?) {
        holder.binding.messageItem?.let { listener.showChatMenu(it) }
    }
}
