/*
 * Shows a movie through the use case, rebuilds its recommendation type list, and then keeps the
 * current selection or picks the first type.
 */
package app.movie.recommend

import app.chat.model.VideoItem
import app.movie.recommend.RecommendItem.Channel
import app.movie.recommend.RecommendItem.ChannelGame
import app.movie.recommend.RecommendItem.EndMarker
import app.movie.recommend.RecommendItem.Game
import app.movie.recommend.RecommendItem.Playlist
import app.playlist2.PlaylistSummary

class SetupAction(
        private val viewModel: FullScreenRecommendViewModel,
        private val summary: PlaylistSummary?
) {
    operator fun invoke(movie: VideoItem) {
        viewModel.recommendWatchUseCase.showItem(movie)
        viewModel.run {
            // The order is an optional Playlist, then Channel, then ChannelGame and Game when the
            // movie has a game, then EndMarker. For example, no summary and no game gives
            // [Channel, EndMarker].
            mutableRecommendTypes.value = buildList {
                summary?.let { add(Playlist(it)) }

                add(Channel(movie.channel))

                movie.game?.let {
                    add(ChannelGame(movie.channel, it))
                    add(Game(it))
                }

                add(EndMarker)
            }
            // Keeps an existing selection, otherwise selects the first type
            mutableSelectedType.value = mutableSelectedType.value ?: mutableRecommendTypes.value!!.first()
        }
    }
}
