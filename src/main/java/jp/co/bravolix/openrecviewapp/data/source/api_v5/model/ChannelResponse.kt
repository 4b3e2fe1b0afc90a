package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

/**
 * Only id, recxuser_id and fenronor_user_id are non-null, so every other field may be absent and
 * callers must handle null. Property names keep the API's snake_case keys, so renaming them
 * changes the mapped field names.
 */
data class ChannelResponse(
    val id: String,
    val recxuser_id: Long,
    val fenronor_user_id: Long,
    val nickname: String?,
    val introduction: String?,
    val icon_image_url: String?,
    val l_icon_image_url: String?,
    val cover_image_url: String?,
    val follows: Long?,
    val followers: Long?,
    val live_views: Long?,
    val is_premium: Boolean?,
    val is_official: Boolean?,
    val is_fresh: Boolean?,
    val is_live: Boolean?,
    val is_team: Boolean?,
    val movies: Long?,
    val last_updated_at: String?,
    val onair_broadcast_movies: List<MovieResponse>?,
    val views: Long?,
    val games: List<GameResponse>?,
    val tags: List<CategoryResponse>?
)
