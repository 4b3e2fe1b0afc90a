/*
 * Constructs a SupporterMovieRankingFeedBuilder, resolving its two constructor arguments by type
 * from the scope.
 */
package app.di.definitions5

import app.feed.builder2.SupporterMovieRankingFeedBuilder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val tupleFactory: Scope.(DefinitionParameters) -> SupporterMovieRankingFeedBuilder = {
    SupporterMovieRankingFeedBuilder(get(), get())
}
