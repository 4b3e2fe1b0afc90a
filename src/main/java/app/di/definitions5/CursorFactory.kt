/*
 * Koin definition that builds a PopularGameFeedBuilder, resolving its gameRepository from the
 * scope by the expected type; the definition parameters go unused.
 */
package app.di.definitions5

import app.feed.builder2.PopularGameFeedBuilder
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object CursorFactory : Function2<Scope, DefinitionParameters, PopularGameFeedBuilder> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        PopularGameFeedBuilder(gameRepository = scope.get())
}
