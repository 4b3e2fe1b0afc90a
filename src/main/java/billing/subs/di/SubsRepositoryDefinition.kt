/*
 * Koin definition that backs SubscriptionBillingSource with SubsBillingClientImpl over the single
 * BillingWrapper. Both therefore share one wrapper and, through it, one BillingClient.Builder.
 */
package billing.subs.di

import app.billing.wrapper.BillingWrapper
import app.billing.wrapper.SubsBillingClientImpl
import app.billing.wrapper.SubscriptionBillingSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

internal object SubsRepositoryDefinition : (Scope, DefinitionParameters) -> SubscriptionBillingSource {
    override operator fun invoke(scope: Scope, parametersHolder: DefinitionParameters): SubscriptionBillingSource =
        SubsBillingClientImpl(scope.get<BillingWrapper>())
}
