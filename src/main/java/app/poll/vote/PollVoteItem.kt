/*
 * Row models for one poll option in each phase: selectable while voting, marked after voting, and
 * scaled by result share once finished.
 */
package app.poll.vote

import app.poll.Vote

sealed class PollVoteItem {
    data class VotingItem(
        val vote: Vote,
        val isSelected: Boolean
    ) : PollVoteItem()

    data class VotedItem(
        val vote: Vote,
        val isSelected: Boolean
    ) : PollVoteItem()

    data class FinishedItem(
        val vote: Vote,
        val colorAlpha: Float
    ) : PollVoteItem()
}
