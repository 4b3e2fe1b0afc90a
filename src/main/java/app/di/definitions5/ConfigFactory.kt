/*
 * Koin definition that builds a PurchaseUseCaseImpl, resolving its repository from the scope by
 * the constructor's expected type and ignoring the definition parameters.
 */
package app.di.definitions5

import app.data.usecase.PurchaseUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConfigFactory : Function2<Scope, DefinitionParameters, PurchaseUseCaseImpl> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters) =
        PurchaseUseCaseImpl(repository = scope.get())
}
