/*
 * Builds a LatestUploadedFeedBuilder from two dependencies, each resolved from the Koin scope by
 * its constructor parameter's type, in order.
 */
package app.di.definitions5

import app.feed.builder2.LatestUploadedFeedBuilder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ListenerDefinition : (Scope, DefinitionParameters) -> LatestUploadedFeedBuilder {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): LatestUploadedFeedBuilder =
        LatestUploadedFeedBuilder(scope.get(), scope.get())
}
