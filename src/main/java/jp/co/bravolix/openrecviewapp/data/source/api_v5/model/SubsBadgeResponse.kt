/*
 * Holds a badge image with its month, and every field may be null.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class SubsBadgeResponse(
    val id: Long?,
    val image_url: String?,
    val month: Int?
)
