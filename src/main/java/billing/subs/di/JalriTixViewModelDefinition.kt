/*
 * Koin definition that builds JalriTixViewModel from six graph lookups, passed in constructor
 * order. Only SubscriptionBillingSource and JalriTixCallbacks come from subsModule, so the other
 * four must come from elsewhere.
 */
package billing.subs.di

import app.billing.wrapper.SubscriptionBillingSource
import app.data.search.ItemSource
import app.feed.subs.SubsProductsWatchUseCase
import app.feed.result.TokenRequester
import app.jalritix.JalriTixCallbacks
import app.subscription.SubsProduct
import jp.co.bravolix.openrecviewapp.feature.billing_subs.ui.subs_detail.JalriTixViewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import androidx.lifecycle.SavedStateHandle

internal object JalriTixViewModelDefinition : (Scope, DefinitionParameters) -> JalriTixViewModel {
    /**
     * Koin keys by class only, so the List<SubsProduct> type argument plays no part in which use
     * case is found.
     */
    override operator fun invoke(scope: Scope, parametersHolder: DefinitionParameters): JalriTixViewModel =
        JalriTixViewModel(
            scope.get<SavedStateHandle>(),
            scope.get<SubsProductsWatchUseCase<List<SubsProduct>>>(),
            scope.get<ItemSource>(),
            scope.get<TokenRequester>(),
            scope.get<SubscriptionBillingSource>(),
            scope.get<JalriTixCallbacks>()
        )
}
