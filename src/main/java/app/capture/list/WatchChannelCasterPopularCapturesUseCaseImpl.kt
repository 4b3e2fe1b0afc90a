/*
 * Implements the use case by delegating every member to a ChannelSyleVioListWatchUseCase. data,
 * selected and selectedLive are read live from the watcher on each access.
 */
package app.capture.list

import app.capture.ChannelSyleVioSortType
import app.domain.usecase.WatchChannelCasterPopularCapturesUseCase
import kotlinx.coroutines.CoroutineScope

/**
 * The channel capture tab's use case, paging through the channel's popular-capture list.
 */
class WatchChannelCasterPopularCapturesUseCaseImpl(
    private val watcher: ChannelSyleVioListWatchUseCase
) : WatchChannelCasterPopularCapturesUseCase {
    override val data get() = watcher.data

    override val selected get() = watcher.primary

    override val selectedLive get() = watcher.secondary

    /**
     * invoke gives the watcher its channel and coroutine scope through setup.
     */
    override fun invoke(channelId: String, scope: CoroutineScope) = watcher.setup(channelId, scope)

    override suspend fun refresh() = watcher.refresh()

    /**
     * Unlike refresh, this re-runs update with the sort the watcher currently holds.
     */
    override suspend fun forceRefresh() = watcher.update(watcher.selected)

    override suspend fun update(sortType: ChannelSyleVioSortType) = watcher.update(sortType)

    override suspend fun loadMore() = watcher.loadMore()
}
