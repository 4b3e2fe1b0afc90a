package app.di.definitions4

import app.data.repository2.SettingsViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Builds the settings view model from three scope lookups; a new instance is returned on every
 * invocation.
 */
object SettingsViewModelDefinition : (Scope, DefinitionParameters) -> SettingsViewModel {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): SettingsViewModel {
        return SettingsViewModel(scope.get(), scope.get(), scope.get())
    }
}
