/*
 * Koin definition that builds a GameMovieFeedBuilder from three scope lookups (game, movie-list
 * and hidden-channel repositories), each resolved by type; being internal, the object stays within
 * its module.
 */
package app.di.definitions5

import app.feed.builder2.GameMovieFeedBuilder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ValidatorFactory : Function2<Scope, DefinitionParameters, GameMovieFeedBuilder> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        GameMovieFeedBuilder(
            gameRepository = scope.get(),
            movieListRepository = scope.get(),
            hiddenChannelRepository = scope.get()
        )
}
