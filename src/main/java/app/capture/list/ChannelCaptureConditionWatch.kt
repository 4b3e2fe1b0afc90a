/*
 * Loads a channel's capture condition. fetchData reads the detail for the stored channelId,
 * removes hidden channels from its streamers using the tag store, and rebuilds the condition with
 * the original games. removeSearch must run first, since it sets channelId; it also sets isLoading
 * to whether that id equals the session token.
 */
package app.capture.list

import app.capture.ChannelCaptureCondition
import app.data.repository.DetailSearch
import app.data.repository.SessionRepository
import app.data.repository.TagStore
import app.data.watch.ResourceFlowWatch
import app.feed.search.SearchRepository
import app.usecase.filter.ChannelListUtil
import kotlinx.coroutines.flow.MutableStateFlow

class ChannelCaptureConditionWatch(
    private val conditionRepository: DetailSearch,
    private val meRepository: SessionRepository,
    private val hiddenChannelRepository: TagStore
) : ResourceFlowWatch<ChannelCaptureCondition>(), SearchRepository {

    /**
     * Read by fetchData without a check, so calling fetchData before removeSearch throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var channelId: String

    override val isLoading = MutableStateFlow<Boolean>(false)

    override suspend fun fetchData(): ChannelCaptureCondition {
        val condition = conditionRepository.getDetail(channelId)
        val streamers = ChannelListUtil.filterHiddenChannel(condition.streamers, hiddenChannelRepository)
        return ChannelCaptureCondition(condition.games, streamers)
    }

    override fun removeSearch(channelId: String) {
        this.channelId = channelId
        isLoading.value = meRepository.getToken() == channelId
    }
}
