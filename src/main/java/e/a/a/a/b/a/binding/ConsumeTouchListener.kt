/*
 * Returning true consumes every touch, so the view's own touch handling never runs.
 */
package e.a.a.a.b.a.binding

import android.view.MotionEvent
import android.view.View

object ConsumeTouchListener : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return true
    }

}
