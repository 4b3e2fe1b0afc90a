package app.capture

import app.channel.model.Channel
import app.game.model.Game2

/**
 * What a channel's captures can be narrowed down by: the games they were taken from and the
 * channels (streamers) whose broadcasts they come from.
 */
data class ChannelCaptureCondition(
    val games: List<Game2>,
    val channels: List<Channel>
) {
    /**
     * The channels under the name the sort dialogs use.
     */
    val streamers: List<Channel>
        get() = channels
}
