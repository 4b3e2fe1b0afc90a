package app.playlist.di

import app.domain.request.HistoryRequests
import playlist.list.UserPlaylistViewModel

object PlaylistPanelFactory : (e1.a.c.m.a, e1.a.c.j.a) -> UserPlaylistViewModel {
    override operator fun invoke(receiver: e1.a.c.m.a, params: e1.a.c.j.a): UserPlaylistViewModel {
        // The same HistoryRequests lookup is passed for both parameters, one after the other.
        return UserPlaylistViewModel(
            receiver.c(HistoryRequests::class, null, null) as HistoryRequests,
            receiver.c(HistoryRequests::class, null, null) as HistoryRequests,
        )
    }
}
