/*
 * A Koin definition function that returns a fresh PlaylistNavigator with no dependencies. It reads
 * neither the scope nor the parameters.
 */
package app.playlist.di

import feature.playlist.nav.PlaylistNavigator

object PlaylistDetailFactory : (org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters) -> PlaylistNavigator {
    override operator fun invoke(receiver: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): PlaylistNavigator {
        return PlaylistNavigator()
    }
}
