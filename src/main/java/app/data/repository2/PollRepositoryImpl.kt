/*
 * Provides poll data for a video: live poll updates from the socket, poll lists and vote indexes
 * over two HTTP API services, and vote submission. Each method makes its own call and keeps no
 * state, so calls can happen in any order. Poll responses from the list endpoint go through the
 * private PollResponse.toModel mapper. That mapper fills defaults for missing fields so that
 * callers get non-null titles, statuses, targets and votes.
 */
package app.data.repository2

import app.base.getBody
import app.base.toDate
import app.base.toModel
import app.chat.model.VideoItem
import app.data.api2.FeedApiService
import app.data.api2.FenronorV5Api
import app.data.repository.BalanceSource
import app.data.socket.SocketClient
import app.time.EpochTime
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.PollResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.PollSortMethod
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.VoteRequest
import jp.co.bravolix.openrecviewapp.data.source.socket.model.Message
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

class PollRepositoryImpl(
    val apiV5Everyone: FeedApiService,
    val apiV5External: FenronorV5Api,
    val socket: SocketClient,
) : BalanceSource {
    /**
     * filterIsInstance drops every socket message that is not Message.Poll, so other message kinds
     * on this subscription never reach collectors.
     */
    override fun observeBalance(movie: VideoItem): Flow<app.poll.Poll> =
        socket.subscribePoll(movie)
            .filterIsInstance<Message.Poll>()
            .map { it.toModel() }

    override suspend fun countItems(movieId: String, pollId: String): Int? {
        // Returns null when the response carries no item. If an item is present but its vote_index
        // is null, the !! throws a NullPointerException.
        return apiV5Everyone.getPollVotes(movieId, pollId).getBody().nullableItem?.let { it.vote_index!! }
    }

    override suspend fun listEntries(movieId: String): List<app.poll.Poll> {
        // Asks the external API for the movie's polls with PollSortMethod.CREATED_AT_DES and keeps
        // the order the server returns.
        return apiV5External.getMoviePolls(movieId, PollSortMethod.CREATED_AT_DES).getBody()
            .map { it.toModel() }
    }

    /**
     * A null id throws. A missing start time becomes EpochTime.EPOCH, and a missing end time stays
     * null.
     */
    private fun PollResponse.toModel(): app.poll.Poll {
        return app.poll.Poll(
            id = id!!,
            title = title ?: "",
            status = when (status) {
                // A missing or unrecognised status is treated as START, the same as "start".
                null -> app.poll.PollStatus.START
                "start" -> app.poll.PollStatus.START
                "finish" -> app.poll.PollStatus.FINISH
                else -> app.poll.PollStatus.START
            },
            target = when (target) {
                // A missing or unrecognised target falls back to ALL.
                null -> app.poll.PollTarget.ALL
                "all" -> app.poll.PollTarget.ALL
                "login-users" -> app.poll.PollTarget.LOGIN_USERS
                "followers" -> app.poll.PollTarget.FOLLOWERS
                "subscribers" -> app.poll.PollTarget.SUBSCRIBERS
                else -> app.poll.PollTarget.ALL
            },
            startedAt = started_at?.toDate() ?: EpochTime.EPOCH,
            endedAt = ended_at?.toDate(),
            totalCount = total_count ?: 0,
            pollThumbnailUrl = poll_thumbnail_url,
            voteThumbnailUrl = vote_thumbnail_url,
            votes = votes?.map {
                // The server ratio is a percentage and is scaled to a fraction, so 37.5 becomes
                // 0.375; a missing ratio becomes 0.
                app.poll.Vote(
                    index = it.index ?: 0,
                    text = it.text ?: "",
                    count = it.count ?: 0,
                    ratio = (it.ratio ?: 0.0).toFloat() / 100f,
                    rank = it.rank ?: 0
                )
            } ?: emptyList(),
        )
    }

    override suspend fun countByRange(
        movieId: String,
        pollId: String,
        index: Int,
    ): Int {
        // Posts the chosen index and returns the vote_index from the response; the !! throws if
        // the response has no index.
        return apiV5Everyone.postPollVote(movieId, pollId, VoteRequest(index)).run { getBody().nonNullItem.vote_index!! }
    }
}
