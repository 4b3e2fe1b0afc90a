/*
 * Builds a TagMovieFeedBuilder for Koin from a ContentRepository and a TagStore resolved from the
 * requesting scope.
 */
package app.di.definitions5

import app.data.repository.ContentRepository
import app.data.repository.TagStore
import app.feed.builder2.TagMovieFeedBuilder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TagMovieFeedBuilderFactory : Function2<Scope, DefinitionParameters, TagMovieFeedBuilder> {
    /**
     * Uses the same dependency pair and order as PickupMovieFeedBuilderFactory, with
     * ContentRepository first and TagStore second.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): TagMovieFeedBuilder =
        TagMovieFeedBuilder(
            p1.get<ContentRepository>(),
            p1.get<TagStore>(),
        )
}
