/*
 * Koin definition that constructs a SubsChannelRepositoryImpl, resolving its three constructor
 * arguments from the calling scope in declaration order, each by type.
 */
package app.di.definitions4

import app.data.repository2.SubsChannelRepositoryImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object SettingsViewModelDefinition : (Scope, DefinitionParameters) -> SubsChannelRepositoryImpl {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SubsChannelRepositoryImpl {
        return SubsChannelRepositoryImpl(scope.get(), scope.get(), scope.get())
    }
}
