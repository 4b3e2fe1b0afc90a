/*
 * Declares the billing operations callers depend on: suspend queries for SKU details and for
 * purchase history by product type, a flow of purchase results paired with their purchases, and
 * launching a purchase flow from an Activity.
 */
package app.billing.wrapper

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.flow.Flow

interface BillingWrapper {
    suspend fun querySkuDetails(params: SkuDetailsParams): List<SkuDetails>?
    suspend fun queryPurchaseHistory(@BillingClient.SkuType productType: String): List<PurchaseHistoryRecord>?
    fun purchaseUpdates(): Flow<Pair<BillingResult, List<Purchase>?>>
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams)
}
