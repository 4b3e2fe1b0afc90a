/*
 * Shows each non-null value as an error snackbar on the coordinator layout. It then clears the
 * message held by the activity's fragment view model.
 */
package app.playlist.detail.ui

import androidx.lifecycle.Observer
import app.base.MessageViewModel
import app.error.AppError
import app.playlist.databinding.PlaylistDetailBinding
import app.ui.alert.SnackbarHelper
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivity

/**
 * エラーメッセージをスナックバーで表示するオブザーバー.
 */
class PlaylistMessageObserver<T>(
    private val activity: PlaylistDetailActivity,
    private val binding : PlaylistDetailBinding
): Observer<T> {

    override fun onChanged(value: T?) {
        when(value) {
            null -> Unit
            else -> {
                // The value must be an AppError despite the generic T. Any other type throws
                // before the message is cleared.
                SnackbarHelper.showError(
                    view = binding.coordinatorLayout,
                    message = (value as AppError).getErrorMessage()
                )
                (activity.fragmentViewModel as MessageViewModel).clearMessage()
            }
        }
    }
}
