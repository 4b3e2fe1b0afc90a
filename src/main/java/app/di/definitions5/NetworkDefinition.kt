/*
 * Builds a ChannelWatchUseCaseImpl from one dependency, which the given Koin scope resolves by the
 * constructor parameter's type when invoked.
 */
package app.di.definitions5

import app.follow.usecase.ChannelWatchUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object NetworkDefinition : (Scope, DefinitionParameters) -> ChannelWatchUseCaseImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ChannelWatchUseCaseImpl =
        ChannelWatchUseCaseImpl(scope.get())
}
