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
    val commentFlow: Flow<CommentEvent>

    /**
     * A null noChatRestrictions flag is allowed.
     */
    suspend fun applyNote(
        target: VideoItem.Uploaded,
        message: String,
        noChatRestrictions: Boolean?,
    )

    suspend fun applyChange(
        target: VideoItem.Uploaded,
        desireName: YellDetail,
        message: String?,
        noChatRestrictions: Boolean?,
    )

    /**
     * id is a Long, not a String id.
     */
    suspend fun applyLimit(
        target: VideoItem.Uploaded,
        id: Long,
        message: String,
        noChatRestrictions: Boolean?,
    )

    /**
     * Both calls take the stamp as a Stamp.
     */
    suspend fun applyAmount(target: VideoItem.Uploaded, id: Long, stamp: Stamp)

    suspend fun applyTag(target: VideoItem.Uploaded, stamp: Stamp)
}
