/*
 * Converts the page with MovieMapper and feeds the result to watchUseCase. watchingFlag makes sure
 * join runs only once for each view model.
 */
package app.bridge

import app.movie.mapper.MovieMapper
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage
import movie.watch.shared.viewmodel.SharedViewModel

/**
 * Hands a loaded play page to the movie's shared view model: the first page starts watching the
 * movie's detail in the view model's scope, and every page replaces the detail it holds.
 */
object SharedViewModelBinder {
    @JvmStatic
    fun bind(viewModel: SharedViewModel, page: MoviePlayPage) {
        // A page that cannot be mapped to a detail leaves the view model as it is.
        val detail = MovieMapper.toKotlinMovieDetail(page) ?: return
        // The flag is set before join, so a later page never joins a second time.
        if (!viewModel.watchingFlag) {
            viewModel.watchingFlag = true
            viewModel.watchUseCase.join(detail.movie.id, viewModel.scope)
        }
        // This runs for every mapped page, including the first one, right after join.
        viewModel.watchUseCase.add(detail)
    }
}
