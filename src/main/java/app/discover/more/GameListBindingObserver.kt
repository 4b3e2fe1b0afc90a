/*
 * Reacts to errors posted for the game list screen and uses the activity's navigation view model
 * to clear them.
 */
package app.discover.more

import androidx.lifecycle.Observer
import app.error.AppError
import app.ui.alert.SnackbarHelper
import app.ui.binding4.SpacedListBinding
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.GameListActivity

/**
 * Shows each posted error as a snackbar over the list, then clears it so it is not shown twice.
 */
class GameListBindingObserver(
    private val activity: GameListActivity,
    private val binding: SpacedListBinding
) : Observer<AppError> {
    override fun onChanged(t: AppError?) {
        // A null carries no error and is skipped, so nothing is shown.
        t ?: return
        SnackbarHelper.showError(binding.root, t.getErrorMessage())
        activity.navViewModel.clearMessage()
    }
}
