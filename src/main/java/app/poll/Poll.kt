/*
 * Holds one serializable poll snapshot. Its four flags are computed from status, target and the
 * thumbnail URLs when the object is built, and copy() recomputes them.
 */
package app.poll

import java.io.Serializable
import java.util.Date

data class Poll(
    val id: String,
    val title: String,
    val status: PollStatus,
    val target: PollTarget,
    val startedAt: Date,
    val endedAt: Date?,
    val totalCount: Int,
    val pollThumbnailUrl: String?,
    val voteThumbnailUrl: String?,
    val votes: List<Vote>
) : Serializable {
    val isStarted = status === PollStatus.START
    val isFinished = status === PollStatus.FINISH
    val isAllTarget = target === PollTarget.ALL
    /**
     * Example: START with a poll URL gives true; FINISH also needs a non-empty voteThumbnailUrl,
     * or else gives false.
     */
    val hasThumbnail = !(pollThumbnailUrl.isNullOrEmpty() || (isFinished && voteThumbnailUrl.isNullOrEmpty()))
}
