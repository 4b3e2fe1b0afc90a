package app.playlist.di

import app.playlist.detail.ui.MoviePlaylistViewModel

object PlaylistFlowFactory : (e1.a.c.m.a, e1.a.c.j.a) -> MoviePlaylistViewModel {
    override operator fun invoke(receiver: e1.a.c.m.a, params: e1.a.c.j.a): MoviePlaylistViewModel {
        // Builds a view model that takes no dependencies.
        return MoviePlaylistViewModel()
    }
}
