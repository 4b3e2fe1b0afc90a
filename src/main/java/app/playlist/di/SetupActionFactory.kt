/*
 * Builds a CapturePlaylistPlayViewModel from a RequestHandle lookup in the scope. PlaylistModule
 * registers it as a scoped single, closed by DisposeSecondAction.
 */
package app.playlist.di

import app.domain.request.RequestHandle
import app.playlist.play.CapturePlaylistPlayViewModel

object SetupActionFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> CapturePlaylistPlayViewModel {
    override operator fun invoke(receiver: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): CapturePlaylistPlayViewModel {
        return CapturePlaylistPlayViewModel(receiver.get(RequestHandle::class, null, null) as RequestHandle)
    }
}
