package billing.subs.di

import app.billing.wrapper.BillingClientWrapperImpl
import app.billing.wrapper.BillingWrapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import com.android.billingclient.api.BillingClient

/**
 * Wraps the BillingClient.Builder instance in BillingClientWrapperImpl, so BillingClient.Builder must be registered in the same graph
 * before this resolves.
 */
internal object SubsApiDefinition : (Scope, DefinitionParameters) -> BillingWrapper {
    override operator fun invoke(scope: Scope, parametersHolder: DefinitionParameters): BillingWrapper =
        BillingClientWrapperImpl(scope.get<BillingClient.Builder>())
}
