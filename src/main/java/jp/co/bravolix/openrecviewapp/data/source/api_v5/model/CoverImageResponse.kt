/*
 * Holds one cover image entry with full and small URLs; no field is nullable.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class CoverImageResponse(
    val id: Int,
    val name: String,
    val cover_image_url: String,
    val cover_image_url_small: String
)
