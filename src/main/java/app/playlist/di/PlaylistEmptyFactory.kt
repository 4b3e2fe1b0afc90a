package app.playlist.di

import app.feature.playlist.manage.ManageModeViewModel

object PlaylistEmptyFactory : (e1.a.c.m.a, e1.a.c.j.a) -> ManageModeViewModel {
    override operator fun invoke(receiver: e1.a.c.m.a, params: e1.a.c.j.a): ManageModeViewModel {
        // Builds a view model that takes no dependencies.
        return ManageModeViewModel()
    }
}
