/*
 * Koin definition that builds a CategoryRepositoryImpl from one dependency that the calling scope
 * resolves by its parameter type.
 */
package app.di.definitions4

import app.data.repository2.CategoryRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ShareHandlerDefinition : (Scope, DefinitionParameters) -> CategoryRepositoryImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): CategoryRepositoryImpl {
        return CategoryRepositoryImpl(scope.get())
    }
}
