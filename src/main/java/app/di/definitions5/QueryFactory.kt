/*
 * Koin definition that builds a LatestOnAirFeedBuilder from two scope lookups, the movie-list and
 * hidden-channel repositories, each resolved by its argument's type.
 */
package app.di.definitions5

import app.feed.builder2.LatestOnAirFeedBuilder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object QueryFactory : Function2<Scope, DefinitionParameters, LatestOnAirFeedBuilder> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        LatestOnAirFeedBuilder(movieListRepository = scope.get(), hiddenChannelRepository = scope.get())
}
