/*
 * A selectable source of VideoItem lists keyed by Mode, adding scope binding and the display of a
 * single item.
 */
package app.live.view

import app.chat.model.VideoItem
import app.data.base.SelectableSource
import kotlinx.coroutines.CoroutineScope

interface GameListPresenter : SelectableSource<List<VideoItem>, GameListPresenter.Mode> {

    enum class Mode {

        Empty,

        Channel,
        ChannelGame,
        Game,

        Popular;

        /**
         * True only for ChannelGame and Game; Empty, Channel and Popular all return false.
         */
        val hasGame: Boolean
            get() = this == ChannelGame || this == Game
    }

    fun bindScope(scope: CoroutineScope)

    fun showItem(item: VideoItem)
}
