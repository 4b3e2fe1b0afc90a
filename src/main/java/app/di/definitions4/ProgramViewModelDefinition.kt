/*
 * Koin definition producing a SubsProductRepositoryImpl, with its only constructor argument
 * resolved from the calling scope by type.
 */
package app.di.definitions4

import app.data.repository2.SubsProductRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object ProgramViewModelDefinition : (Scope, DefinitionParameters) -> SubsProductRepositoryImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SubsProductRepositoryImpl {
        return SubsProductRepositoryImpl(scope.get())
    }
}
