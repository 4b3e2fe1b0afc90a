package app.playlist.di

import app.playlist.play.MoviePlaylistPlayTabViewModel

object PlayerStateFactory : (e1.a.c.m.a, e1.a.c.j.a) -> MoviePlaylistPlayTabViewModel {
    override operator fun invoke(receiver: e1.a.c.m.a, params: e1.a.c.j.a): MoviePlaylistPlayTabViewModel {
        // Builds a view model that takes no dependencies.
        return MoviePlaylistPlayTabViewModel()
    }
}
