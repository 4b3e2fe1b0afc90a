/*
 * Shows the soft keyboard on the search field when notified true; on false it hides the keyboard
 * and drops the field's focus.
 */
package app.discover.search

import androidx.lifecycle.Observer
import app.base.hideKeyboard
import app.account.DeviceUtils
import app.databinding.SearchBarBinding
import jp.co.bravolix.openrecviewapp.feature.discover.ui.search.SearchActivity

class KeyboardVisibilityObserver(private val activity: SearchActivity, val binding: SearchBarBinding) : Observer<Any?> {
    override fun onChanged(isVisible: Any?) {
        // The cast throws unless the value is a non-null Boolean.
        if (isVisible as Boolean) {
            DeviceUtils.showKeyboard(binding.searchView.getEditText())
        } else {
            activity.hideKeyboard()
            binding.searchView.getEditText().clearFocus()
        }
    }
}
