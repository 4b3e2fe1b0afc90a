/*
 * Models the viewer's state for one poll as three closed subtypes that all carry the poll. Voted
 * and Finished derive their extra fields from the poll's votes when they are built.
 */
package app.poll.vote

import app.poll.Poll
import app.poll.Vote

/**
 * Where the viewer stands with the current poll. The vote binding reads the fields directly.
 */
sealed class PollState(@JvmField val poll: Poll) {

    /**
     * Open for voting; voteIndex is the option being sent, or null while nothing is chosen.
     */
    class Voting(poll: Poll, @JvmField val voteIndex: Int?) : PollState(poll)

    /**
     * Voted for the option at voteIndex; isExpanded shows the full list instead of the choice only.
     */
    class Voted(poll: Poll, @JvmField val voteIndex: Int, @JvmField val isExpanded: Boolean) : PollState(poll) {
        /**
         * A copy of voteIndex under a second name, fixed at construction.
         */
        @JvmField
        val selectedOptionId: Int = voteIndex

        /**
         * Null when no vote has that index; if two votes share it, the first one wins.
         */
        @JvmField
        val selectedOption: Vote? = poll.votes.firstOrNull { it.index == voteIndex }
    }

    /**
     * Closed; maxRate is the highest ratio, so the leading option is drawn at full strength.
     */
    class Finished(poll: Poll) : PollState(poll) {
        /**
         * Computed once at construction. With no votes it is 0f; for example, ratios 0.2 and 0.7
         * give 0.7.
         */
        val maxRate: Float = poll.votes.maxOfOrNull { it.ratio } ?: 0f
    }
}
