/*
 * Handles a dialog button press by unregistering the given movie through the owning fragment's
 * view model, launched on that view model's scope.
 */
package app.favorite

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import app.chat.model.VideoItem
import kotlinx.coroutines.launch

class MovieDialogClickListener(
    cable: FavoriteMoviesFragment,
    private val movie: VideoItem
) : DialogInterface.OnClickListener {

    private val owner = cable

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // The view model is read at click time.
        val viewModel = owner.viewModel
        viewModel.viewModelScope.launch {
            viewModel.unregister(movie)
        }
    }

}
