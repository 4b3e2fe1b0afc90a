/*
 * Confirms a playlist deletion from a dialog button by starting PlaylistDeleteJob in the view
 * model's coroutine scope for the playlist currently loaded.
 */
package app.playlist.detail.ui

import android.content.DialogInterface
import androidx.lifecycle.viewModelScope
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivity
import kotlinx.coroutines.launch

class DeleteConfirmListener(private val activity: PlaylistDetailActivity) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        // Reads the summary at click time, so nothing is launched if the content LiveData has no
        // value yet; the job runs in viewModelScope, so it is cancelled with the view model rather
        // than with the dialog.
        activity.viewModel.contentLiveData.value
            ?.let { summary ->
                activity.viewModel.viewModelScope.launch {
                    PlaylistDeleteJob(activity.viewModel, summary)()
                }
            }
    }

}
