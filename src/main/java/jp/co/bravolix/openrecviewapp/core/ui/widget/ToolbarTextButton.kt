/*
 * Wraps an inflated data-bound layout in a FrameLayout, so the enabled state, the click listener
 * and the title are passed into binding variables instead of being handled by this view itself.
 */
package jp.co.bravolix.openrecviewapp.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding4.ActionStateBinding
import jp.co.bravolix.openrecviewapp.R

class ToolbarTextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ActionStateBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate<ActionStateBinding>(
            inflater,
            R.layout.layout_toolbar_text_button,
            this,
            true
        )
    }

    /**
     * Updates the platform enabled flag first, then hands the same value to the binding.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.setEnabledState(enabled)
    }

    /**
     * Super is not called, so the listener is never registered on this FrameLayout; it only goes
     * to the binding for the inflated layout to use.
     */
    override fun setOnClickListener(listener: View.OnClickListener?) {
        binding.setClickHandler(listener)
    }

    fun setText(text: String) {
        binding.setTitle(text)
    }
}
