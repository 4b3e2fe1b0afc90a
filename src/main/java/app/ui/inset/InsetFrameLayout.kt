/*
 * Base frame layout for views with text and an enabled state that read four inset dimensions from
 * XML and apply them as padding through a subclass. The constructor reads the insets from styled
 * attributes, applyInsets passes them to applyInsetPadding, and setInset applies one value to all
 * sides. Subclasses supply text, colours, enabled state and the padding itself, and ViewBindings
 * forwards bound values to them.
 */
package app.ui.inset

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.base.ViewStyles

abstract class InsetFrameLayout @JvmOverloads
constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    var insetTop = 0
    var insetLeft = 0
    var insetBottom = 0
    var insetRight = 0

    init {
        val array = context.theme.obtainStyledAttributes(attrs, ViewStyles.insetAttrs, 0, 0)
        try {
            // Indices follow the order of ViewStyles.insetAttrs (3 top, 2 left, 0 bottom, 1
            // right), and an attribute that is not set gives 0.
            insetTop = array.getDimension(3, 0f).toInt()
            insetLeft = array.getDimension(2, 0f).toInt()
            insetBottom = array.getDimension(0, 0f).toInt()
            insetRight = array.getDimension(1, 0f).toInt()
        } finally {
            array.recycle()
        }
    }

    fun applyInsets() {
        applyInsetPadding(insetLeft, insetTop, insetRight, insetBottom)
    }

    fun setInset(marginVal: Int) {
        applyInsetPadding(marginVal, marginVal, marginVal, marginVal)
    }

    abstract fun setTextColor(textColor: Int)
    abstract fun setDisableTextColor(disableTextColor: Int)
    abstract fun setText(text: CharSequence?)
    abstract fun setIsButtonEnabled(isEnabled: Boolean)
    abstract fun applyInsetPadding(left: Int, top: Int, right: Int, bottom: Int)

    object ViewBindings {
        @JvmStatic
        fun bindText(view: InsetFrameLayout, text: String?) {
            view.setText(text)
        }

        @JvmStatic
        fun bindIsButtonEnabled(view: InsetFrameLayout, isEnabled: Boolean?) {
            // A null bound value leaves the button enabled.
            view.setIsButtonEnabled(isEnabled ?: true)
        }
    }
}
