/*
 * Describes one feed entry; feed_key and the nested target's key are its only non-null fields.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class ContentFeedResponse(
        val feed_key: String,
        val feed_type: String?,
        val label: Label?,
        val target: Target?
) {
    data class Target(
            val key: String,
            val type: String?
    )
}
