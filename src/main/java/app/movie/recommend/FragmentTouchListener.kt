/*
 * Feeds each touch to the gesture detector, then asks the fragment to snap the panel when the
 * gesture ends or is cancelled.
 */
package app.movie.recommend

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class FragmentTouchListener(
    private val fragment: FullScreenRecommendFragment,
    private val detector: GestureDetector
) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        detector.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            fragment.toggleExpansion()
        }
        // Returning false leaves the event unconsumed, so the view's own touch handling still
        // runs.
        return false
    }
}
