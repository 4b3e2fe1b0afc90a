/*
 * For each non-null value, casts it to AppError, shows its message in an error snackbar on the
 * tabs root view, then calls clearMessage on the activity's view model.
 */
package app.discover.more

import androidx.lifecycle.Observer
import app.error.AppError
import app.ui.alert.SnackbarHelper
import app.databinding.TabsBinding
import jp.co.bravolix.openrecviewapp.feature.discover.ui.more.OnAirLivesActivity

class OnAirLivesObserver<T>(private val activity: OnAirLivesActivity,
                            private val binding: TabsBinding)
  : Observer<T> {
  override fun onChanged(o: T) {
    o?.let {
      SnackbarHelper.showError(binding.root, (it as AppError).getErrorMessage())
      activity.viewModel.clearMessage()
    }
  }
}
