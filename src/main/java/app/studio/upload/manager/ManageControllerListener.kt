/*
 * Carries the upload list controller's callbacks to the activity and its view model. Selecting an
 * item emits it on one of two LiveEvents, and the upload button opens the new-upload screen. start
 * and stop launch refresh and loadMore on the movie list source in the view model's scope.
 */
package app.studio.upload.manager

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.movie.upload.MyUploadedMovie
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_manager.UploadManageController
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_manager.UploadManagerActivity
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.UploadNewActivity
import kotlinx.coroutines.launch

class ManageControllerListener(private val activity: UploadManagerActivity) : UploadManageController.UploadManageListener {

    override fun onItemSelected(data: MyUploadedMovie) {
        // Banned movies go to publishedUpdates and all others to movieUpdates, so each selection
        // reaches one event stream.
        if (data.isBanned) activity.viewModel.publishedUpdates.value = data
        else activity.viewModel.movieUpdates.value = data
    }

    override fun onUploadButtonClick() {
        activity.startActivity(Intent(activity, UploadNewActivity::class.java))
    }

    override fun start() {
        activity.viewModel.viewModelScope.launch {
            activity.viewModel.moviesWatchUseCase.refresh()
        }
    }

    override fun stop() {
        activity.viewModel.viewModelScope.launch {
            // Loading more asks the source for its next page, so the pages already loaded are
            // kept.
            activity.viewModel.moviesWatchUseCase.loadMore()
        }
    }

}
