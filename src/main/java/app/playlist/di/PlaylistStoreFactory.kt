package app.playlist.di

import app.domain.request.CartRequests
import app.playlist.play.MoviePlaylistPlayViewModel

object PlaylistStoreFactory : (e1.a.c.m.a, e1.a.c.j.a) -> MoviePlaylistPlayViewModel {
    override operator fun invoke(receiver: e1.a.c.m.a, params: e1.a.c.j.a): MoviePlaylistPlayViewModel {
        // The CartRequests instance is resolved from the receiver and cast to its type.
        return MoviePlaylistPlayViewModel(receiver.c(CartRequests::class, null, null) as CartRequests)
    }
}
