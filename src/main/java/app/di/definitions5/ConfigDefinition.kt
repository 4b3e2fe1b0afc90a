/*
 * Builds a ProductListUseCaseImpl from one dependency, which the given Koin scope resolves by the
 * constructor parameter's type when invoked.
 */
package app.di.definitions5

import app.data.usecase.ProductListUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ConfigDefinition : (Scope, DefinitionParameters) -> ProductListUseCaseImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ProductListUseCaseImpl =
        ProductListUseCaseImpl(scope.get())
}
