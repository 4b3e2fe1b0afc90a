/*
 * Serves capture lists by turning each sort-type object's period, game, streamer and direction
 * into arguments for the fetchPopularCaptures or fetchCaptures helpers on the external API.
 * queryByKind is the exception: it calls getCaptures on the second client and pages by offset.
 * Every path ends by unwrapping the response body and converting each item to a Capture, dropping
 * any item that fails. Private extensions translate Period and SortOrder into the API's enums, and
 * no state is held beyond the two injected clients.
 */
package app.data.repository2

import app.base.fetchCaptures
import app.base.fetchPopularCaptures
import app.base.toCaptureModel
import app.base.toIsoString
import app.base.toMonthString
import app.base.unwrapBody
import app.capture.Capture
import app.capture.DaltaNorCaptureSortType
import app.capture.ChannelCaptureSortType
import app.capture.ChannelSyleVioSortType
import app.capture.GameCaptureSortType
import app.capture.GameSyleVioSortType
import app.capture.Period
import app.capture.SyleVioSortType
import app.capture.SortOrder
import app.data.api2.FenronorV5Api
import app.data.api2.UserApiService
import app.data.repository.FilteredQuery
import app.support.util.Logger2 as Logger
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.CaptureRelationResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.CaptureSortMethod
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.PeriodType
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.SortDirection
import retrofit2.Response

internal class CaptureListRepositoryImpl(
    private val external: FenronorV5Api,
    private val authorized: UserApiService,
): FilteredQuery {

    override suspend fun queryByTitle(
        channelId: String,
        sortType: ChannelSyleVioSortType,
        limit: Int,
    ): List<Capture> {
        // The period picks the popularity window; a date is sent only when monthlyDate() returns
        // one, otherwise null goes out.
        val periodType = sortType.period.toPeriodType()
        val date = sortType.period.monthlyDate()?.toMonthString()
        val gameId = sortType.game?.id

        // For a channel the channel-unique flag is always false, and the game filter is applied
        // only when the sort type carries a game.
        return fetchPopularCaptures(external, periodType, date, false, channelId, gameId, limit).toCaptureList()
    }

    override suspend fun queryByDate(
        gameId: String,
        sortType: GameSyleVioSortType,
        limit: Int,
    ): List<Capture> {
        val periodType = sortType.period.toPeriodType()
        val date = sortType.period.monthlyDate()?.toMonthString()

        // The channel slot is null here, so results span all channels of the game, optionally one
        // capture per channel.
        return fetchPopularCaptures(external, periodType, date, sortType.isChannelUnique, null, gameId, limit).toCaptureList()
    }

    override suspend fun queryByPlace(
        query: String,
        sortType: DaltaNorCaptureSortType,
        limit: Int,
    ): List<Capture> {
        // Only Unset is accepted; PublicOnly or PrivateOnly throws before any request is sent.
        return when (sortType.publicType) {
            DaltaNorCaptureSortType.PublicType.Unset,
            ->
                fetchCaptures(external, sortType.streamer?.id, sortType.game?.id, query, null, null, sortType.period.start?.toIsoString(), sortType.period.end?.toIsoString(), null, sortType.direction.toSortDirection(), limit)
            else -> throw IllegalArgumentException("Support only unset")
        }.toCaptureList()
    }

    override suspend fun queryByRange(
        sortType: SyleVioSortType,
        limit: Int?,
    ): List<Capture> {
        val periodType = sortType.period.toPeriodType()
        val date = sortType.period.monthlyDate()?.toMonthString()

        // Neither channel nor game is filtered, and a null limit is passed through unchanged.
        return fetchPopularCaptures(external, periodType, date, sortType.isChannelUnique, null, null, limit).toCaptureList()
    }

    override suspend fun queryByOwner(
        channelId: String,
        sortType: ChannelCaptureSortType,
        limit: Int,
    ): List<Capture> {
        // The channel id fills the streamer slot, with no text query and no explicit sort method,
        // so only the direction orders results.
        return fetchCaptures(
            external,
            channelId,
            sortType.game?.id,
            null,
            null,
            null,
            sortType.period.start?.toIsoString(),
            sortType.period.end?.toIsoString(),
            null,
            sortType.direction.toSortDirection(),
            limit)

            .toCaptureList()
    }

    override suspend fun queryByKind(
        sortType: DaltaNorCaptureSortType,
        page: Int,
    ): List<Capture> {
        // Unset sends no visibility filter, PublicOnly asks only for shown captures and PrivateOnly only
        // for hidden ones.
        val isShow = when (sortType.publicType) {
            DaltaNorCaptureSortType.PublicType.Unset -> null
            DaltaNorCaptureSortType.PublicType.PublicOnly -> true
            DaltaNorCaptureSortType.PublicType.PrivateOnly -> false
        }
        // With the fixed size of 40, page 3 requests offset (3 - 1) * 40 = 80 and page 1 requests
        // offset 0; items in nonNullItems that fail conversion are logged and dropped, as in
        // toCaptureList.
        val limit = 40
        // Page numbers start at 1; the offset is computed from the fixed page size.
        return authorized.getCaptures(sortType.streamer?.id, sortType.game?.id, sortType.period.start?.toIsoString(), sortType.period.end?.toIsoString(), null, sortType.direction.toSortDirection(), isShow, limit, (page.minus(1)) * limit)
            .unwrapBody().nonNullItems.mapNotNull { it.runCatching { toCaptureModel() }.onFailure { Logger.d(it.toString()) }.getOrNull() }
    }

    override suspend fun queryByTag(
        gameId: String,
        sortType: GameCaptureSortType,
        limit: Int,
    ): List<Capture> {
        // Only the game id and the period bounds filter results; a period missing start or end
        // leaves that bound unset.
        return fetchCaptures(
            external,
            null,
            gameId,
            null,
            null,
            null,
            sortType.period.start?.toIsoString(),
            sortType.period.end?.toIsoString(),
            null,
            sortType.direction.toSortDirection(),
            limit).toCaptureList()
    }

    override suspend fun queryAll(
        limit: Int,
    ): List<Capture> {
        // This query has no filters except the fixed true flag and always sorts newest first by
        // PUBLIC_AT.
        return fetchCaptures(
            external,
            null,
            null,
            null,
            null,
            true,
            null,
            null,
            CaptureSortMethod.PUBLIC_AT,
            SortDirection.DESC,
            limit
        ).toCaptureList()
    }

    // Items that fail to convert are logged and skipped.
    private fun Response<List<CaptureRelationResponse>>.toCaptureList(): List<Capture> {
        // runCatching catches any exception from toCaptureModel and getOrNull turns it into null,
        // which mapNotNull removes, so one malformed item never fails the whole list.
        return this.unwrapBody().mapNotNull { it.runCatching { toCaptureModel() }.onFailure { Logger.d(it.toString()) }.getOrNull() }
    }

    /**
     * This when has no else branch, so a new Period subtype will not compile until it is mapped
     * here.
     */
    private fun Period.toPeriodType() =
        when (this) {
            is Period.Daily -> PeriodType.DAILY
            is Period.Weekly -> PeriodType.WEEKLY
            is Period.Monthly -> PeriodType.MONTHLY
        }

    /**
     * The mapping is one-to-one by name, so direction from the caller reaches the API unchanged.
     */
    private fun SortOrder.toSortDirection() =
        when (this) {
            SortOrder.ASC -> SortDirection.ASC
            SortOrder.DESC -> SortDirection.DESC
        }
}
