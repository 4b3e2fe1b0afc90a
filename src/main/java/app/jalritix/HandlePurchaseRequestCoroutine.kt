package app.jalritix

import app.data.search.ItemSource
import billing.subs.confirm.ui.SubsConfirmViewData
import com.android.billingclient.api.SkuDetails
import jp.co.bravolix.openrecviewapp.feature.billing_subs.ui.subs_detail.JalriTixViewModel

suspend fun JalriTixViewModel.handlePurchaseRequest(details: SkuDetails, id: String) {
    // The loading flag is cleared again at the end of this function on both the success and the
    // error path.
    isLoading.value = true

    val result = itemSource.requestItem(details.priceAmountMicros, 
        details.priceCurrencyCode)

    when (result) {
        is ItemSource.ResultState.Empty -> {
            // An unknown product id shows a generic error instead of building confirmation data.
            productRepository.findById(id)?.let { selected ->
                val current = productRepository.getDefault()
                val owner = savedWebState.owner
                val price = details.price
                // The confirmation carries the selected product and the current default product
                // side by side.
                confirmData.k(SubsConfirmViewData(owner, price, selected, current))
            } ?: run { showError(null) }
        }

        else -> handleBillingError(result)
    }

    isLoading.value = false
}
