/*
 * Touch listener that fires the wrapped click listener on finger down, passing the stored view
 * rather than the touched one.
 */
package app.playlist.manage.bind

import android.view.MotionEvent
import android.view.View

internal class ViewTouchClickListener(
    private val view: View,
    private val listener: View.OnClickListener
): View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        return when(event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                listener.onClick(view)
                // Returning true consumes the down event, so the view's own touch handling does
                // not see it.
                true
            }
            else -> {
                false
            }
        }
    }
}
