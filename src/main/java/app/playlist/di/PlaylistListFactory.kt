/*
 * Builds a MoreUserPlaylistsViewModel from a single HistoryRequests lookup in the calling scope,
 * with no qualifier. The definition parameters passed in are ignored.
 */
package app.playlist.di

import app.domain.request.HistoryRequests
import app.playlist.ui.more.MoreUserPlaylistsViewModel

object PlaylistListFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> MoreUserPlaylistsViewModel {
    override operator fun invoke(receiver: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): MoreUserPlaylistsViewModel {
        return MoreUserPlaylistsViewModel(receiver.get(HistoryRequests::class, null, null) as HistoryRequests)
    }
}
