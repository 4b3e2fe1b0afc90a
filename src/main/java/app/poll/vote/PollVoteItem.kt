package app.poll.vote

import app.poll.Vote

/**
 * Each subclass matches one PollState. Only Finished carries a share, as an alpha in place of a
 * selection flag.
 */
sealed class PollVoteItem {
    data class Voting(
        val vote: Vote,
        val isSelected: Boolean
    ) : PollVoteItem()

    data class Voted(
        val vote: Vote,
        val isSelected: Boolean
    ) : PollVoteItem()

    data class Finished(
        val vote: Vote,
        val colorAlpha: Float
    ) : PollVoteItem()
}
