/*
 * Pairs a VideoItem with when it was viewed and its play position.
 */
package app.chat.model

import java.util.Date

data class ViewHistoryMovie(
    val viewsAt: Date,
    val playPosition: Long,
    val movie: VideoItem,
)
