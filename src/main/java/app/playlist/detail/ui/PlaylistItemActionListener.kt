/*
 * Routes the three menu actions for one movie entry to the fragment's parentViewModel. Edit
 * selects a thumbnail, favorite calls addOther, and remove removes the item.
 */
package app.playlist.detail.ui

import app.playlist2.ContentEntry

class PlaylistItemActionListener(
    private val activity: MoviePlaylistFragment,
    private val item: ContentEntry.MovieEntry
) : PlaylistItemMenuDialog.ItemMenuListener {
    override fun onEditClick() {
        activity.parentViewModel.selectThumbnail(item)
    }

    override fun onFavoriteClick() {
        activity.parentViewModel.addOther(item)
    }

    override fun onRemoveClick() {
        activity.parentViewModel.removeItem(item)
    }
}
