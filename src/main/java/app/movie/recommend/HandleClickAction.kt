/*
 * Sends the clicked movie, paired with its optional playlist summary, into the view model's type
 * channel.
 */
package app.movie.recommend

import app.chat.model.VideoItem
import app.playlist2.PlaylistSummary

class HandleClickAction(private val viewModel: FullScreenRecommendViewModel, private val movie: VideoItem, private val summary: PlaylistSummary?) {
    suspend operator fun invoke() {
        viewModel.typeChannel.send(movie to summary)
    }
}
