/*
 * A long press toggles restore on the text row's bound view model and consumes the press only when
 * one is bound.
 */
package app.livechat.rows

import android.view.View
import app.chat.actions.ChatUserToggle

class TextLongClickListener(val holder: TextMessageHolder, val listener: ChatUserToggle): View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        holder.binding.mViewModel?.let {
            listener.toggleRestore(it)
            return true
        }
        return false
    }
}
