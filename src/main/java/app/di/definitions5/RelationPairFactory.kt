/*
 * Constructs an OnAirRankingFeedBuilder from two dependencies, each resolved by its parameter
 * type.
 */
package app.di.definitions5

import app.feed.builder2.OnAirRankingFeedBuilder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val relationPairFactory: Scope.(DefinitionParameters) -> OnAirRankingFeedBuilder = {
    OnAirRankingFeedBuilder(get(), get())
}
