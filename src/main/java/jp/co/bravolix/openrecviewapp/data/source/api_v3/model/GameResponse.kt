/*
 * Describes one game as the API returns it: identifiers, text, view and count figures, store and
 * schema links, image files and an update time string.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v3.model

/**
 * Every field is nullable, so callers must handle any of them being missing.
 */
data class GameResponse(
    val game_id: Long?,
    val identify_id: String?,
    val title: String?,
    val introduce: String?,
    val total_live_views: Long?,
    val movies: Long?,
    val creaters: Long?,
    val package_name: String?,
    val schema_url: String?,
    val platform_type: Int?,
    val app_store_url: String?,
    val play_store_url: String?,
    val title_file: String?,
    val background_file: String?,
    val last_update_at: String?
)
