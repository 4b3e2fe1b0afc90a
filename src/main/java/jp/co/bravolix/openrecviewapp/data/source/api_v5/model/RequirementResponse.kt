/*
 * Wraps one nullable force_update flag; null differs from false, so callers must pick a default.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class RequirementResponse(
    val force_update: Boolean?
)
