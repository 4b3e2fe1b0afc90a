/*
 * Passes each UI state from YellSelectorViewModel to the fragment's handleEvent.
 */
package app.yell.selector

import androidx.lifecycle.Observer

class YellEventObserver(private val host: YellSelectorFragment) : Observer<YellSelectorViewModel.UiState> {

    override fun onChanged(t: YellSelectorViewModel.UiState) {
        host.handleEvent(t)
    }
}
