/*
 * Draws an outlined text button. updateAppearance recomputes the text color, the stroke and
 * clickability together from the enabled flag, the two text colors and an optional stroke color.
 * Each setter stores its value and reruns updateAppearance, so the outline always matches the
 * text.
 */
package jp.co.bravolix.openrecviewapp.core.ui.widget.button

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding4.DefaultButtonBinding
import app.base.dpToPx
import app.ui.inset.InsetFrameLayout
import jp.co.bravolix.openrecviewapp.R

class StrokeButtonView(context: Context, attrs: AttributeSet?) : InsetFrameLayout(context, attrs, 0) {

    private var strokeColor: Int? = null
    /**
     * mutate gives this view its own drawable state, so setStroke does not change other users of
     * the same resource; the cast only succeeds if the resource is a GradientDrawable.
     */
    private val strokeDrawable: GradientDrawable = context.getDrawable(R.drawable.all_stroke_button_background)?.mutate() as GradientDrawable
    private var textColor = ContextCompat.getColor(context, R.color.accent_txt)
    /**
     * Starts with the same color as the enabled text, so a disabled button looks unchanged until
     * setDisableTextColor is called.
     */
    private var disableTextColor = ContextCompat.getColor(context, R.color.accent_txt)
    private var isButtonEnabled = true

    override fun setOnClickListener(l: View.OnClickListener?) {
        binding.rootView.setOnClickListener(l)
    }

    private val binding: DefaultButtonBinding

    init {
        binding = DefaultButtonBinding.inflate(LayoutInflater.from(context), this, true)
        applyInsets()
        // Runs after the field initializers above, because updateAppearance reads strokeDrawable
        // and both colors.
        setTextColor(ContextCompat.getColor(context, R.color.accent_txt))
        binding.textView.typeface = Typeface.DEFAULT_BOLD
        binding.cardView.foreground = context.getDrawable(R.drawable.all_button_ripple)
    }

    override fun applyInsetPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.rootView.setPadding(left, top, right, bottom)
    }

    fun updateAppearance() {
        // Example: disabled with no stroke color set gives disableTextColor for both the text and
        // the 1 dp outline.
        val color = if (isButtonEnabled) textColor else disableTextColor
        binding.textView.setTextColor(color)
        // Without an explicit stroke color the stroke follows the current text color
        strokeDrawable.setStroke(1.dpToPx(), strokeColor ?: color)
        binding.cardView.background = strokeDrawable
        // Only clickability changes here. Android's setOnClickListener makes a view clickable
        // again, so a listener attached after disabling brings clicks back.
        binding.rootView.isClickable = isButtonEnabled
    }

    override fun setIsButtonEnabled(enabled: Boolean) {
        isButtonEnabled = enabled
        updateAppearance()
    }

    fun setStrokeColor(color: Int?) {
        strokeColor = color
        updateAppearance()
    }

    override fun setText(text: CharSequence?) {
        binding.textView.text = text
    }

    override fun setTextColor(color: Int) {
        textColor = color
        updateAppearance()
    }

    override fun setDisableTextColor(color: Int) {
        disableTextColor = color
        updateAppearance()
    }

    companion object {

        /**
         * Static entry point callable from Java; passing null makes the stroke follow the text
         * color again.
         */
        @JvmStatic
        fun applyStrokeColor(view: StrokeButtonView, strokeColor: Int?) {
            view.setStrokeColor(strokeColor)
        }
    }
}
