/*
 * Sends touches that start where no child would take them to the nearest ancestor implementing
 * TouchInterceptor, while children still receive every event. The interceptor field is set on
 * attach by walking up the parent chain and cleared on detach. The intercepting flag is decided on
 * each ACTION_DOWN from findTouchTarget and then applies to the rest of that gesture. Nothing is
 * forwarded while no interceptor has been found.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.widget

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.isVisible
import app.base.dpToPx
import app.support.util.Logger2

/**
 * 画面タッチオーナーコンテナ
 *
 * タッチ対象のViewが無い位置へのタッチイベントを、親の TouchInterceptor に渡す
 */
class TouchOwnerFrameLayout(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    /**
     * This holds the first TouchInterceptor ancestor; while it is null, dispatchTouchEvent neither
     * forwards events nor updates intercepting.
     */
    private var interceptor: TouchInterceptor? = null
    /**
     * Set on each ACTION_DOWN and kept until the next one, so move and up events follow the
     * decision made for their down.
     */
    private var intercepting = false

    /**
     * 前面の子Viewから順に、座標を含むタッチ対象Viewを探す（タッチ対象は32dp広げて判定）
     */
    private fun findTouchTarget(parent: ViewGroup, x: Int, y: Int): View? {
        // Later children draw on top, so reversing puts the frontmost first. Only the first hit is
        // examined: when it is a ViewGroup with no target inside, the result is null rather than a
        // view behind it.
        val sorted = parent.children.toList().let { if (it.size <= 1) it else it.reversed() }
        val hitTest: (View) -> Boolean = { view ->
            Rect(view.left, view.top, view.right, view.bottom).let { rect ->
                if (view.isTouchTarget) {
                    // A negative inset grows the rect; at 3x density, 32dp is 96px, so a 100x100
                    // view at (0,0) is tested as (-96,-96) to (196,196).
                    val hitInsetPx = -dpToPx(32)
                    rect.inset(hitInsetPx, hitInsetPx)
                }
                // The rect comes from layout bounds, so translation and scale are not considered.
                // Plain ViewGroups match only so they can be searched, and hidden views never
                // match.
                view.isVisible && rect.contains(x, y) && (view.isTouchTarget || view is ViewGroup)
            }
        }
        return sorted.firstOrNull(hitTest)?.let {
            when {
                it.isTouchTarget -> it
                // This converts to the child's content coordinates; for example, x=150 with
                // left=100 and scrollX=20 becomes 70.
                it is ViewGroup -> findTouchTarget(it, x - it.left + it.scrollX, y - it.top + it.scrollY)
                else -> null
            }
        }
    }

    /**
     * Any clickable view counts, so making a view clickable is enough to keep touches on it from
     * being forwarded.
     */
    private val View.isTouchTarget: Boolean get() = this is TouchableMarker || isClickable

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        interceptor?.let {
            // ACTION_DOWN の位置にタッチ対象が無ければ、以降のイベントを interceptor にも渡す
            if (ev.action == MotionEvent.ACTION_DOWN) {
                // ev.x and ev.y are relative to this layout, the same space as the children's
                // bounds, and are truncated to Int.
                intercepting = findTouchTarget(this, ev.x.toInt(), ev.y.toInt()) == null
            }
            if (intercepting) {
                // The interceptor's Boolean result is ignored, so it cannot consume the event.
                it.onInterceptTouch(ev)
            }
        }
        // This runs for every event, so forwarding never stops normal dispatch to the children.
        return super.dispatchTouchEvent(ev)
    }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The walk starts at the direct parent and stops at the first TouchInterceptor. With none,
        // interceptor keeps its previous value, and any Throwable during the walk is only logged.
        try {
            var p = parent
            while (p != null) {
                when (p) {
                    is TouchInterceptor -> {
                        interceptor = p
                        return
                    }
                }
                p = p.parent
            }
        } catch (t: Throwable) {
            Logger2.logError(t.toString())
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dropping the reference stops a detached layout from forwarding to a former ancestor
        // until the next attach finds one again.
        interceptor = null
    }


    /**
     * タッチ制御が必要なViewに適用される
     */
    interface TouchableMarker

    /**
     * タッチ対象外の位置へのタッチイベントを受け取る親Viewに実装
     */
    interface TouchInterceptor {
        /**
         * タッチ対象外の位置へのタッチ操作イベントを受け取る
         */
        fun onInterceptTouch(event: MotionEvent): Boolean
    }
}
