package app.domain.playlist

import app.chat.model.VideoItem
import app.data.base.PagedSource
import app.poll.PollDetail

/**
 * Extension of [PagedSource] for playlist flows.
 */
interface PlaylistEditor : PagedSource<List<PollDetail>> {
    /**
     * Not suspending and returns nothing, so callers get no result.
     */
    fun addItem(item: VideoItem)
}
