/*
 * Joins a poll to its video and works out when the poll began, measured from the video's start.
 */
package app.poll

import app.chat.model.VideoItem
import java.io.Serializable

data class PollDetail(
    val poll: Poll,
    val movie: VideoItem
) : Serializable {
    /**
     * Example: poll at 5000 ms and video at 2000 give 3000; no video start gives 0.
     */
    @JvmField
    val offsetMillis: Long = movie.startedAtMillis?.let { poll.startedAt.time - it.toLong() } ?: 0L

    init {
        val beginMillis = movie.startedAtMillis?.toLong()
        val endMillis = beginMillis?.let { poll.endedAt?.time }
    }
}
