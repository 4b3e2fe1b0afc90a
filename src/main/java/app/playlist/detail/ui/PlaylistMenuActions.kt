/*
 * Carries out the entries of the playlist menu sheet. Delete first asks for confirmation in an
 * AlertDialog, whose OK button runs DeleteConfirmListener. "Add to playlist" opens
 * PlaylistUpdateDialogFragment with the current summary.
 */
package app.playlist.detail.ui

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.playlist.createupdate.PlaylistUpdateDialogFragment
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivity

class PlaylistMenuActions(
    private val activity: PlaylistDetailActivity
) : PlaylistMenuDialog.PlaylistMenuListener {

    override fun onDeleteClick() {
        // If no content is loaded, no dialog appears; the summary title is inserted into the
        // confirmation message.
        activity.viewModel.getContent()?.also { summary ->
            val message = activity.getString(R.string.playlist_delete_confirm, summary.title)
            AlertDialog.Builder(activity)
                .setTitle(null)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(R.string.ok, DeleteConfirmListener(activity))
                .setNegativeButton(R.string.cancel, EmptyClickListener())
                .create()
                .show()
        }
    }

    override fun onAddToPlaylistClick() {
        // Here the LiveData value is read directly, and nothing opens when it is null.
        activity.viewModel.contentLiveData.value?.also { summary ->
            PlaylistUpdateDialogFragment().apply {
                // The summary is passed under "summary_key", so the fragment must read it with
                // that key.
                arguments = bundleOf("summary_key" to summary)
            }.show(activity.supportFragmentManager, "TAG")
        }
    }
}
