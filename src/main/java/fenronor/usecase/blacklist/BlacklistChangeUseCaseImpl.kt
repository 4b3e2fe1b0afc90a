/*
 * Four overrides run repository calls for a channel inside try/catch, turning any Throwable into
 * Result2.Failure and success into Result2.Success(Unit). The two-argument overloads delegate to a
 * single-argument one when the session token equals channelId, and otherwise pass both ids to a
 * two-id repository call. Tag changes in hiddenChannelRepository happen only while
 * premiumRepository reports running.
 */
package fenronor.usecase.blacklist

import app.channel.model.Channel
import app.data.repository.FileOperations
import app.data.repository.ItemRepository
import app.data.repository.RunController
import app.data.repository.SessionRepository
import app.data.repository.TagStore
import app.domain.resource.Result2
import app.feed.requests.RequestApi

class BlacklistChangeUseCaseImpl(
    private val blacklistRepository: FileOperations,
    private val hiddenChannelRepository: TagStore,
    private val followRepository: ItemRepository,
    private val meRepository: SessionRepository,
    private val premiumRepository: RunController,
) : RequestApi {
    override suspend fun fetchGame(channel: Channel): Result2<Unit> = try {
        // If delete throws, followChannel is skipped and the failure is returned, so no tag is
        // added and no follow update runs.
        blacklistRepository.delete(channel.id)
        followChannel(channel)
        Result2.Success(Unit)
    } catch (e: Throwable) {
        Result2.Failure(e)
    }

    override suspend fun updateGame(channel: Channel): Result2<Unit> = try {
        blacklistRepository.download(channel.id)
        // Removal runs only after download returns; when not running, only the download happens.
        if (premiumRepository.isRunning()) hiddenChannelRepository.removeTag(channel.id)
        Result2.Success(Unit)
    } catch (e: Throwable) {
        Result2.Failure(e)
    }

    override suspend fun saveGame(channelId: String, channel: Channel): Result2<Unit> {
        // The signed-in user's own channel goes through the single-argument overload
        if (meRepository.getToken() == channelId) return updateGame(channel)

        return try {
            blacklistRepository.copy(channelId, channel.id)
            if (premiumRepository.isRunning()) hiddenChannelRepository.removeTag(channel.id)
            Result2.Success(Unit)
        } catch (e: Throwable) {
            Result2.Failure(e)
        }
    }

    override suspend fun deleteGame(channelId: String, channel: Channel): Result2<Unit> {
        // The signed-in user's own channel goes through the single-argument overload
        if (meRepository.getToken() == channelId) return fetchGame(channel)

        return try {
            blacklistRepository.rename(channelId, channel.id)
            followChannel(channel)
            Result2.Success(Unit)
        } catch (e: Throwable) {
            Result2.Failure(e)
        }
    }


    /**
     * Not wrapped in try/catch, so a direct caller gets exceptions as thrown; a failing add
     * prevents the follow update.
     */
    suspend fun followChannel(channel: Channel) {
        if (premiumRepository.isRunning()) hiddenChannelRepository.add(channel.id)
        followRepository.update(channel)
    }
}
