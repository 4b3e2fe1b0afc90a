/*
 * A toolbar view for the web screen that inflates its own layout, finds the close, next, previous
 * and title views, and keeps them in a HeaderViews holder. Callers set the title, toggle the
 * navigation buttons and attach click listeners. Each listener is wrapped so that the tapped
 * button disables itself briefly before the click is forwarded. The enable toggles and the
 * debounce both write the same isEnabled flag on a button.
 */
package jp.co.bravolix.openrecviewapp.core.webview.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ui.webview.HeaderViews
import jp.co.bravolix.openrecviewapp.R

/**
 * Has only the constructor with an attribute set, which is the one Android calls when the view is
 * inflated from XML; defStyleAttr is fixed at 0.
 */
class WebViewToolbar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    val binding: HeaderViews

    init {
        // The layout is inflated without attaching and then added by hand; its root must be a
        // ConstraintLayout for the cast when HeaderViews is built.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_web_view_toolbar, this, false)
        addView(view)

        // Each lookup throws at once with the missing id's resource name, and HeaderViews is built
        // only after all four views are found.
        binding = view.findViewById<ImageView>(R.id.closeButton).let {
            it ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.closeButton)}")
        }.let { iconView ->
            view.findViewById<ImageView>(R.id.nextButton).let {
                it ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.nextButton)}")
            }.let { nextView ->
                view.findViewById<ImageView>(R.id.prevButton).let {
                    it ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.prevButton)}")
                }.let { prevView ->
                    view.findViewById<TextView>(R.id.title).let {
                        it ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.title)}")
                    }.let { label ->
                        HeaderViews(view as ConstraintLayout, iconView, nextView, prevView, label)
                    }
                }
            }
        }
    }

    fun setEnabledNext(isEnabled: Boolean) {
        // Next is controlled through leftIcon: when disabled it is drawn at 30% opacity and
        // ignores taps, and when enabled it is fully opaque.
        binding.leftIcon.apply {
            alpha = if (isEnabled) 1f else 0.3f
            this.isEnabled = isEnabled
        }
    }

    fun setEnabledPrev(isEnabled: Boolean) {
        // Prev is controlled through rightIcon in the same way.
        binding.rightIcon.apply {
            alpha = if (isEnabled) 1f else 0.3f
            this.isEnabled = isEnabled
        }
    }

    fun setOnClickCloseListener(listener: OnClickListener) {
        binding.iconView.apply {
            // The wrapper, not the caller's listener, is registered, so every tap goes through the
            // debounce first.
            setOnClickListener(DebouncedCloseListener(this, listener))
        }
    }

    fun setOnClickNextListener(listener: OnClickListener) {
        binding.leftIcon.apply {
            setOnClickListener(DebouncedNextListener(this, listener))
        }
    }

    fun setOnClickPrevListener(listener: OnClickListener) {
        binding.rightIcon.apply {
            setOnClickListener(DebouncedPrevListener(this, listener))
        }
    }

    fun setTitle(title: String) {
        binding.label.text = title
    }

    // The listeners below disable the button for 500 ms after a tap to ignore repeated taps.
    private class DebouncedCloseListener(
            private val target: View,
            private val listener: OnClickListener
    ) : OnClickListener {
        override fun onClick(v: View) {
            // The button is disabled before the click is forwarded, so a second tap in the window
            // is dropped. The handler is null while the view is detached, and then no re-enable is
            // posted.
            target.isEnabled = false
            target.handler?.postDelayed({ target.isEnabled = true }, 500)
            // The caller receives the toolbar's own button rather than the view passed in.
            listener.onClick(target as ImageView)
        }
    }

    private class DebouncedNextListener(
            private val target: View,
            private val listener: OnClickListener
    ) : OnClickListener {
        /**
         * Behaves the same as the close wrapper, applied to the button passed in from
         * setOnClickNextListener.
         */
        override fun onClick(v: View) {
            target.isEnabled = false
            target.handler?.postDelayed({ target.isEnabled = true }, 500)
            listener.onClick(target as ImageView)
        }
    }

    private class DebouncedPrevListener(
            private val target: View,
            private val listener: OnClickListener
    ) : OnClickListener {
        /**
         * Behaves the same as the close wrapper, applied to the button passed in from
         * setOnClickPrevListener.
         */
        override fun onClick(v: View) {
            target.isEnabled = false
            target.handler?.postDelayed({ target.isEnabled = true }, 500)
            listener.onClick(target as ImageView)
        }
    }
}
