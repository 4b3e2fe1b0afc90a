/*
 * Turns a list of PollVoteItem into Epoxy models, one per item in list order, choosing the model
 * type by subclass. Voting items become clickable entries, while voted and finished items only
 * display their data. Every model uses the vote's index as its id, so two items with the same
 * index would clash.
 */
package jp.co.bravolix.openrecviewapp.feature.movie_watch.ui.poll.vote

import app.ui.epoxy.models.channelChangeAction
import app.ui.epoxy.models.pollFinishedModel
import app.ui.epoxy.models.pollVotedModel
import app.poll.vote.PollVoteItem
import com.airbnb.epoxy.TypedEpoxyController

data class VoteController(
    private val listener: VoteListener
) : TypedEpoxyController<List<PollVoteItem>>() {

    interface VoteListener {
        fun onVoteSelected(id: Int)
    }

    private fun pollVoteFinished(data: PollVoteItem.FinishedItem) {
        pollFinishedModel {
            id(data.vote.index)
            data(data)
        }
    }

    private fun pollVoteVoted(data: PollVoteItem.VotedItem) {
        pollVotedModel {
            id(data.vote.index)
            data(data)
        }
    }

    private fun pollVoteVoting(data: PollVoteItem.VotingItem) {
        channelChangeAction {
            id(data.vote.index)
            data(data)
            // The click reports the vote's own index, not the adapter position. For example,
            // tapping the entry for vote index 2 calls onVoteSelected(2).
            clickListener { _ ->
                listener.onVoteSelected(data.vote.index)
            }
        }
    }

    override fun buildModels(data: List<PollVoteItem>?) {
        // Null data builds no models.
        data?.forEach { voteItem ->
            when (voteItem) {
                is PollVoteItem.VotingItem -> {
                    pollVoteVoting(voteItem)
                }
                is PollVoteItem.VotedItem -> {
                    pollVoteVoted(voteItem)
                }
                is PollVoteItem.FinishedItem -> {
                    pollVoteFinished(voteItem)
                }
            }
        }
    }
}
