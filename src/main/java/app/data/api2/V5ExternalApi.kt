package app.data.api2

import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.ChannelRankResponse
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.PeriodType
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Retrofit service for the channel ranking of the public v5 API, on the external v5 base URL.
 */
interface V5ExternalApi {

    /**
     * A null tag ranks every channel; a null count lets the server pick the page size.
     */
    @GET("channel-ranks")
    suspend fun getChannelRanks(
        @Query("period") periodType: PeriodType,
        @Query("date") startDate: String?,
        @Query("tag") tag: String?,
        @Query("count") count: Int?,
    ): Response<List<ChannelRankResponse>>
}
