/*
 * Holds one capture record as a plain data class, and every property is nullable, so readers must
 * null-check each field before use.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

/**
 * Equality, hashing and copy come from the data class and cover all seventeen properties.
 */
data class CaptureResponse(
        val id: String?,
        val movie_start_point: String?,
        val capture_point: String?,
        val title: String?,
        val status: String?,
        val is_public: Boolean?,
        val published_at: String?,
        val created_at: String?,
        val is_ban: Boolean?,
        val start_time: Long?,
        val end_time: Long?,
        val total_views: Long?,
        val chat_from_at: String?,
        val url: String?,
        val thumbnail_url: String?,
        val thumbnail_urls: List<String>?,
        val playlist_use_target: String?
)
