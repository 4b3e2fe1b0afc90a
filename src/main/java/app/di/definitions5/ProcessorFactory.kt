/*
 * Creates a PlaylistEditUseCaseImpl, resolving its single constructor argument from the Koin
 * scope.
 */
package app.di.definitions5

import app.data.usecase.playlist.PlaylistEditUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val processorFactory: Scope.(DefinitionParameters) -> PlaylistEditUseCaseImpl = {
    PlaylistEditUseCaseImpl(get())
}
