/*
 * The two scopes a feed can cover: top level or category.
 */
package app.feed

enum class FeedScope {
    TOP,
    CATEGORY,
}
