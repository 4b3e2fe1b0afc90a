/*
 * Runs the optional action only from onAnimationEnd, and a null action does nothing.
 */
package e.a.a.a.b.a.binding

import android.animation.Animator

class EndActionAnimatorListener(private val endAction: (() -> Unit)?) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        endAction?.let { it() }
    }

    override fun onAnimationCancel(animation: Animator) {}

}
