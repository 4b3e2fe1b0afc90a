package app.data.repository

import app.chat.model.VideoItem
import app.domain.sync.CommentEvent
import app.yell.model.YellDetail
import app.channel.state.Stamp
import kotlinx.coroutines.flow.Flow

/**
 * Applies edits to a Broadcast video and observes comment events.
 */
interface EntryUpdater {
    fun observeBoxes(): Flow<CommentEvent?>

    /**
     * A null published flag is allowed.
     */
    suspend fun applyNote(
        entry: VideoItem.Broadcast,
        note: String,
        published: Boolean?,
    )

    suspend fun applyChange(
        episodeId: VideoItem.Broadcast,
        movie: YellDetail?,
        playlistKey: String,
        enableAutoPlay: Boolean?,
    )

    /**
     * entryId is a Long, not a String id.
     */
    suspend fun applyLimit(
        playlistId: VideoItem.Broadcast,
        entryId: Long,
        playlistKey: String,
        enableAutoPlay: Boolean?,
    )

    /**
     * Both the amount and the tag use the Stamp type.
     */
    suspend fun applyAmount(id: VideoItem.Broadcast, entryId: Long, amount: Stamp)

    suspend fun applyTag(id: VideoItem.Broadcast, tag: Stamp)
}
