/*
 * Builds a MoviePlaylistPlayViewModel from a CartRequests lookup. PlaylistModule uses this factory
 * as the scoped single definition for that view model, closed by DisposeFirstAction.
 */
package app.playlist.di

import app.domain.request.CartRequests
import app.playlist.play.MoviePlaylistPlayViewModel

object PlaylistStoreFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> MoviePlaylistPlayViewModel {
    override operator fun invoke(receiver: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): MoviePlaylistPlayViewModel {
        return MoviePlaylistPlayViewModel(receiver.get(CartRequests::class, null, null) as CartRequests)
    }
}
