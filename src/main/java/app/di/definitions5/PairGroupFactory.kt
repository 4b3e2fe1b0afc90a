/*
 * Creates a CaptureRankingFeedBuilder, binding captureListRepository and hiddenChannelRepository
 * by name, so reordering its constructor parameters cannot swap them.
 */
package app.di.definitions5

import app.feed.builder2.CaptureRankingFeedBuilder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val pairGroupFactory: Scope.(DefinitionParameters) -> CaptureRankingFeedBuilder = {
    CaptureRankingFeedBuilder(captureListRepository = get(), hiddenChannelRepository = get())
}
