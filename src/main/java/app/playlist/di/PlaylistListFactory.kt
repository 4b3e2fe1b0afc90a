package app.playlist.di

import app.domain.request.HistoryRequests
import app.playlist.ui.more.MoreUserPlaylistsViewModel

object PlaylistListFactory : (e1.a.c.m.a, e1.a.c.j.a) -> MoreUserPlaylistsViewModel {
    override operator fun invoke(receiver: e1.a.c.m.a, params: e1.a.c.j.a): MoreUserPlaylistsViewModel {
        // The HistoryRequests instance is resolved from the receiver and cast to its type.
        return MoreUserPlaylistsViewModel(receiver.c(HistoryRequests::class, null, null) as HistoryRequests)
    }
}
