/*
 * Builds the poll history screen state from poll details. The first started poll becomes the live
 * poll, and every other entry becomes a history item flagged by whether its id is listed for
 * showing results.
 */
package app.poll.history

import app.poll.PollDetail

data class PollHistoryViewData(
    val livePoll: PollDetail?,
    val historyPolls: List<PollHistoryPollViewData>,
    val isEnabledPlay: Boolean,
) {

    val hasNoContent = livePoll == null && historyPolls.isEmpty()

    companion object {

        fun fromSources(
            source: List<PollDetail>,
            showResultPollIds: List<String>,
            isEnabledPlay: Boolean,
        ): PollHistoryViewData {
            // Only the first started poll is taken out, so any later started polls stay in the
            // history list.
            val livePoll = source.firstOrNull { it.poll.isStarted }

            return PollHistoryViewData(
                livePoll = livePoll,
                historyPolls = source
                    .filter { it != livePoll }
                    .map {
                        PollHistoryPollViewData(
                            pollDetail = it,
                            isShowResult = showResultPollIds.contains(it.poll.id),
                        )
                    },
                isEnabledPlay = isEnabledPlay,
            )
        }
    }
}
