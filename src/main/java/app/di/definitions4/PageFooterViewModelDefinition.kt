/*
 * Koin definition that builds a PointRepositoryImpl from two dependencies, each resolved from the
 * calling scope by its parameter type.
 */
package app.di.definitions4

import app.data.repository2.PointRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PageFooterViewModelDefinition : (Scope, DefinitionParameters) -> PointRepositoryImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): PointRepositoryImpl {
        return PointRepositoryImpl(scope.get(), scope.get())
    }
}
