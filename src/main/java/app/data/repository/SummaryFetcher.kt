/*
 * Contract for fetching a League summary by movie id.
 */
package app.data.repository

import app.league.League

interface SummaryFetcher {
    suspend fun fetchSummary(movieId: String): League
}
