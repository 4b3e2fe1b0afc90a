package billing.subs.di

import app.billing.wrapper.BillingClientWrapperImpl
import app.billing.wrapper.BillingWrapper
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import x0.b.a.a.a.a_2

/**
 * Wraps the a_2 instance in BillingClientWrapperImpl, so a_2 must be registered in the same graph
 * before this resolves.
 */
internal object SubsApiDefinition : (Scope, DefinitionParameters) -> BillingWrapper {
    override operator fun invoke(scope: Scope, parametersHolder: DefinitionParameters): BillingWrapper =
        BillingClientWrapperImpl(scope.get<a_2>())
}
