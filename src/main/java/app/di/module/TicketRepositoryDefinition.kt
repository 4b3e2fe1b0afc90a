/*
 * Koin definition that builds a SharedViewModel, resolving its watch use case from the scope by
 * the ChannelSubscriber type with no qualifier or parameters; the definition parameters go unused.
 */
package app.di.module

import app.chat.session.ChannelSubscriber
import movie.watch.shared.viewmodel.SharedViewModel

object TicketRepositoryDefinition : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> SharedViewModel {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.DefinitionParameters): SharedViewModel {
        return SharedViewModel(
            watchUseCase = scope.get(ChannelSubscriber::class, null, null),
        )
    }
}
