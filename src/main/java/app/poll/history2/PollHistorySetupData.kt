/*
 * Serializable bundle of a movie, a play-enabled flag and an optional poll.
 */
package app.poll.history2

import app.chat.model.VideoItem
import app.poll.Poll
import java.io.Serializable

data class PollHistorySetupData(
    val movie: VideoItem,
    val isEnabledPlay: Boolean,
    val selectedPoll: Poll?
): Serializable
