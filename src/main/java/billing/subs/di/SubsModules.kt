/*
 * Registers the billing subscription graph in Koin, with every entry built lazily on first
 * request. Resolution chains as follows: JalriTixViewModel asks for SubscriptionBillingSource,
 * which asks for BillingWrapper, which asks for BillingClient.Builder, which needs a Context.
 */
package billing.subs.di

import app.billing.wrapper.BillingWrapper
import app.billing.wrapper.SubscriptionBillingSource
import app.nav.FragmentRouter
import app.jalritix.JalriTixCallbacks
import billing.subs.confirm.ui.SubsConfirmViewModel
import jp.co.bravolix.openrecviewapp.feature.billing_subs.ui.subs_detail.JalriTixViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import com.android.billingclient.api.BillingClient

/**
 * With override off, a second definition of any of these types in a loaded module makes loading
 * fail.
 */
val subsModule = module(override = false, createdAtStart = false) {
    single<BillingClient.Builder>(createdAtStart = false, definition = ContextServiceDefinition)
    single<BillingWrapper>(createdAtStart = false, definition = SubsApiDefinition)
    viewModel<JalriTixViewModel>(definition = JalriTixViewModelDefinition)
    viewModel<SubsConfirmViewModel>(definition = SubsConfirmViewModelDefinition)
    single<FragmentRouter>(createdAtStart = false, definition = SubsPurchaseDefinition)
    single<SubscriptionBillingSource>(createdAtStart = false, definition = SubsRepositoryDefinition)
    single<JalriTixCallbacks>(createdAtStart = false, definition = SubsUseCaseDefinition)
}
