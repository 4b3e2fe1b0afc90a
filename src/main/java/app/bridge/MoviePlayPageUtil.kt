@file:JvmName("MoviePlayPageUtil")

package app.bridge

import app.movie.mapper.MovieMapper
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage
import movie.watch.shared.viewmodel.SharedViewModel

/**
 * 動画再生情報の反映
 *
 * @param viewModel 反映先の ViewModel
 * @param data 動画再生情報
 */
internal fun applyMoviePlayPage(viewModel: SharedViewModel, data: MoviePlayPage) {
    val current = MovieMapper.toKotlinMovieDetail(data)

    // When toMovieDetail returns null, the view model is left unchanged.
    current?.let {
        val next = data.nextMovie?.let { MovieMapper.toKotlinMovie(it) }
        // startWatching runs once per view model; later pages only replace the detail and next
        // movie.
        if (!viewModel.watchingFlag) {
            viewModel.useCase.startWatching(it.movie.id, viewModel.currentChapter)
        }
        viewModel.watchingFlag = true
        viewModel.useCase.setMovieDetail(it)
        // A missing nextMovie sets the state to null.
        viewModel.currentStateState.value = next
    }
}
