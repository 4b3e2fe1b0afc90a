/*
 * Koin definition creating a ForceUpdateRepositoryImpl; its three constructor arguments come from
 * the calling scope, each matched by its parameter's type.
 */
package app.di.definitions4

import app.data.repository2.ForceUpdateRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PageHeaderViewModelDefinition : (Scope, DefinitionParameters) -> ForceUpdateRepositoryImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): ForceUpdateRepositoryImpl {
        return ForceUpdateRepositoryImpl(scope.get(), scope.get(), scope.get())
    }
}
