/*
 * An ArrayAdapter of strings for TextSpinner. Its item and dropdown layouts are chosen from the
 * theme, and it reports that theme as its style. SpinnerHelper.setItems binds a list to a spinner
 * and reuses the spinner's SpinnerAdapter2 when it already has one.
 */
package app.ui.alert

import android.content.Context
import android.widget.ArrayAdapter
import app.base.booleanOrFalse
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.core.ui.widget.TextSpinner

/**
 * The Normal theme selects spinner_text, and any other theme selects spinner_text_dark.
 */
class SpinnerAdapter2 constructor(context: Context, var items: List<String>, private val theme: TextSpinner.SpinnerStyle): ArrayAdapter<String>(context, if (theme == TextSpinner.SpinnerStyle.Normal) R.layout.spinner_text else R.layout.spinner_text_dark, items), TextSpinner.StyleProvider {
    object SpinnerHelper {
        fun setItems(view: TextSpinner, items: List<String?>?, dark: Boolean?) {
            // A null list becomes empty, and null entries are removed before binding.
            var _items = items ?: emptyList<String>()
            var filteredItems = _items.filterNotNull()
            var _dark = dark.booleanOrFalse()
            (view.adapter as? SpinnerAdapter2)?.let {
                // The adapter is refilled only when the contents differ. For a reused adapter,
                // dark is ignored, so it keeps the theme it was created with.
                if (it.items != filteredItems) {
                    it.clear()
                    it.addAll(filteredItems)
                    it.notifyDataSetChanged()
                }
                it
            } ?: run {
                val context = view.context
                val theme = if (_dark) TextSpinner.SpinnerStyle.Dark else TextSpinner.SpinnerStyle.Normal
                SpinnerAdapter2(context, filteredItems, theme).also {
                    view.setAdapter(it)
                }
            }
        }

    }
    init {
        // The dropdown layout follows the same Normal / other split as the item layout.
        this.setDropDownViewResource(if (this.theme == TextSpinner.SpinnerStyle.Normal) R.layout.spinner_popup_text else R.layout.spinner_popup_text_dark)
    }

    override val style: TextSpinner.SpinnerStyle
        get() = this.theme
}
