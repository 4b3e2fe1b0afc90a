/*
 * Holds the values for creating an uploaded movie, where title, game_id, thumbnail and is_public
 * are required and every other field may be null.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class V5CreateUploadMovieRequest(
    val title: String,
    val game_id: String,
    val monetize_status: Int?,
    val is_enabled_yell: Boolean?,
    val is_enabled_ad: Boolean?,
    val introduction: String?,
    val thumbnail: String,
    val tags: List<String>?,
    val is_public: Boolean,
    val published_at: String?,
    val public_type: String?,
)
