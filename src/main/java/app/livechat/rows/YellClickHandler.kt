/*
 * On click, hands the binding's current row to showChatMenu. If no row has been bound yet, the
 * click does nothing.
 */
package app.livechat.rows

import android.view.View
import app.chat.actions.ChatMenuPresenter

class YellClickHandler(
    private val yellHolder: YellChatMessageViewHolder,
    private val clickListener: ChatMenuPresenter
) : View.OnClickListener {
    override fun onClick(v: View) {
        yellHolder.binding.mViewModel?.let { clickListener.showChatMenu(it) }
    }
}
