/*
 * Creates a ProductUseCaseImpl, filling its one argument by type from the Koin scope.
 */
package app.di.definitions5

import app.data.usecase.ProductUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val cacheFactory: Scope.(DefinitionParameters) -> ProductUseCaseImpl = {
    ProductUseCaseImpl(get())
}
