/*
 * Fetches a league by cloud ID from the v5 API and converts the response body into a League model.
 */
package app.data.repository2

import app.base.bodyOrThrow
import app.data.api2.FenronorV5Api
import app.data.repository.SummaryFetcher
import app.league.League
import app.time.toChannel
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.LeagueResponse

class LeagueRepositoryImpl(private val external: FenronorV5Api) : SummaryFetcher {
    override suspend fun fetchSummary(cloudId: String) = bodyOrThrow(external.getLeague(cloudId)).toModel()
}

/**
 * Each member response becomes a channel, in the order the response lists them.
 */
private fun LeagueResponse.toModel() =
    League(id, league_id, title, introduction, members.map { it.toChannel() })
