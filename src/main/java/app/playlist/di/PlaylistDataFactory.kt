/*
 * A Koin definition function that returns a new CapturePlaylistViewModel built with no arguments.
 * The scope and parameters it receives are not used.
 */
package app.playlist.di

import app.playlist.detail.ui.CapturePlaylistViewModel

object PlaylistDataFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> CapturePlaylistViewModel {
    override operator fun invoke(receiver: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): CapturePlaylistViewModel {
        return CapturePlaylistViewModel()
    }
}
