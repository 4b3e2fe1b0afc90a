/*
 * Collector that shows every string it receives as an info snackbar on the edit binding's root. It
 * makes one snackbar per message, in the order the messages arrive.
 */
package app.playlist.manage.bind

import app.playlist.databinding.PlaylistEditBinding
import app.ui.alert.SnackbarHelper
import kotlin.coroutines.Continuation

/**
 * Shows each message of the edit sheet as a snackbar over the sheet. The completion argument is
 * the flow call's, unused here.
 */
internal class ShowSnackbarSuspend(
    private val binding: PlaylistEditBinding,
    completion: Continuation<*>?
) : suspend (String) -> Unit {
    override suspend fun invoke(message: String) {
        SnackbarHelper.showInfo(binding.root, message)
    }
}
