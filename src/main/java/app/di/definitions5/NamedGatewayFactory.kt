/*
 * Koin definition that builds a GameArchiveMovieListWatchUseCaseImpl, taking gameId from the
 * caller's parameters and the movie, movie-list and hidden-channel repositories from the scope.
 */
package app.di.definitions5

import app.usecase.movielist.GameArchiveMovieListWatchUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NamedGatewayFactory :
    Function2<Scope, DefinitionParameters, GameArchiveMovieListWatchUseCaseImpl> {
    /**
     * component1 reads the first supplied parameter as gameId's type, so resolving this definition
     * without passing a game id through the parameters fails.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GameArchiveMovieListWatchUseCaseImpl(
            gameId = parameters.component1(),
            movieRepository = scope.get(),
            movieListRepository = scope.get(),
            hiddenChannelRepository = scope.get(),
        )
}
