/*
 * Draws a filled button whose background fill and text color both switch between an enabled pair
 * and a disabled pair. updateAppearance makes that choice from isButtonEnabled. Color setters
 * store a value and rerun updateAppearance. The fill is painted on a private mutated copy of a
 * background drawable, which is set on the card view again each time. Two internal read-only
 * properties expose the stored text colors to the rest of the module.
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
import app.ui.inset.InsetFrameLayout
import jp.co.bravolix.openrecviewapp.R

class TintButtonView(context: Context, attrs: AttributeSet?) : InsetFrameLayout(context, attrs, 0) {

    /**
     * mutate keeps setColor from changing the drawable for other users of the resource; the cast
     * needs the resource to be a GradientDrawable.
     */
    private val tintDrawable: GradientDrawable = context.getDrawable(R.drawable.all_tint_button_background)?.mutate() as GradientDrawable
    private var tintColor = ContextCompat.getColor(context, R.color.accent_txt)
    private var disableTintColor = ContextCompat.getColor(context, R.color.disabled_txt)
    private var enabledTextColor: Int = ContextCompat.getColor(context, R.color.whitetxt_0)
    private var disabledTextColor: Int = ContextCompat.getColor(context, R.color.disabled_bg)
    private var isButtonEnabled: Boolean = true

    /**
     * Both getters read the stored fields, so they show the latest setDisableTextColor and
     * setTextColor values.
     */
    internal val disableTextColor: Int
        get() = disabledTextColor
    internal val textColor: Int
        get() = enabledTextColor

    override fun setOnClickListener(l: View.OnClickListener?) {
        binding.rootView.setOnClickListener(l)
    }

    private val binding: DefaultButtonBinding

    init {
        binding = DefaultButtonBinding.inflate(LayoutInflater.from(context), this, true)
        applyInsets()
        // Runs after the field initializers above, because updateAppearance reads tintDrawable and
        // all four colors.
        setTextColor(ContextCompat.getColor(context, R.color.whitetxt_0))
        setIsBold(true)
        binding.cardView.foreground = context.getDrawable(R.drawable.all_button_ripple)
    }

    override fun applyInsetPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.rootView.setPadding(left, top, right, bottom)
    }

    fun updateAppearance() {
        // Example: after setIsButtonEnabled(false), the fill becomes disableTintColor, the text
        // becomes disabledTextColor and rootView stops being clickable.
        val color = if (isButtonEnabled) tintColor else disableTintColor
        val text = if (isButtonEnabled) enabledTextColor else disabledTextColor
        binding.textView.setTextColor(text)
        tintDrawable.setColor(color)
        binding.cardView.background = tintDrawable
        binding.rootView.isClickable = isButtonEnabled
    }

    override fun setDisableTextColor(color: Int) {
        disabledTextColor = color
        updateAppearance()
    }

    fun setDisableTintColor(color: Int) {
        disableTintColor = color
        updateAppearance()
    }

    /**
     * The typeface is applied at once and is not part of updateAppearance, so enabling or
     * disabling the button leaves it unchanged.
     */
    fun setIsBold(isBold: Boolean) {
        binding.textView.typeface = if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    override fun setIsButtonEnabled(enabled: Boolean) {
        isButtonEnabled = enabled
        updateAppearance()
    }

    override fun setText(text: CharSequence?) {
        binding.textView.text = text
    }

    override fun setTextColor(color: Int) {
        enabledTextColor = color
        updateAppearance()
    }

    fun setTintColor(color: Int) {
        tintColor = color
        updateAppearance()
    }
}
