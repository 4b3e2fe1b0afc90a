/*
 * Reads the user's view history in cursor-based pages, with the returned view_history_key serving
 * as the next cursor. It also deletes single entries and announces each deleted id on a channel.
 * saveItem sends the id only after the delete call returns, so observers hear about an entry only
 * once that call has completed.
 */
package app.data.repository2

import app.base.*
import app.support.util.Logger2
import app.data.api2.UserApiService
import app.data.repository.NameSource
import app.domain.sync.PagingCursor
import app.time.toMovie
import app.time.EpochTime
import app.chat.model.VideoItem
import app.chat.model.ViewHistoryMovie
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ViewHistoryMoviesResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ViewHistorySortType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class ViewHistoryRepositoryImpl(val apiV5: UserApiService) : NameSource {
    /**
     * BUFFERED capacity lets saveItem send with no collector until the buffer fills; after that,
     * send suspends.
     */
    val deletedIds = Channel<String>(Channel.BUFFERED)

    /**
     * receiveAsFlow shares the one channel, so when there are several collectors, each id reaches
     * only one of them.
     */
    override fun observeName(): Flow<String> = deletedIds.receiveAsFlow()
    override suspend fun saveItem(item: VideoItem) {
        apiV5.deleteViewHistory(listOf(item.id)).unwrapResponse()
        deletedIds.send(item.id)
    }

    override suspend fun searchNames(cursor: String?): PagingCursor<List<ViewHistoryMovie>> {
        val response = apiV5.getViewHistory(limit = null, viewHistoryKey = cursor, sort = ViewHistorySortType.DESC).unwrapResponse().nonNullItem
        val movies = response.movies.orEmpty()

        val viewHistoryItems = movies.mapNotNull {
            runCatching {
                // A missing timestamp falls back to EpochTime.EPOCH and a missing position to 0,
                // so partial records are still listed.
                val viewHistoryTime = it.view_history?.views_at?.toDate() ?: EpochTime.EPOCH

                val playPosition = it.view_history?.play_position ?: 0L

                ViewHistoryMovie(viewHistoryTime, playPosition, it.toMovie())
            }.onFailure {
                Logger2.e(it.toString())
            }.getOrNull()
        }

        return PagingCursor(viewHistoryItems, nextKey = response.view_history_key)
    }
}
