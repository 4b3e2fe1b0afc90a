/*
 * Contract for a sortable, paged capture list of a caster's channel: bind it once through invoke,
 * collect data and the two sort flows, and drive loading with refresh, forceRefresh, update and
 * loadMore.
 */
package app.domain.usecase

import app.capture.Capture
import app.capture.ChannelSyleVioSortType
import app.domain.resource.PagingResource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Watches the popular captures of a caster's channel in the selected sort.
 */
interface WatchChannelCasterPopularCapturesUseCase {
    /**
     * The loaded captures together with their paging state.
     */
    val data: Flow<PagingResource<List<Capture>>>

    /** Sort of the loaded captures. */
    val selected: Flow<ChannelSyleVioSortType>

    /** Sort chosen last, before its captures have loaded. */
    val selectedLive: Flow<ChannelSyleVioSortType>

    /**
     * Binds the use case to the channel; updates are applied to the loaded captures while scope
     * lives.
     */
    operator fun invoke(channelId: String, scope: CoroutineScope)

    suspend fun refresh()

    /**
     * Loads again from the first page, dropping what is loaded.
     */
    suspend fun forceRefresh()

    /**
     * Chooses another sort; selectedLive reflects it at once, selected only once its captures have
     * loaded.
     */
    suspend fun update(sortType: ChannelSyleVioSortType)

    /**
     * Requests the page after those already loaded.
     */
    suspend fun loadMore()
}
