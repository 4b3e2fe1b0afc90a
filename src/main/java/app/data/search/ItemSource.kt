/*
 * Item requests for a game and cache clearing return a ResultState, while submitting membership
 * params returns Result2.
 */
package app.data.search

import app.domain.resource.Result2
import app.subscription.CreateMembershipParams

interface ItemSource {
    suspend fun requestItem(gameId: Long, gameName: String): ResultState
    suspend fun clearCache(): ResultState
    suspend fun submitRequest(submission: CreateMembershipParams): Result2<Unit>

    /**
     * Outcomes are idle, loading, empty, or an error that carries the thrown exception.
     */
    sealed class ResultState {
        object Idle : ResultState()
        object Loading : ResultState()
        data class OtherError(val exception: Throwable) : ResultState()
        object Empty : ResultState()
    }
}
