/*
 * Starts a purchase for one SKU and turns the result into either a confirmation screen or an
 * error. With loading shown, it asks itemSource to request the item at the SKU's micro-unit price
 * and currency code. An Empty result counts as success here: it looks up the chosen product and
 * the default one and posts them with the channel owner and display price as confirmation data.
 * Any other result goes to handleBillingError.
 */
package app.jalritix

import app.data.search.ItemSource
import billing.subs.confirm.ui.SubsConfirmViewData
import com.android.billingclient.api.SkuDetails
import jp.co.bravolix.openrecviewapp.feature.billing_subs.ui.subs_detail.JalriTixViewModel

suspend fun JalriTixViewModel.handlePurchaseRequest(details: SkuDetails, id: String) {
    isLoading.value = true

    val result = itemSource.requestItem(details.priceAmountMicros, 
        details.priceCurrencyCode)

    when (result) {
        is ItemSource.ResultState.Empty -> {
            // If no product matches the id, processError is called with no exception instead of
            // posting a confirmation.
            productRepository.findById(id)?.let { selected ->
                val current = productRepository.getDefault()
                val owner = subsChannel.owner
                val price = details.price
                confirmEvent.value = SubsConfirmViewData(owner, price, selected, current)
            } ?: run { processError(null) }
        }

        else -> handleBillingError(result)
    }

    // The loading flag is cleared after either branch, including the error path.
    isLoading.value = false
}

/**
 * A billing client that is not ready reports its failure through the generic error path; a
 * thrown exception gives its own message.
 */
internal fun JalriTixViewModel.handleBillingError(state: ItemSource.ResultState) {
    processError((state as? ItemSource.ResultState.OtherError)?.exception)
}
