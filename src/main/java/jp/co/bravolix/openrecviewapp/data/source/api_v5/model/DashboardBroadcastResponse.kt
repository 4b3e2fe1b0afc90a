/*
 * Holds one broadcast record for a dashboard and has no logic of its own. Its property names are
 * snake_case, unlike Kotlin style, and nest a GameResponse for the game.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

/**
 * Six properties, from id to monetize_status, are non-null and have no default, so a constructor
 * call must supply them all. live_views, total_views and administrator_comment may be null but
 * have no default, so a Kotlin call must still pass them. Every other property defaults to null.
 */
data class DashboardBroadcastResponse(
    val id: String,
    val movie_id: Long,
    val title: String,
    val onair_status: Int,
    val game: GameResponse,
    val monetize_status: Int,
    val introduction: String? = null,
    val tags: List<String>? = null,
    val is_enabled_ad: Boolean? = null,
    val is_enabled_yell: Boolean? = null,
    val thumbnail_url: String? = null,
    val total_yells: Long? = null,
    val is_special: Boolean? = null,
    val is_low_latency: Boolean? = null,
    val is_sp: Boolean? = null,
    val play_time: Long? = null,
    val live_views: Long?,
    val total_views: Long?,
    val administrator_comment: String?,
    val start_time: Long? = null,
    val created_at: String? = null,
    val started_at: String? = null,
    val ended_at: String? = null,
    val will_start_at: String? = null,
    val will_end_at: String? = null,
    val is_public: Boolean? = null,
    val is_public_archive: Boolean? = null,
    val is_banned: Boolean? = null,
    val is_dvr: Boolean? = null,
    val is_capture: Boolean? = null,
    val is_fixed_phrase: Boolean? = null,
    val broadcast_type: String? = null,
    val is_continue: Boolean? = null,
    val is_room_notification: Boolean? = null,
    val cover_image_url: String? = null,
    val cover_image_url_small: String? = null,
    val is_cover_image_icon: Boolean? = null
)
