/*
 * Builds a ChannelMovieFeedBuilder for Koin from three repositories resolved from the requesting
 * scope.
 */
package app.di.definitions5

import app.data.repository.ContentRepository
import app.data.repository.ItemLookup
import app.data.repository.TagStore
import app.feed.builder2.ChannelMovieFeedBuilder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ChannelMovieFeedBuilderFactory :
    Function2<Scope, DefinitionParameters, ChannelMovieFeedBuilder> {
    /**
     * ItemLookup, ContentRepository and TagStore are resolved in that order, matching the
     * constructor's parameters; any missing definition aborts creation.
     */
    override fun invoke(
        p1: Scope,
        p2: DefinitionParameters,
    ): ChannelMovieFeedBuilder =
        ChannelMovieFeedBuilder(
            p1.get<ItemLookup>(),
            p1.get<ContentRepository>(),
            p1.get<TagStore>(),
        )
}
