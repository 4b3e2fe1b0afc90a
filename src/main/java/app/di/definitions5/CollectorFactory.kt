/*
 * Constructs a RiseChannelFeedBuilder from two dependencies, each looked up by type in the scope.
 */
package app.di.definitions5

import app.feed.builder2.RiseChannelFeedBuilder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val collectorFactory: Scope.(DefinitionParameters) -> RiseChannelFeedBuilder = {
    RiseChannelFeedBuilder(get(), get())
}
