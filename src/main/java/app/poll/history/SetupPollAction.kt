/*
 * Finds the selected poll's position in display order, with the live poll first and then the
 * history, and sends it for scrolling. It returns quietly when there is no selection or no match.
 */
package app.poll.history

import app.nav.args.PollSelection
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

suspend fun PollHistoryViewModel.setupPollAction(pollSelection: PollSelection) {
    val poll = pollSelection.selectedPoll ?: return

    // Suspends until the first resource that carries view data, skipping resources with a null
    // value.
    val histories = resourceFlow
        .mapNotNull { it.value }
        .first()

    val polls = buildList {
        histories.livePoll?.let { add(it.poll) }
        addAll(histories.historyPolls.map { it.pollDetail.poll })
    }

    // With a live poll present, history item 0 maps to index 1.
    val index = polls.indexOfFirst { it.id == poll.id }.takeIf { it >= 0 } ?: return
    retry.send(index)
}
