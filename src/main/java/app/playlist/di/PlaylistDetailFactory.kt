package app.playlist.di

import feature.playlist.nav.PlaylistNavigator

object PlaylistDetailFactory : (e1.a.c.m.a, e1.a.c.j.a) -> PlaylistNavigator {
    override operator fun invoke(receiver: e1.a.c.m.a, params: e1.a.c.j.a): PlaylistNavigator {
        // Builds a navigator that needs no dependencies.
        return PlaylistNavigator()
    }
}
