/*
 * Koin definition that serves SubscriptionNavigator as the module's FragmentRouter, built from
 * four graph lookups. None of them is defined in subsModule, so other loaded modules must supply
 * them.
 */
package billing.subs.di

import app.domain.Toggle
import app.domain.settings.ReadyCheck
import app.nav.NavigatorActions
import app.nav.ShareRouter
import app.subs.nav.SubscriptionNavigator
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubsPurchaseDefinition : (Scope, DefinitionParameters) -> SubscriptionNavigator {
    override operator fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SubscriptionNavigator =
        SubscriptionNavigator(
            scope.get<ShareRouter>(),
            scope.get<NavigatorActions>(),
            scope.get<Toggle>(),
            scope.get<ReadyCheck>()
        )
}
