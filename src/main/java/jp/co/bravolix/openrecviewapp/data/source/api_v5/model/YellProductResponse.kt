/*
 * Describes a yell product: its name, small and full images, animation, points, yell count and
 * ticker duration in seconds, all nullable.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class YellProductResponse(
        val id: Long?,
        val name: String?,
        val image_url: String?,
        val image_url_small: String?,
        val animation_url: String?,
        val points: Int?,
        val yells: Int?,
        val ticker_seconds: Int?
)
