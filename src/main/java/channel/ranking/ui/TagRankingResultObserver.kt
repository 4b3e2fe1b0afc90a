/*
 * Shows each non-null value, which must be an AppError, as an error snackbar and then clears the
 * message on the activity's view model; null values are ignored.
 */
package channel.ranking.ui

import androidx.lifecycle.Observer
import app.base.MessageViewModel
import app.databinding.AppBarToolbarBinding
import app.error.AppError
import app.ui.alert.SnackbarHelper
import jp.co.bravolix.openrecviewapp.feature.discover.ui.ranking.TagChannelRankingActivity

class TagRankingResultObserver<T>(
    private val activity: TagChannelRankingActivity,
    private val binding: AppBarToolbarBinding
) : Observer<T> {
    override fun onChanged(data: T?) {
        data?.also {
            data as AppError
            // Error Handling
            SnackbarHelper.showError(binding.coordinatorLayout, data.getErrorMessage())
            (activity.viewModel as MessageViewModel).clearMessage()
        }
    }
}
