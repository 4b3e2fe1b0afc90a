/*
 * Two keys for sorting channels: creation time or total views.
 */
package app.search

enum class ChannelSortOrder {
    CreateAt,
    TotalViews;
}
