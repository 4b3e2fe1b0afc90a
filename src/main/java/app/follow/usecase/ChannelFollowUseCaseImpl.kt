/*
 * Implements FavoriteStore on top of ItemRepository and wraps every outcome in Result2, so
 * exceptions come back as Failure instead of propagating. addAll and update first ask the
 * PlaybackController's isRunning and fail with RequireLoginException when it returns false.
 */
package app.follow.usecase

import app.channel.model.Channel
import app.channel.model.Followee
import app.data.favorite.FavoriteStore
import app.data.repository.ItemRepository
import app.data.repository.PlaybackController
import app.domain.resource.Result2
import jp.co.bravolix.openrecviewapp.model.exception.RequireLoginException

class ChannelFollowUseCaseImpl(
    private val repository: ItemRepository,
    private val authRepository: PlaybackController
) : FavoriteStore {
    /**
     * Removes the channel through repository.delete; any thrown error becomes Failure.
     */
    override suspend fun add(channel: Channel): Result2<Unit> = try {
        repository.delete(channel)
        Result2.Success(Unit)
    } catch (e: Throwable) {
        Result2.Failure(e)
    }

    /**
     * Inserts run one at a time, so if one throws, the earlier inserts stay and Failure is
     * returned.
     */
    override suspend fun addAll(followees: List<Followee>): Result2<List<Followee>> = try {
        if (!authRepository.isRunning()) throw RequireLoginException()

        Result2.Success(
            followees.filter { !it.isFollow }
                .map { followee ->
                    val result = repository.insert(followee.channel)
                    // Already-followed entries were filtered out, so three followees with one
                    // followed give two results, each built from the inserted channel and marked
                    // followed.
                    Followee(result, true)
                }
        )
    } catch (e: Throwable) {
        Result2.Failure(e)
    }

    override suspend fun update(channel: Channel): Result2<Channel> = try {
        if (!authRepository.isRunning()) throw RequireLoginException()

        Result2.Success(repository.insert(channel))
    } catch (e: Throwable) {
        Result2.Failure(e)
    }
}
