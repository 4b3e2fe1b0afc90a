/*
 * Names three orderings: follow time, movie count, or movie publish time.
 */
package app.channel.model

enum class FolloweeSort {
    FollowedAt,
    MovieCount,
    MoviePublishedAt
}
