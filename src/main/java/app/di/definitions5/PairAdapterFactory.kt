/*
 * Constructs an ArchiveRankingFeedBuilder, resolving both positional constructor arguments by type
 * from the scope.
 */
package app.di.definitions5

import app.feed.builder2.ArchiveRankingFeedBuilder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val pairAdapterFactory: Scope.(DefinitionParameters) -> ArchiveRankingFeedBuilder = {
    ArchiveRankingFeedBuilder(get(), get())
}
