/*
 * Carries one game's descriptive fields, store link and nested view statistics.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

/**
 * Only id and game_id are non-null; Kotlin callers may omit the defaulted fields.
 */
data class GameResponse (
    val id: String,
    val game_id: Long,
    val title: String?,
    val title_image_url: String? = null,
    val cover_image_url: String? = null,
    val introduction: String? = null,
    val license_status: Int? = null,
    val notice_message: String? = null,
    val monetize_status: Int? = null,
    val cero_rating: Int? = null,
    val isPortrait: Boolean? = null,
    val play_store_url: String?,
    val stats: Stats?
) {

    /**
     * Counts are nullable Longs; last_update_at stays an unparsed string.
     */
    data class Stats(
        val live_views: Long?,
        val movie_count: Long?,
        val total_views: Long?,
        val creator_count: Long?,
        val last_update_at: String?
    )
}
