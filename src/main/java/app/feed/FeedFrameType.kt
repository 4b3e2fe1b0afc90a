/*
 * Lists the kinds a feed section can take, covering ranking, channel, movie, game, tag, toast and
 * information sections.
 */
package app.feed

enum class FeedFrameType {
    ON_AIR_RANKING,
    ARCHIVE_RANKING,
    CAPTURE_RANKING,
    SUPPORTER_MOVIE_RANKING,
    RISE_CHANNEL,
    DAILY_LIVE_CHANNEL,
    COMING_UP_RANKING,
    LATEST_UPLOADED,
    LATEST_ON_AIR,
    POPULAR_GAME,
    FEATURE_POPULAR_GAME,
    POPULAR_CHANNEL,
    GAME_MOVIE,
    CHANNEL_MOVIE,
    TAG_MOVIE,
    PICKUP_MOVIE,
    TAG,
    FEATURE_TAG,
    TOAST,
    INFORMATION,
}
