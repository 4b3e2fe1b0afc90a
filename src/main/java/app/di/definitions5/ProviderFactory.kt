/*
 * Yields a GameUseCase built from one dependency that the scope resolves.
 */
package app.di.definitions5

import app.data.usecase.GameUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val providerFactory: Scope.(DefinitionParameters) -> GameUseCase = {
    GameUseCase(get())
}
