/*
 * Builds a ModeSettingUseCaseImpl for Koin, resolving its single constructor argument from the
 * scope.
 */
package app.di.definitions5

import app.usecase.setting.ModeSettingUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val builderFactory: Scope.(DefinitionParameters) -> ModeSettingUseCaseImpl = {
    ModeSettingUseCaseImpl(get())
}
