/*
 * A Koin definition function that builds a new MoviePlaylistPlayTabViewModel with no dependencies.
 * It ignores both the scope and the parameters.
 */
package app.playlist.di

import app.playlist.play.MoviePlaylistPlayTabViewModel

object PlayerStateFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> MoviePlaylistPlayTabViewModel {
    override operator fun invoke(receiver: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): MoviePlaylistPlayTabViewModel {
        return MoviePlaylistPlayTabViewModel()
    }
}
