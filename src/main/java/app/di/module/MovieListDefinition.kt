/*
 * Koin definition that builds a MovieRecommendViewModel, resolving its recommend use case from the
 * scope by the GameListPresenter type with no qualifier or parameters; the definition parameters
 * go unused.
 */
package app.di.module

import app.live.view.GameListPresenter
import app.movie.recommend.MovieRecommendViewModel

internal object MovieListDefinition : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> MovieRecommendViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.DefinitionParameters): MovieRecommendViewModel {
        return MovieRecommendViewModel(
            recommendWatchUseCase = scope.get(GameListPresenter::class, null, null),
        )
    }
}
