/*
 * Builds a UserPlaylistViewModel by resolving HistoryRequests twice and passing the results as
 * both constructor arguments. Whether the two are one object depends on how HistoryRequests is
 * defined.
 */
package app.playlist.di

import app.domain.request.HistoryRequests
import playlist.list.UserPlaylistViewModel

object PlaylistPanelFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> UserPlaylistViewModel {
    override operator fun invoke(receiver: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): UserPlaylistViewModel {
        return UserPlaylistViewModel(
            receiver.get(HistoryRequests::class, null, null) as HistoryRequests,
            receiver.get(HistoryRequests::class, null, null) as HistoryRequests,
        )
    }
}
