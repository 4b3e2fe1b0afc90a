/*
 * Shows a flat text button on a rounded ripple background. updateAppearance picks the text color
 * and clickability from the enabled flag and two stored colors. Each color or enabled setter
 * stores its value and then reruns updateAppearance.
 */
package jp.co.bravolix.openrecviewapp.core.ui.widget.button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding4.DefaultButtonBinding
import app.base.dpToPx
import app.ui.inset.InsetFrameLayout
import jp.co.bravolix.openrecviewapp.R

class TextButtonView(context: Context, attrs: AttributeSet?) : InsetFrameLayout(context, attrs, 0) {

    private var textColor: Int = ContextCompat.getColor(context, R.color.base_txt)
    /**
     * Same default as textColor, so disabling changes only clickability until a separate disabled
     * color is set.
     */
    private var disableTextColor = ContextCompat.getColor(context, R.color.base_txt)
    private var isButtonEnabled = true

    override fun setOnClickListener(l: View.OnClickListener?) {
        binding.rootView.setOnClickListener(l)
    }

    private val binding: DefaultButtonBinding

    init {
        binding = DefaultButtonBinding.inflate(LayoutInflater.from(context), this, true)
        binding.cardView.background = context.getDrawable(R.drawable.all_radius_ripple)
        // Adds 4 dp of horizontal padding on the text, apart from the inset padding that
        // applyInsetPadding puts on rootView.
        binding.textView.setPadding(4.dpToPx(), 0, 4.dpToPx(), 0)
        applyInsets()
        // Called last, so the fields above already hold values when updateAppearance runs.
        setTextColor(ContextCompat.getColor(context, R.color.base_txt))
    }

    override fun applyInsetPadding(left: Int, top: Int, right: Int, bottom: Int) {
        binding.rootView.setPadding(left, top, right, bottom)
    }

    fun updateAppearance() {
        val color = if (isButtonEnabled) textColor else disableTextColor
        binding.textView.setTextColor(color)
        binding.rootView.isClickable = isButtonEnabled
    }

    override fun setIsButtonEnabled(enabled: Boolean) {
        isButtonEnabled = enabled
        updateAppearance()
    }

    /**
     * Text changes do not touch colors, so updateAppearance is not rerun.
     */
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
}
