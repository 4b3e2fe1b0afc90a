/*
 * A result source of VideoItem lists that can also open a game by its id.
 */
package app.live.view

import app.chat.model.VideoItem
import app.data.base.ResultSource

interface ListNavigator : ResultSource<List<VideoItem>> {

    fun openGame(gameId: String)
}
