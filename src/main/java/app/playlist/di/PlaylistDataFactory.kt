package app.playlist.di

import app.playlist.detail.ui.CapturePlaylistViewModel

object PlaylistDataFactory : (e1.a.c.m.a, e1.a.c.j.a) -> CapturePlaylistViewModel {
    override operator fun invoke(receiver: e1.a.c.m.a, params: e1.a.c.j.a): CapturePlaylistViewModel {
        // Builds a view model that takes no dependencies.
        return CapturePlaylistViewModel()
    }
}
