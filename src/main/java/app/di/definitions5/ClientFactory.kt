/*
 * Koin definition that builds a ChatStatusUseCaseImpl, resolving its repository from the scope by
 * the constructor's expected type and ignoring the definition parameters.
 */
package app.di.definitions5

import app.data.usecase.ChatStatusUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ClientFactory : Function2<Scope, DefinitionParameters, ChatStatusUseCaseImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        ChatStatusUseCaseImpl(repository = scope.get())
}
