/*
 * On long click, hands the bound row to toggleRestore. It reports the event as consumed only when
 * a row was there, so with no row the long click passes on.
 */
package app.livechat.rows

import android.view.View
import app.chat.actions.ChatUserToggle

class YellLongClickHandler(
    private val yellHolder: YellChatMessageViewHolder,
    private val longClickListener: ChatUserToggle
) : View.OnLongClickListener {
    override fun onLongClick(v: View?): Boolean {
        val item = yellHolder.binding.mViewModel
        item?.let { longClickListener.toggleRestore(item) }
        return item != null
    }
}
