/*
 * Hands the movie to the view model; only the first one triggers the initial refresh.
 */
package app.movie.recommend

import app.chat.model.VideoItem

internal class SetupTask(
  private val viewModel: MovieRecommendViewModel,
  private val item: VideoItem,
) {
  suspend operator fun invoke() {
    viewModel.mutableMovie.value = item
  }
}
