/*
 * Builds a PickupMovieFeedBuilder for Koin from a ContentRepository and a TagStore resolved from
 * the requesting scope.
 */
package app.di.definitions5

import app.data.repository.ContentRepository
import app.data.repository.TagStore
import app.feed.builder2.PickupMovieFeedBuilder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object PickupMovieFeedBuilderFactory : Function2<Scope, DefinitionParameters, PickupMovieFeedBuilder> {
    /**
     * Unlike ChannelMovieFeedBuilderFactory, no ItemLookup is resolved here; ContentRepository is
     * looked up before TagStore.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): PickupMovieFeedBuilder =
        PickupMovieFeedBuilder(
            p1.get<ContentRepository>(),
            p1.get<TagStore>(),
        )
}
