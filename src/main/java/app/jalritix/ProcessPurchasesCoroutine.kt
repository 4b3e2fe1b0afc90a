/*
 * Submits membership params to itemSource and reports the outcome. On success it publishes the
 * subscribed product, clears the stored skuDetails and posts a completion message chosen by the
 * mode. On failure it clears loading and passes the exception to processError. Only the failure
 * branch resets isLoading.
 */
package app.jalritix

import app.base.getStringRes
import app.domain.resource.Result2
import app.subscription.CreateMembershipParams
import jp.co.bravolix.openrecviewapp.R
import jp.co.bravolix.openrecviewapp.feature.billing_subs.ui.subs_detail.JalriTixViewModel

suspend fun JalriTixViewModel.processPurchases(
    param: CreateMembershipParams,
    purchaseType: JalriTixViewModel.PurchaseMode
) {
    isLoading.value = true
    when (val result = itemSource.submitRequest(param)) {
        is Result2.Success<*> -> {
            // Each mode has its own message: Purchase, Restore and Refresh map to
            // purchase_completed, restore_completed and refresh_completed.
            val msg = when (purchaseType) {
                JalriTixViewModel.PurchaseMode.Purchase -> R.string.purchase_completed
                JalriTixViewModel.PurchaseMode.Restore -> R.string.restore_completed
                JalriTixViewModel.PurchaseMode.Refresh -> R.string.refresh_completed
            }
            subsProductEvent.value = param.subsProduct
            skuDetails = null
            messageEvent.value = getStringRes(msg)
        }

        is Result2.Failure -> {
            isLoading.value = false
            processError(result.exception)
        }
    }
}
