/*
 * Pairs nullable lists of capture source users and games.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class CaptureConditionsResponse(
        val capture_source_users: List<UserResponse>?,
        val games: List<GameResponse>?
)
