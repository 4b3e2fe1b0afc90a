package billing.subs.di

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import com.android.billingclient.api.BillingClient

/**
 * Builds the BillingClient singleton from the scope's Context, passing null as its second argument.
 */
internal object ContextServiceDefinition : (Scope, DefinitionParameters) -> BillingClient {
    override operator fun invoke(scope: Scope, parametersHolder: DefinitionParameters): BillingClient =
        BillingClient(scope.get<Context>(), null)
}
