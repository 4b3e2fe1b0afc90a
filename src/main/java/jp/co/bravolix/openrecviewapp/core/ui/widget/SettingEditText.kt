/*
 * Frame layout that inflates the setting edit-text layout into itself through data binding at
 * construction.
 */
package jp.co.bravolix.openrecviewapp.core.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding4.TextAndCountBinding
import jp.co.bravolix.openrecviewapp.R

class SettingEditText @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0) {

    /**
     * Assigned once in init and exposed so callers can set the layout's binding variables. The
     * layout is attached to this view, so binding.root is its child.
     */
    val binding: TextAndCountBinding

    init {
        val inflater = LayoutInflater.from(context)
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_setting_edit_text, this, true)
    }
}
