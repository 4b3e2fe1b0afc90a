/*
 * Pairs a numeric rank with a channel and its optional on-air video.
 */
package app.channel.model

data class ChannelRank(
    val rank: Long,
    val channel: ChannelWithOnAirMovie
)
