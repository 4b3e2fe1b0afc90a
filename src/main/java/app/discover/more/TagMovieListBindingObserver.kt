/*
 * Turns each non-null value from an observed LiveData into an error snackbar, then clears the
 * message on the activity's sharedViewModel.
 */
package app.discover.more

import androidx.lifecycle.Observer
import app.error.AppError
import app.ui.alert.SnackbarHelper
import app.ui.binding4.SpacedListBinding
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.TagMovieListActivity

class TagMovieListBindingObserver<T>(private val activity: TagMovieListActivity, private val binding: SpacedListBinding) : Observer<T> {
    override fun onChanged(t: T?) {
        t?.let {
            // A non-null value that is not an AppError throws ClassCastException.
            SnackbarHelper.showError(binding.root, (it as AppError).getErrorMessage())
            activity.sharedViewModel.clearMessage()
        }
    }
}
