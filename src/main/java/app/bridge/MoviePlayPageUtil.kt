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
        // join runs once per view model, in its scope; later pages only replace the detail and next
        // movie.
        if (!viewModel.watchingFlag) {
            viewModel.watchUseCase.join(it.movie.id, viewModel.scope)
        }
        viewModel.watchingFlag = true
        viewModel.watchUseCase.add(it)
        // A missing nextMovie sets the state to null.
        viewModel.currentStateState.value = next
    }
}
