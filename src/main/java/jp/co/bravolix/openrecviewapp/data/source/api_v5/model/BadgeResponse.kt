/*
 * Holds a badge from an API reply, with every field nullable; subscription badges also carry
 * months and tier.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class BadgeResponse(
        val id: Long?,
        val image_url: String?,
        val label: String?,
        val type: String?,
        val subscription: Subscription?
) {
    data class Subscription(
            val months: Int?,
            val tier: Int?
    )

    object Type {
        const val SUBSCRIPTION = "subscription"
    }
}
