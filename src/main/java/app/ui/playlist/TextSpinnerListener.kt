package app.ui.playlist

import jp.co.bravolix.openrecviewapp.core.ui.widget.TextSpinner

/**
 * Forwards the spinner selection as a boolean: position 1 gives true, position 0 gives false.
 */
class TextSpinnerListener(val callback: (Boolean) -> Unit) : TextSpinner.SelectionListener {
    override fun onSelected(integer: Int?) {
        // Null and any position other than 0 or 1 are ignored without calling back.
        when (integer) {
            1 -> callback(true)
            0 -> callback(false)
        }
    }

}
