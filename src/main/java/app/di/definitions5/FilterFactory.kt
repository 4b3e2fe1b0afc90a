/*
 * Koin definition that builds a FeaturePopularGameFeedBuilder, resolving its gameRepository from
 * the scope by the expected type; the definition parameters go unused.
 */
package app.di.definitions5

import app.feed.builder2.FeaturePopularGameFeedBuilder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object FilterFactory : Function2<Scope, DefinitionParameters, FeaturePopularGameFeedBuilder> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        FeaturePopularGameFeedBuilder(gameRepository = scope.get())
}
