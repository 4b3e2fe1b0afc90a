package app.playlist.ui.more

import app.playlist2.PlaylistSummary
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.detail.PlaylistDetailActivity
import jp.co.bravolix.openrecviewapp.feature.playlist.ui.more.MoreUserPlaylistsController

/**
 * Each callback reads holder.activity when invoked, so actions go to the activity currently held.
 */
class MoreUserPlaylistsListener(
    private val holder: ActivityWrapper
) : MoreUserPlaylistsController.PlaylistListener {
    override fun onRetry() { holder.activity.viewModel.retry() }
    /**
     * Opens detail for the clicked summary, started from the held activity.
     */
    override fun onPlaylistClicked(item: PlaylistSummary) {
        PlaylistDetailActivity.start(holder.activity, item)
    }
    override fun onLoadMore() { holder.activity.viewModel.loadMore() }
}
