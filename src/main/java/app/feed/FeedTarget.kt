/*
 * Pairs a key with the kind of entity a feed frame points to.
 */
package app.feed

data class FeedTarget(val key: String, val type: FeedTargetType) {
    enum class FeedTargetType {
        Game,
        Tag,
        Channel,
        Information,
    }
}
