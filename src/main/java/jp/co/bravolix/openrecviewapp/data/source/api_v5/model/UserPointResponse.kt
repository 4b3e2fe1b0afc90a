/*
 * Holds charge_points and free_points as separate Long values, either of which may be null.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class UserPointResponse(
        val charge_points: Long?,
        val free_points: Long?
)
