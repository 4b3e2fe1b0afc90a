/*
 * Wraps an inner button with a separate label and a progress bar, so a loading state can be shown
 * on top of the button's own enabled state. Two flags, the caller's enabled flag and isLoading,
 * feed updateColors. updateColors works out the effective enabled state and recolors the label and
 * the spinner from the inner button's colors. Each setter that changes a flag or a text color
 * reruns updateColors.
 */
package jp.co.bravolix.openrecviewapp.core.ui.widget.button

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import app.ui.binding4.LoadingButtonBinding
import app.base.setVisibleGone
import app.ui.inset.InsetFrameLayout

class LoadableButtonView(context: Context, attrs: AttributeSet?) : InsetFrameLayout(context, attrs, 0) {

    /**
     * Declared above init, so both flags hold their defaults before init calls updateColors.
     */
    private var isLoading = false
    private var isButtonEnabled = true

    override fun setOnClickListener(l: View.OnClickListener?) {
        binding.button.setOnClickListener(l)
    }

    private val binding: LoadingButtonBinding

    init {
        binding = LoadingButtonBinding.inflate(LayoutInflater.from(context), this, true)
        applyInsets()
        updateColors()
    }

    override fun applyInsetPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.button.setPadding(left, top, right, bottom)
    }

    fun updateColors() {
        // The button is treated as disabled while loading
        val isEnabled = isButtonEnabled && !isLoading
        binding.button.setIsButtonEnabled(isEnabled)
        // Example: with isButtonEnabled true and isLoading true, isEnabled is false, so the label
        // takes the inner button's disabled text color.
        val textColor = when {
            isEnabled -> binding.button.textColor
            else -> binding.button.disableTextColor
        }
        binding.label.setTextColor(textColor)
        // The spinner uses the disabled text color in every state, so changing that color must
        // rerun this method.
        binding.progressBar.indeterminateTintList = ColorStateList.valueOf(binding.button.disableTextColor)
    }

    override fun setDisableTextColor(color: Int) {
        binding.button.setDisableTextColor(color)
        updateColors()
    }

    override fun setIsButtonEnabled(enabled: Boolean) {
        isButtonEnabled = enabled
        updateColors()
    }

    fun setIsLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        updateColors()
        binding.progressBar.setVisibleGone(isLoading)
    }

    /**
     * Text goes to the separate label, not to the inner button.
     */
    override fun setText(text: CharSequence?) {
        binding.label.text = text
    }

    override fun setTextColor(color: Int) {
        binding.button.setTextColor(color)
        updateColors()
    }

    /**
     * The tint setters are only passed on to the inner button; updateColors is not rerun because
     * it reads no tint colors.
     */
    fun setTintColor(tintColor: Int) {
        binding.button.setTintColor(tintColor)
    }

    fun setDisableTintColor(tintColor: Int) {
        binding.button.setDisableTintColor(tintColor)
    }
}
