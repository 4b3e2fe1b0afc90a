/*
 * Builds a PlaylistSummariesWatchUseCaseImpl from three positional scope lookups, each typed by
 * its constructor parameter.
 */
package app.di.definitions5

import app.data.usecase.playlist.PlaylistSummariesWatchUseCaseImpl
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val tripleLinkFactory2: Scope.(DefinitionParameters) -> PlaylistSummariesWatchUseCaseImpl = {
    PlaylistSummariesWatchUseCaseImpl(get(), get(), get())
}
