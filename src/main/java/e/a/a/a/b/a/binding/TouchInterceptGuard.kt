package e.a.a.a.b.a.binding

import android.view.MotionEvent
import android.view.View

// Keeps the parent from intercepting touches until the gesture ends.
object TouchInterceptGuard : View.OnTouchListener {
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            // On up or cancel the parent may intercept again; every other action keeps blocking
            // it.
            v.parent.requestDisallowInterceptTouchEvent(false)
        } else {
            v.parent.requestDisallowInterceptTouchEvent(true)
        }
        // Returning false leaves the event for the view's own handling.
        return false
    }
}
