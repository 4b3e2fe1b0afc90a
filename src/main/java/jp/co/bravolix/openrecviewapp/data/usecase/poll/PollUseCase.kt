/*
 * Declares poll operations for a live video: a flow of the current poll or null, starting poll
 * work, fetching, reading state, and voting by option index, with two nested exception types, one
 * carrying a SubsChannel.
 */
package jp.co.bravolix.openrecviewapp.data.usecase.poll

import app.channel.model.Followee
import app.chat.model.VideoItem
import app.domain.resource.Result2
import app.poll.LivePoll
import app.subscription.SubsChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

interface PollUseCase {
    class PollRequireFollowException : Exception()
    class PollRequireSubscriptionException(val subsChannel: SubsChannel) : Exception()

    fun observePolls(): Flow<LivePoll?>

    /**
     * Not suspending, this receives the caller's scope for any work it launches.
     */
    fun startPoll(
        videoItem: VideoItem,
        channel: Followee,
        isFollower: Boolean,
        isJoinedSubscription: Boolean,
        scope: CoroutineScope
    )

    suspend fun fetchPoll(): Result2<Unit>

    fun getPollState(): Result2<Unit>

    suspend fun votePoll(index: Int): Result2<Unit>
}
