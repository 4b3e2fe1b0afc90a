/*
 * Builds a TagFeedBuilder for Koin around the ListingRepository resolved from the requesting
 * scope.
 */
package app.di.definitions5

import app.data.repository.ListingRepository
import app.feed.builder2.TagFeedBuilder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object TagFeedBuilderFactory :
    Function2<Scope, DefinitionParameters, TagFeedBuilder> {
    /**
     * The lookup throws if ListingRepository is not defined.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): TagFeedBuilder = TagFeedBuilder(p1.get<ListingRepository>())
}
