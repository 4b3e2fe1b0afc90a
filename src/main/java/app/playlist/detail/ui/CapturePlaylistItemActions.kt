/*
 * Maps each choice in the item menu dialog to a call on the fragment's shared parent view model,
 * always passing the one capture entry given at construction.
 */
package app.playlist.detail.ui

import app.playlist2.ContentEntry

class CapturePlaylistItemActions(
    private val parent: CapturePlaylistFragment,
    private val item: ContentEntry.CaptureEntry
) : PlaylistItemMenuDialog.ItemMenuListener {

    override fun onRemoveClick() {
        parent.parentViewModel.removeItem(item)
    }

    override fun onFavoriteClick() {
        parent.parentViewModel.addOther(item)
    }

    override fun onEditClick() {
        parent.parentViewModel.selectThumbnail(item)
    }
}
