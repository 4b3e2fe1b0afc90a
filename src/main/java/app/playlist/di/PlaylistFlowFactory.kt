/*
 * A Koin definition function that creates a MoviePlaylistViewModel with no arguments. It ignores
 * the scope and the definition parameters.
 */
package app.playlist.di

import app.playlist.detail.ui.MoviePlaylistViewModel

object PlaylistFlowFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> MoviePlaylistViewModel {
    override operator fun invoke(receiver: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): MoviePlaylistViewModel {
        return MoviePlaylistViewModel()
    }
}
