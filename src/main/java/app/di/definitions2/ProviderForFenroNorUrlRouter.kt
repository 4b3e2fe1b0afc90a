/*
 * Builds the FenroNorUrlRouter that answers lookups for AdPermissionHandler from four router
 * dependencies.
 */
package app.di.definitions2

import app.base.FenroNorUrlRouter
import app.nav.MainRouter
import app.nav.MessageRouter
import app.nav.NavigatorActions
import app.nav.ProfileRouter

object ProviderForFenroNorUrlRouter : Function2<org.koin.core.scope.Scope, org.koin.core.parameter.DefinitionParameters, Any> {
    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.DefinitionParameters): Any {
        // Each router is fetched by class with no qualifier; alternateScreenRouter receives the
        // NavigatorActions entry, and if any of the four cannot be resolved the lookup throws and
        // no router is built.
        return FenroNorUrlRouter(
            mainRouter = scope.get(
                MainRouter::class,
                null,
                null
            ),
            profileRouter = scope.get(
                ProfileRouter::class,
                null,
                null
            ),
            messageRouter = scope.get(
                MessageRouter::class,
                null,
                null
            ),
            alternateScreenRouter = scope.get(
                NavigatorActions::class,
                null,
                null
            )
        )
    }
}
