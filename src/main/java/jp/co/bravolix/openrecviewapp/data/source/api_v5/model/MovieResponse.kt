/*
 * Describes one movie record in a single immutable data class, with nested response types for its
 * media, channel, game, casts, chapters, permissions and pay-per-view event. Every property is
 * nullable, so callers must handle null for each one.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

/**
 * Being a data class, equality, hashCode and copy are generated from all of the constructor
 * properties listed here.
 */
data class MovieResponse (
    val id: String?,
    val movie_id: Long?,
    val title: String?,
    val introduction: String?,
    val is_hidden: Boolean?,
    val is_live: Boolean?,
    val onair_status: Int?,
    val l_thumbnail_url: String?,
    val s_thumbnail_url: String?,
    val media: MovieMediaResponse?,
    val channel: ChannelResponse?,
    val game: GameResponse?,
    val continue_ticket_count: Long?,
    val tags: List<String>?,
    val is_mobile: Boolean?,
    val is_low_latency: Boolean?,
    val is_dvr: Boolean?,
    val live_views: Long?,
    val is_viewers_hidden: Boolean?,
    val total_views: Long?,
    val total_yells: Long?,
    val started_at: String?,
    val created_at: String?,
    val published_at: String?,
    val will_start_at: String?,
    val will_end_at: String?,
    val chat_setting: ChatSettingResponse?,
    val broadcast_type: String?,
    val start_time: Long?,
    val play_time: Long?,
    val casts: List<UserResponse>?,
    val popularity: Long?,
    val is_public: Boolean?,
    val public_type: String?,
    val chat_public_type: String?,
    val is_banned: Boolean?,
    val monetize_status: Int?,
    val enabled_yell: Boolean?,
    val enabled_ad: Boolean?,
    val upload_status: String?,
    val administrator_comment: String?,
    val view_history: ViewHistoryMovieResponse?,
    val subs_channel: SubsChannelResponse?,
    val playlist_use_target: String?,
    val permissions: List<PermissionResponse>?,
    val chapters: List<ChapterResponse>?,
    val device_type: Int?,
    val ppv_event: PpvEventResponse?,
    val archive_status: String?) {

    // Holds the string values that chat_public_type can be compared against. Nothing in this class
    // restricts chat_public_type to these values, so it may also hold null or another string.
    object ChatPublicType {
        const val ALL = "all"
        const val MEMBER = "member"
    }
}
