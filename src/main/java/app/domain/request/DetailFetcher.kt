/*
 * Suspending detail fetch for a playlist summary whose Result2 carries Unit, not data.
 */
package app.domain.request

import app.domain.resource.Result2
import app.playlist2.PlaylistSummary

interface DetailFetcher {
    suspend fun fetchDetail(
        summary: PlaylistSummary,
    ): Result2<Unit>
}
