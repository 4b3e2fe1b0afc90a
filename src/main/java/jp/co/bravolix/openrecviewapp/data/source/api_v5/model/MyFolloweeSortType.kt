/*
 * Lists sort keys for the followee list, each holding its own snake_case string.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

enum class MyFolloweeSortType(private val value: String) {
    FollowedAt("followed_at"),
    MovieCount("movie_count"),
    MoviePublishedAt("movie_published_at");

    /**
     * Returns the stored string, so MovieCount prints as "movie_count".
     */
    override fun toString(): String {
        return value
    }
}
