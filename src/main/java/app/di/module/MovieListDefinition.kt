package app.di.module

import app.live.view.GameListPresenter
import app.movie.recommend.MovieRecommendViewModel

/**
 * Builds the recommendation view model; the parameter holder is ignored.
 */
object MovieListDefinition : (e1.a.c.m.a, e1.a.c.j.a) -> MovieRecommendViewModel {
    override fun invoke(scope: e1.a.c.m.a, param: e1.a.c.j.a): MovieRecommendViewModel {
        // The presenter is resolved from the scope with no qualifier or parameters.
        return MovieRecommendViewModel(
            presenter = scope.c(GameListPresenter::class, null, null),
        )
    }
}
