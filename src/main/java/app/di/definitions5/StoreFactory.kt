/*
 * Builds a MelvaRoSettingChangeUseCaseImpl from one dependency that the Koin scope provides.
 */
package app.di.definitions5

import app.melvaro.MelvaRoSettingChangeUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val storeFactory: Scope.(DefinitionParameters) -> MelvaRoSettingChangeUseCaseImpl = {
    MelvaRoSettingChangeUseCaseImpl(get())
}
