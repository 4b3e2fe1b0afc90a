/*
 * Animator listener whose cancelled flag, set on cancel and cleared on start, decides whether the
 * end hides the view.
 */
package app.base.binding

import android.animation.Animator
import android.view.View

/**
 * Ends a fade-out: when the animation finishes the view is set GONE if [goneAfter], else INVISIBLE.
 * A cancelled fade leaves the view as it is.
 */
class FadeOutListener(private val view: View, private val goneAfter: Boolean) : Animator.AnimatorListener {
    private var cancelled = false

    override fun onAnimationStart(animation: Animator) {
        cancelled = false
    }

    override fun onAnimationRepeat(animation: Animator) {}

    /**
     * Animator also calls onAnimationEnd after a cancel, which is why the flag is checked here.
     */
    override fun onAnimationEnd(animation: Animator) {
        if (!cancelled) {
            view.visibility = if (goneAfter) View.GONE else View.INVISIBLE
        }
    }

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }
}
