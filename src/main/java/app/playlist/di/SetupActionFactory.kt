package app.playlist.di

import app.domain.request.RequestHandle
import app.playlist.play.CapturePlaylistPlayViewModel

object SetupActionFactory : (e1.a.c.m.a, e1.a.c.j.a) -> CapturePlaylistPlayViewModel {
    override operator fun invoke(receiver: e1.a.c.m.a, params: e1.a.c.j.a): CapturePlaylistPlayViewModel {
        // The RequestHandle instance is resolved from the receiver and cast to its type.
        return CapturePlaylistPlayViewModel(receiver.c(RequestHandle::class, null, null) as RequestHandle)
    }
}
