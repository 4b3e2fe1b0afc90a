/*
 * Yields a FollowUseCase whose one argument Koin resolves from the current scope.
 */
package app.di.definitions5

import app.data.usecase.FollowUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val controllerFactory: Scope.(DefinitionParameters) -> FollowUseCase = {
    FollowUseCase(get())
}
