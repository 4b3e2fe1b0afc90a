/*
 * Wraps a suspending callback as a plain function that runs it in viewModelScope.
 */
package app.feature.playlist.manage

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class NavigateDialogCallback(
    private val viewModel: MoviePlaylistManageViewModel,
    private val callback: suspend () -> Unit
) : () -> Unit {
    override fun invoke() {
        // Returns at once; the callback is cancelled if the view model clears.
        viewModel.viewModelScope.launch {
            callback()
        }
    }
}
