/*
 * Joins a channel with an on-air video item, which may be null.
 */
package app.channel.model

import app.chat.model.VideoItem

data class ChannelWithOnAirMovie(
    val channel: Channel,
    val onAirMovie: VideoItem.OnAir?
)
