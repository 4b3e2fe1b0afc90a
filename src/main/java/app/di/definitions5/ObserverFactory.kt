/*
 * Koin definition that builds a ChannelFollowUseCaseImpl, resolving both its repository and its
 * authRepository from the scope by the types those named arguments expect.
 */
package app.di.definitions5

import app.follow.usecase.ChannelFollowUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ObserverFactory : Function2<Scope, DefinitionParameters, ChannelFollowUseCaseImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        ChannelFollowUseCaseImpl(
            repository = scope.get(),
            authRepository = scope.get()
        )
}
