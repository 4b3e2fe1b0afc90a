/*
 * Names two sort keys, FavoritedAt and TotalViews, with no data.
 */
package app.game.model

enum class SortKey {
    FavoritedAt,
    TotalViews
}
