/*
 * Creates a CategoryUseCaseImpl, passing the scope-resolved instance as its named repository
 * argument.
 */
package app.di.definitions5

import app.data.usecase.CategoryUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val recordFactory: Scope.(DefinitionParameters) -> CategoryUseCaseImpl = {
    CategoryUseCaseImpl(repository = get())
}
