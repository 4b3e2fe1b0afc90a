package app.di.module

import app.movie.watch2.MovieNavigator
import app.nav.NavigatorActions
import app.nav.ProfileRouter

object MovieInfoDefinition : (e1.a.c.m.a, e1.a.c.j.a) -> MovieNavigator {
    override fun invoke(scope: e1.a.c.m.a, param: e1.a.c.j.a): MovieNavigator {
        // The profile router is passed first and the navigator actions second, positionally.
        val ongoing = scope.c(ProfileRouter::class, null, null)
        val router = scope.c(NavigatorActions::class, null, null)
        return MovieNavigator(ongoing, router)
    }
}
