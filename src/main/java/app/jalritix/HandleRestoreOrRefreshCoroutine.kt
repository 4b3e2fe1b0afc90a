/*
 * Restores or refreshes a subscription from an existing purchase. It clears the item source cache
 * and continues only when that returns Empty. It then fetches the restorable purchase, matches its
 * first SKU to a product, and launches processPurchases with membership params built from the
 * purchase's original JSON and signature. Every early exit clears the loading flag.
 */
package app.jalritix

import androidx.lifecycle.viewModelScope
import app.data.search.ItemSource
import app.subscription.CreateMembershipParams
import jp.co.bravolix.openrecviewapp.feature.billing_subs.ui.subs_detail.JalriTixViewModel
import kotlinx.coroutines.launch

suspend fun JalriTixViewModel.handleRestoreOrRefresh(restore: Boolean) {
    isLoading.value = true
    val state = itemSource.clearCache()

    if (state !is ItemSource.ResultState.Empty) {
        handleBillingError(state)
        isLoading.value = false
        return
    }

    val history = getRestorePurchase()
    // With no purchase to restore, it stops without reporting an error.
    if (history == null) {
        isLoading.value = false
        return
    }

    val item = productRepository.findByName(history.skus.first())
    if (item == null) {
        isLoading.value = false
        processError(null)
        return
    }

    val params = CreateMembershipParams(
        subsChannel, item, history.originalJson, history.signature
    )

    val mode = if (restore) JalriTixViewModel.PurchaseMode.Restore else JalriTixViewModel.PurchaseMode.Refresh

    // processPurchases runs in a new coroutine, so this function returns without waiting and
    // leaves isLoading set.
    viewModelScope.launch {
        processPurchases(params, mode)
    }
}
