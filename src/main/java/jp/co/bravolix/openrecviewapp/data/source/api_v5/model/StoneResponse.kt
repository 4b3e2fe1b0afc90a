/*
 * Wraps a single nullable stones count, so a missing value stays distinct from zero.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class StoneResponse(
    val stones: Long?
)
