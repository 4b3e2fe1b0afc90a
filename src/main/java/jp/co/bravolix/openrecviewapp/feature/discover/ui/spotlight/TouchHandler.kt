/*
 * Frame layout that hands each touch event reaching its intercept check to an optional listener,
 * then keeps default interception so children still get touches.
 */
package jp.co.bravolix.openrecviewapp.feature.discover.ui.spotlight

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchHandler(
  context: Context,
  attrs: AttributeSet?,
) : FrameLayout(context, attrs, 0) {

  var listener: ((MotionEvent) -> Unit)? = null

  override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
    listener?.invoke(e)
    return super.onInterceptTouchEvent(e)
  }
}
