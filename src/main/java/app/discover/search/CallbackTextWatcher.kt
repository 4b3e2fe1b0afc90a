/*
 * Adapts a TextWatcher to a no-argument callback, firing it on every text change and ignoring the
 * before and after events.
 */
package app.discover.search

import android.text.Editable
import android.text.TextWatcher

internal class CallbackTextWatcher(
    private val callback: () -> Unit
) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        callback()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {}
}
