/*
 * Koin definition that builds a FolloweeListWatchUseCaseImpl from a repository resolved in the
 * scope by type; being internal, the object is visible only within its module.
 */
package app.di.definitions5

import app.follow.usecase.FolloweeListWatchUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object ResolverFactory2 : Function2<Scope, DefinitionParameters, FolloweeListWatchUseCaseImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        FolloweeListWatchUseCaseImpl(repository = scope.get())
}
