/*
 * Supplies FullScreenRecommendViewModel as a reusable Koin definition, resolving its one
 * dependency from the scope and ignoring parameters.
 */
package app.di.module

import app.movie.recommend.FullScreenRecommendViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PlaylistRepositoryFactory : Function2<Scope, DefinitionParameters, FullScreenRecommendViewModel> {

    override fun invoke(scope: Scope, params: DefinitionParameters): FullScreenRecommendViewModel =
        FullScreenRecommendViewModel(scope.get())
}
