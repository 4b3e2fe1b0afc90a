/*
 * Creates an AdSettingUseCaseImpl from one dependency that Koin finds by type.
 */
package app.di.definitions5

import app.usecase.setting.AdSettingUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val loaderFactory: Scope.(DefinitionParameters) -> AdSettingUseCaseImpl = {
    AdSettingUseCaseImpl(get())
}
