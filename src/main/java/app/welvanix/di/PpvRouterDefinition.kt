/*
 * Creates the PpvRouterImpl that WelvaNixModuleConfig registers as the single ContentRouter.
 */
package app.welvanix.di

import app.welvanix.router.PpvRouterImpl
import app.domain.Toggle
import app.domain.settings.ReadyCheck
import app.nav.NavigatorActions
import app.nav.ShareRouter
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

object PpvRouterDefinition {

    operator fun invoke(
        scope: Scope,
        params: DefinitionParameters
    ): PpvRouterImpl {
        // The order must match the constructor: share router, legacy navigator, auth toggle, then
        // ready check, each resolved by type.
        return PpvRouterImpl(
            scope.get<ShareRouter>(),
            scope.get<NavigatorActions>(),
            scope.get<Toggle>(),
            scope.get<ReadyCheck>()
        )
    }

}
