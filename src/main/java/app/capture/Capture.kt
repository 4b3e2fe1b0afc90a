/*
 * Immutable capture record that ties a video to its channel, publication state and per-reaction
 * counts; implementing Identifiable exposes id as the shared identifier.
 */
package app.capture

import app.channel.model.Channel
import app.chat.model.VideoItem
import app.domain.resource.Identifiable
import java.util.Date

data class Capture(

    override val id: String,
    val title: String,
    val thumbnailUrl: String,
    val movie: VideoItem,
    val captureChannel: Channel,
    val publishedAt: Date?,
    val createdAt: Date,
    val isPublic: Boolean,
    val reactions: List<ReactionStats>

) : Identifiable {

    /**
     * Display data and running tally for one reaction on a capture.
     */
    data class ReactionStats(

        val id: String,
        val imageUrl: String,
        val label: String,
        val count: Long

    )

}
