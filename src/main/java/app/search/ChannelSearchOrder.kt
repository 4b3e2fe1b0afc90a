/*
 * Ways to order a channel search: by recency, creator count or movie count.
 */
package app.search

enum class ChannelSearchOrder {
    Recently,
    CreatorCount,
    MovieCount;
}
