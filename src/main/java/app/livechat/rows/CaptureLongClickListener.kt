/*
 * A long press toggles restore on the capture row's bound item and consumes the press only when an
 * item is bound.
 */
package app.livechat.rows

import android.view.View
import app.chat.actions.ChatUserToggle

class CaptureLongClickListener(val holder: CaptureMessageHolder, val listener: ChatUserToggle): View.OnLongClickListener {

    override fun onLongClick(view: View?): Boolean {
        holder.binding.messageItem?.let {
            listener.toggleRestore(it)
            return true
        }
        return false
    }
}
