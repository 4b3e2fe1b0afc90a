/*
 * Pairs a poll detail with whether its result face is shown.
 */
package app.poll.history

import app.poll.PollDetail

data class PollHistoryPollViewData(
    val pollDetail: PollDetail,
    val isShowResult: Boolean,
)
