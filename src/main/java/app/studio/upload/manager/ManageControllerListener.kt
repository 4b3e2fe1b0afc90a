package app.studio.upload.manager

import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.movie.upload.MyUploadedMovie
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_manager.UploadManageController
import jp.co.bravolix.openrecviewapp.feature.studio.ui.upload_new.UploadNewActivity
import kotlinx.coroutines.launch

class ManageControllerListener(private val holder: ActivityHolder) : UploadManageController.UploadManageListener {

    override fun onItemSelected(data: MyUploadedMovie) {
        // Banned items go to publishedUpdates and all others to movieUpdates, so each selection
        // reaches exactly one observer.
        if (data.isBanned) holder.activity.viewModel.publishedUpdates.value = data
        else holder.activity.viewModel.movieUpdates.value = data
    }

    override fun onUploadButtonClick() {
        holder.activity.startActivity(Intent(holder.activity, UploadNewActivity::class.java))
    }

    override fun onRetry() {
        holder.activity.viewModel.viewModelScope.launch {
            // Retry after an error reloads the whole list from the start.
            holder.activity.viewModel.moviesWatchUseCase.refresh()
        }
    }

    override fun onLoadMore() {
        holder.activity.viewModel.viewModelScope.launch {
            // Loading more calls retry on the source rather than refresh, so the pages already
            // loaded are kept.
            holder.activity.viewModel.moviesWatchUseCase.retry()
        }
    }

}
