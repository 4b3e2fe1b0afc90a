/*
 * Koin definition. Each call creates a new builder, and subsModule keeps one by registering it as
 * a single. Resolution fails if no Context is registered in the graph.
 */
package billing.subs.di

import android.content.Context
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import com.android.billingclient.api.BillingClient

/**
 * Builds the BillingClient.Builder singleton from the scope's Context.
 */
internal object ContextServiceDefinition : (Scope, DefinitionParameters) -> BillingClient.Builder {
    override operator fun invoke(scope: Scope, parametersHolder: DefinitionParameters): BillingClient.Builder =
        BillingClient.newBuilder(scope.get<Context>())
}
