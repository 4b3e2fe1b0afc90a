/*
 * Opens the chat menu for the view model bound to the stamp holder, or does nothing if none is
 * bound.
 */
package app.livechat.rows

import android.view.View
import app.chat.actions.ChatMenuPresenter

class StampClickListener(val holder: StampMessageHolder, val listener: ChatMenuPresenter): View.OnClickListener {

    override fun onClick(view: View?) {
        holder.binding.mViewModel?.let { listener.showChatMenu(it) }
    }
}
