/*
 * Makes a PlaylistDeleteUseCase; the passed DefinitionParameters are ignored, and only scope
 * lookups are used.
 */
package app.di.definitions5

import app.data.usecase.playlist.PlaylistDeleteUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val converterFactory: Scope.(DefinitionParameters) -> PlaylistDeleteUseCase = {
    PlaylistDeleteUseCase(get())
}
