/*
 * Koin definition that builds a MovieRecommendWatchUseCaseImpl from two scope lookups, the
 * movie-list and hidden-channel repositories, each resolved by the type its named argument
 * expects.
 */
package app.di.definitions5

import app.usecase.movielist.MovieRecommendWatchUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object StoreFactory2 : Function2<Scope, DefinitionParameters, MovieRecommendWatchUseCaseImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        MovieRecommendWatchUseCaseImpl(
            movieListRepository = scope.get(),
            hiddenChannelRepository = scope.get()
        )
}
