/*
 * Touch listener that returns false, leaving each event to the view's own handling.
 */
package app.discover.spotlight

import android.view.MotionEvent
import android.view.View

/**
 * タッチイベントを消費しないリスナー。
 */
public object NoOpTouchListener : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        return false
    }
}
