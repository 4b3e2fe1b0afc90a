/*
 * Routes user actions from the more-playlists controller: retry and load-more go to the activity's
 * view model, while a click opens that playlist's detail screen.
 */
package app.playlist.ui.more

import app.playlist2.PlaylistSummary
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivity
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.more.MoreUserPlaylistsActivity
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.more.MoreUserPlaylistsController

/**
 * Each callback acts on the activity that created the listener.
 */
class MoreUserPlaylistsListener(
    private val holder: MoreUserPlaylistsActivity
) : MoreUserPlaylistsController.PlaylistListener {
    /**
     * Starts a new refresh of the list through the view model.
     */
    override fun onRetry() { holder.viewModel.retry() }
    override fun onPlaylistClicked(item: PlaylistSummary) {
        PlaylistDetailActivity.start(holder, item)
    }
    /**
     * Asks the view model to fetch the next page.
     */
    override fun onLoadMore() { holder.viewModel.loadMore() }
}
