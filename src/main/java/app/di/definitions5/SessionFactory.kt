/*
 * Creates a ProductFeedUseCaseImpl, taking its only constructor dependency from the Koin scope.
 */
package app.di.definitions5

import app.data.usecase.ProductFeedUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val sessionFactory: Scope.(DefinitionParameters) -> ProductFeedUseCaseImpl = {
    ProductFeedUseCaseImpl(get())
}
