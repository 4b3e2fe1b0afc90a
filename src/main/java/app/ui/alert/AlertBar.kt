/*
 * Builds a bottom alert bar. It adds an AlertView to a RelativeLayout, CoordinatorLayout or
 * ConstraintLayout parent and pins it to the parent's bottom. After the first layout pass the bar
 * is pushed down by its own height and hidden. A show() call made before that point only records
 * the request, and the layout listener then carries it out. show() slides the bar up to
 * translationY 0, and dismiss() slides it down, notifies the dismiss listener and removes the view
 * from its parent.
 */
package app.ui.alert

import android.animation.Animator
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.children
import jp.co.bravolix.openrecviewapp.R
import kotlin.math.min

/**
 * Every argument except parent and type may be null. The close button runs onClose first and then
 * dismiss().
 */
class AlertBar(parent: ViewGroup, type: Type, title: String?, message: String?, primaryText: String?, primaryClick: View.OnClickListener?, onClose: View.OnClickListener?, dismissListener: DismissListener?): Any() {
    val view = AlertView(parent.context)
    /**
     * Assigned at the end of init and cleared after its first onDismiss, so the callback fires at
     * most once.
     */
    private var dismissListener: DismissListener?
    enum class Type {
        INFORMATION,
        WARNING,
        ERROR
    }
    /**
     * Stays false until the first layout has hidden the bar. show() treats it as the ready flag,
     * and dismiss() never sets it.
     */
    private var dismissed: Boolean = false
    /**
     * Set when show() runs before the first layout, so that the layout listener shows the bar as
     * soon as it is ready.
     */
    private var showWhenReady: Boolean = false

    interface DismissListener {
        fun onDismiss()
    }

    // After the first layout the bar is moved below its own height and hidden until show() is called
    private val layoutChangeListener = object : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            // Uses the measured height so the bar sits fully below its resting position, e.g. a
            // 120 px tall bar gets translationY 120.
            view.translationY = view.height.toFloat()
            view.visibility = View.GONE
            // The listener removes itself so that later layouts, such as those after show(), do
            // not hide the bar again.
            view.removeOnLayoutChangeListener(this)
            dismissed = true
            if (showWhenReady) {
                show()
            }
        }
    }
    init {
        this.view.type = when (type) {
            AlertBar.Type.INFORMATION -> AlertView.AlertType.INFORMATION
            AlertBar.Type.WARNING -> AlertView.AlertType.WARNING
            AlertBar.Type.ERROR -> AlertView.AlertType.ERROR
        }
        this.view.setShadowable(true)
        this.view.setCloseable(true)
        this.view.setTitle(title)
        this.view.setMessage(message)
        this.view.binding.setPrimaryText(primaryText)
        this.view.binding.setPrimaryClick(primaryClick)
        this.view.setCloseListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                onClose?.onClick(view)
                this@AlertBar.dismiss()
            }
        })
        // The view is added before the layout params are cast, so the params are the type that
        // this parent generates.
        parent.addView(this.view)
        if (parent is RelativeLayout) {
            val lp = this.view.getLayoutParams() as RelativeLayout.LayoutParams
            // The value 1 is RelativeLayout.TRUE, which switches the rule on.
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, 1)
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, 1)
            this.view.setLayoutParams(lp)
        } else if (parent is CoordinatorLayout) {
            val lp = this.view.getLayoutParams() as CoordinatorLayout.LayoutParams
            lp.anchorGravity = Gravity.BOTTOM
            lp.gravity = Gravity.BOTTOM
            this.view.setLayoutParams(lp)
        } else if (parent is ConstraintLayout) {
            //setup constraints
            (parent.children.forEach {
                // ConstraintSet.clone needs an id on every child. The bar was just added, so it
                // also gets a generated id here, and connect() below relies on that id.
                if (it.id == View.NO_ID) {
                    it.id = View.generateViewId()
                }
            })
            val constraints = ConstraintSet()
            constraints.clone(parent)
            constraints.connect(this.view.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraints.connect(this.view.getId(), ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            // No top constraint is set, so the bar rests on the parent's bottom edge.
            constraints.connect(this.view.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            constraints.applyTo(parent)
        } else {
            throw IllegalArgumentException("parent layout not support")
        }
        val width = parent.context.resources.displayMetrics.run {
            // The width is the smallest of screen width, screen height and alert_bar_width. For
            // example, a 1080×1920 screen with a 1200 px dimension gives 1080.
            min(min(widthPixels, heightPixels), parent.context.resources.getDimensionPixelSize(R.dimen.alert_bar_width))
        }
        this.view.layoutParams.width = width
        this.view.addOnLayoutChangeListener(this.layoutChangeListener)
        this.dismissListener = dismissListener
    }

    fun show() {
        // Before the first layout the bar has no height to animate from, so the request is only
        // deferred.
        if (!this.dismissed) {
            this.showWhenReady = true
            return
        }
        this.view.visibility = View.VISIBLE
        // Clearing the listener drops the one that dismiss() installed, so this slide-in cannot
        // trigger the removal of the view.
        this.view.animate()!!.translationY(0.0f)!!.setListener(null)
    }

    fun dismiss() {
        // Slides down by the current height. Only when the animation ends is the listener told and
        // the view detached from its parent.
        this.view.animate()!!.translationY(this.view.height.toFloat())!!.setListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                this@AlertBar.dismissListener?.onDismiss()
                this@AlertBar.dismissListener = null
                (this@AlertBar.view.parent as ViewGroup?)?.removeView(this@AlertBar.view)
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
    }
}
