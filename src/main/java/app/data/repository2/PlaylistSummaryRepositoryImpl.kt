/*
 * Loads pages of playlist summaries from two APIs and maps each raw item into domain models. The
 * authorized API returns offset-based pages of 40 for the current user, optionally narrowed to one
 * movie or capture. The external API is queried by creator id with a plain page number. Items are
 * converted one by one, and any item whose conversion throws is logged and skipped, so one
 * malformed entry never fails a whole page.
 */
package app.data.repository2

import app.base.*
import app.support.util.Logger2
import app.data.api2.FenronorV5Api
import app.data.api2.UserApiService
import app.data.repository.KeyedFetcher
import app.playlist2.ItemType
import app.playlist2.PlaylistSummary
import app.playlist2.PlaylistWithSpecified
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ApiV5Response
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.MyPlaylistResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.PlaylistResponse

class PlaylistSummaryRepositoryImpl(
    val authorizedApi: UserApiService,
    val externalApi: FenronorV5Api,
) : KeyedFetcher {

    /**
     * Returns each playlist together with its include_specified flag, which booleanOrFalse turns
     * into a plain Boolean.
     */
    override suspend fun fetchByKey(itemType: ItemType, itemId: String, page: Int): List<PlaylistWithSpecified> {
        // Only the id that matches itemType is sent: a Movie fills movieId, a Capture fills
        // captureId, and any other type sends both as null.
        val movieId = if (itemType == ItemType.Movie) itemId else null
        val captureId = if (itemType == ItemType.Capture) itemId else null
        val playlistType = itemType.toRequest()

        // Pages are 1-based: page 1 gives offset 0, and page 3 gives offset 80.
        return authorizedApi.getPlaylists(playlistType = playlistType, movieId = movieId, captureId = captureId, limit = 40, offset = 40.times(page - 1))
            .unwrapResponse().nonNullItems.mapNotNull {
                runCatching {
                    PlaylistWithSpecified(it.toSummaryModel(), it.include_specified.booleanOrFalse())
                }.onFailure {
                    Logger2.e(it.toString())
                }.getOrNull()
            }
    }

    override suspend fun fetchByName(id: String, itemType: ItemType, page: Int): List<PlaylistSummary> {
        val type = itemType.toRequest()
        // The external endpoint takes the page number directly and no limit, so that API decides
        // the page size.
        val response = externalApi.getPlaylists(createUserId = id, playlistType = type, page = page).unwrapResponse()

        return response.mapNotNull {
            runCatching {
                it.toSummaryModel()
            }.onFailure {
                Logger2.e(it.toString())
            }.getOrNull()
        }
    }

    /**
     * This is the same authorized listing as fetchByKey, but with no movie or capture filter and
     * no include flag read.
     */
    override suspend fun fetchKeyPage(itemType: ItemType, page: Int): List<PlaylistSummary> {
        val type = itemType.toRequest()
        val limit = 40
        val offset = limit * (page - 1)
        val response = authorizedApi.getPlaylists(playlistType = type, movieId = null, captureId = null, limit = limit, offset = offset).unwrapResponse().nonNullItems
        return response.mapNotNull {
            runCatching {
                it.toSummaryModel()
            }.onFailure {
                Logger2.e(it.toString())
            }.getOrNull()
        }
    }
}
