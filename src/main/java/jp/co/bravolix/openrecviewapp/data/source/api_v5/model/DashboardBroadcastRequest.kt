/*
 * Carries the settings of a dashboard broadcast request, with every field nullable and defaulting
 * to null so a caller sets only the values it means to send.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

/**
 * As a data class, copy() can change single fields, and equality compares all nineteen fields.
 */
data class DashboardBroadcastRequest(
    val title: String? = null,
    val introduction: String? = null,
    val thumbnail: String? = null,
    val tags: List<String>? = null,
    val is_public: Boolean? = null,
    val is_public_archive: Boolean? = null,
    val start_time: Long? = null,
    val game_id: Long? = null,
    val monetize_status: Int? = null,
    val is_enabled_ad: Boolean? = null,
    val is_enabled_yell: Boolean? = null,
    val is_dvr: Boolean? = null,
    val is_capture: Boolean? = null,
    val is_fixed_phrase: Boolean? = null,
    val broadcast_type: String? = null,
    val is_continue: Boolean? = null,
    val is_room_notification: Boolean? = null,
    val cover_image_id: Int? = null,
    val is_cover_image_icon: Boolean? = null
)
