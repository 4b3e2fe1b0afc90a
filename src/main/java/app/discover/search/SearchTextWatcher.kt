/*
 * Swaps the search bar's mic and clear buttons on each edit: the mic shows while the text is
 * empty, and clear shows once any text exists.
 */
package app.discover.search

import android.text.Editable
import android.text.TextWatcher
import app.base.setVisibleGone
import jp.co.bravolix.openrecviewapp.feature.discover.ui.search.SearchView

internal class SearchTextWatcher(
    private val view: SearchView
) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Null text counts as empty, so the mic shows.
        val empty = s.isNullOrEmpty()

        view.binding.searchMic.setVisibleGone(visible = empty)
        view.binding.searchClear.setVisibleGone(visible = !empty)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
