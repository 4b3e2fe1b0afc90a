/*
 * Pairs a list of games with a list of channels as a capture condition.
 */
package app.capture

import app.channel.model.Channel
import app.game.model.Game2

data class DaltaNorCaptureCondition(

    val games: List<Game2>,
    val streamers: List<Channel>

)
