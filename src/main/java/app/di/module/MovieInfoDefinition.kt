/*
 * Koin definition that builds a MovieNavigator from a ProfileRouter and a NavigatorActions
 * resolved from the scope by type, with the definition parameters unused.
 */
package app.di.module

import app.movie.watch2.MovieNavigator
import app.nav.NavigatorActions
import app.nav.ProfileRouter

object MovieInfoDefinition : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> MovieNavigator {
    override fun invoke(scope: org.koin.core.scope.Scope, param: org.koin.core.parameter.DefinitionParameters): MovieNavigator {
        val ongoing = scope.get(ProfileRouter::class, null, null)
        val router = scope.get(NavigatorActions::class, null, null)
        // Arguments are positional, so the router lookup must stay first and the actions second to
        // match the constructor.
        return MovieNavigator(ongoing, router)
    }
}
