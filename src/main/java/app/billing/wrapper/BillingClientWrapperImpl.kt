/*
 * Wraps a BillingClient behind suspend functions and a Flow. Each query switches to the main
 * dispatcher and connects first if the client is not ready. It then suspends until the client's
 * listener resumes it, either with the result list or with a BillingClientException for any code
 * other than OK. Purchase results from the client's listener go into a buffered channel, which
 * purchaseUpdates exposes as a flow. The client is built lazily on first use by any method.
 */
package app.billing.wrapper

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import jp.co.bravolix.openrecviewapp.feature.billing_subs.util.BillingClientException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.Channel.Factory.BUFFERED
import kotlinx.coroutines.channels.trySendBlocking
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class BillingClientWrapperImpl(
    clientBuilder: BillingClient.Builder
) : BillingWrapper, PurchasesUpdatedListener {

    /**
     * Registers this object as the purchases listener, so purchase results reach
     * onPurchasesUpdated.
     */
    private val client = lazy {
        clientBuilder
            .setListener(this)
            .enablePendingPurchases()
            .build()
    }
    /**
     * Lets only one caller connect at a time; a caller that waited on the lock then sees isReady
     * and returns without reconnecting.
     */
    private val mutex = Mutex()
    /**
     * BUFFERED uses the channel's default capacity, so updates are kept until a collector reads
     * them.
     */
    private val purchaseChannel = Channel<Pair<BillingResult, List<Purchase>?>>(BUFFERED)

    override suspend fun querySkuDetails(params: SkuDetailsParams): List<SkuDetails>? =
        withContext(Dispatchers.Main) {
            startConnectionIfNeeded()
            // suspendCoroutine cannot be cancelled, so the caller stays suspended until the
            // listener resumes it.
            suspendCoroutine { continuation ->
                client.value.querySkuDetailsAsync(params,
                    object : SkuDetailsResponseListener {
                        override fun onSkuDetailsResponse(billingResult: BillingResult, skuDetails: MutableList<SkuDetails>?) {
                            // Any code other than OK becomes an exception that carries the
                            // BillingResult. An OK response may still resume with a null list.
                            if (billingResult?.responseCode != BillingClient.BillingResponseCode.OK)
                                continuation.resumeWithException(
                                    BillingClientException(
                                        "query sku details failed. responseCode = ${billingResult?.responseCode}",
                                        billingResult
                                    )
                                )
                            else continuation.resume(skuDetails)
                        }
                    })
            }
        }

    override suspend fun queryPurchaseHistory(@BillingClient.SkuType productType: String): List<PurchaseHistoryRecord>? =
        withContext(Dispatchers.Main) {
            startConnectionIfNeeded()
            suspendCoroutine { continuation ->
                client.value.queryPurchaseHistoryAsync(productType,
                    object : PurchaseHistoryResponseListener {
                        override fun onPurchaseHistoryResponse(billingResult: BillingResult, historyRecords: MutableList<PurchaseHistoryRecord>?) {
                            // Same rule as the SKU query: OK resumes with the records, which may
                            // be null, and any other code throws.
                            if (billingResult?.responseCode != BillingClient.BillingResponseCode.OK)
                                continuation.resumeWithException(
                                    BillingClientException(
                                        "query purchases history failed. responseCode = ${billingResult?.responseCode}",
                                        billingResult
                                    )
                                )
                            else continuation.resume(historyRecords)
                        }
                    })
            }
        }

    /**
     * receiveAsFlow hands each update to only one collector, so several collectors split the
     * updates between them.
     */
    override fun purchaseUpdates(): Flow<Pair<BillingResult, List<Purchase>?>> {
        return purchaseChannel.receiveAsFlow()
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        billingResult ?: return
        // When the buffer is full, this blocks the calling thread until space frees up, rather
        // than dropping the update.
        purchaseChannel.trySendBlocking(Pair(billingResult, purchases))
    }

    /**
     * Does not connect first; the purchase outcome arrives later through onPurchasesUpdated.
     */
    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams) {
        client.value.launchBillingFlow(activity, params)
    }

    /**
     * BillingClient インスタンスの取得
     */
    fun getClient(): BillingClient = client.value

    /**
     * スレッドロックして BillingClient 接続の開始
     */
    private suspend fun startConnectionIfNeeded() {
        mutex.withLock {
            // A return inside the inline withLock leaves the function and releases the lock.
            if (client.value.isReady) return

            val result = suspendCoroutine<BillingResult> { continuation ->
                client.value.startConnection(
                    BillingClientListener(this) {
                    continuation.resume(it)
                })
            }
            // A non-OK or null code throws, which releases the mutex, so the next call tries to
            // connect again.
            when (result?.responseCode) {
                BillingClient.BillingResponseCode.OK -> return
                else -> throw BillingClientException("billing setup failed. responseCode = ${result?.responseCode}", result)
            }
        }
    }
}
