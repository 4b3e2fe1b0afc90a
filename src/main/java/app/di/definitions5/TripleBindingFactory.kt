/*
 * Creates a PlaylistMovieUseCase, resolving playlistRepository, movieRepository and
 * captureRepository from the scope by named argument.
 */
package app.di.definitions5

import app.data.usecase.playlist.PlaylistMovieUseCase
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

val tripleBindingFactory: Scope.(DefinitionParameters) -> PlaylistMovieUseCase = {
    PlaylistMovieUseCase(playlistRepository = get(), movieRepository = get(), captureRepository = get())
}
