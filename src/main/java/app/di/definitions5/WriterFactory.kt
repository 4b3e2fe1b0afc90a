/*
 * Koin definition that builds a PopularChannelFeedBuilder from two scope lookups, the channel and
 * hidden-channel repositories, each resolved by the type its named argument expects.
 */
package app.di.definitions5

import app.feed.builder2.PopularChannelFeedBuilder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object WriterFactory : Function2<Scope, DefinitionParameters, PopularChannelFeedBuilder> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        PopularChannelFeedBuilder(
            channelRepository = scope.get(),
            hiddenChannelRepository = scope.get()
        )
}
