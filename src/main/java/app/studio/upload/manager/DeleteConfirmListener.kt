/*
 * Runs when the delete dialog's confirm button is clicked. In the view model's scope it submits
 * the chosen movie to the delete use case, and on failure puts the returned exception into the
 * view model's error live data; a success takes no action here.
 */
package app.studio.upload.manager

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.domain.resource.Result2
import app.movie.upload.MyUploadedMovie
import kotlinx.coroutines.launch

class DeleteConfirmListener(private val holder: DeleteDialogObserver, private val movie: MyUploadedMovie) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        holder.activity.viewModel.viewModelScope.launch {
            when (val result = holder.activity.viewModel.deleteUseCase.submitMovie(movie)) {
                is Result2.Success -> {

                }
                is Result2.Failure -> {
                    holder.activity.viewModel.error.value = result.exception
                }
            }
        }
    }

}
