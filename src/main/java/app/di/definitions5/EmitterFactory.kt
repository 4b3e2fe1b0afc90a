/*
 * Creates a StoneUseCaseImpl with one dependency resolved by type through Scope.get().
 */
package app.di.definitions5

import app.data.usecase.StoneUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val emitterFactory: Scope.(DefinitionParameters) -> StoneUseCaseImpl = {
    StoneUseCaseImpl(get())
}
