/*
 * Shows each non-null observed value as an error snackbar on the binding's root view, then asks
 * the activity's message view model to clear the message.
 */
package app.discover.more

import androidx.lifecycle.Observer
import app.error.AppError
import app.ui.alert.SnackbarHelper
import app.ui.binding4.SpacedListBinding
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.MovieListActivity

internal class MovieListBindingObserver<T>(
    private val activity: MovieListActivity,
    private val binding: SpacedListBinding
) : Observer<T?> {
    override fun onChanged(it: T?) {
        it ?: return
        // Any non-null value that is not an AppError throws ClassCastException here.
        SnackbarHelper.showError(binding.root, (it as AppError).getErrorMessage())
        activity.messageViewModel.clearMessage()
    }
}
