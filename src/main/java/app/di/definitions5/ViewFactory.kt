/*
 * Creates a ProductUseCaseImpl2 with its one dependency resolved from the Koin scope.
 */
package app.di.definitions5

import app.data.usecase.ProductUseCaseImpl2
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val viewFactory: Scope.(DefinitionParameters) -> ProductUseCaseImpl2 = {
    ProductUseCaseImpl2(get())
}
