/*
 * Bridges subscription products to the billing library through BillingWrapper: it turns product
 * resources into SKU detail maps, reads purchase history and streams purchase updates. Products
 * are reduced to non-empty Google Play ids before any query, and detail results are keyed back to
 * each product's own id. Purchase updates pass through the two private flows in order before being
 * flattened, and query failures are returned as values.
 */
package app.billing.wrapper

import app.domain.resource.Resource
import app.domain.resource.Result2
import app.subscription.SubsProduct
import app.ui.livedata.flatMapIterable
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.mapLatest

class SubsBillingClientImpl(private val billingClientWrapper: BillingWrapper) :
    SubscriptionBillingSource {

    override fun mapSkuDetails(source: Flow<Resource<List<SubsProduct>>>)
            : Flow<Resource<Map<String, SkuDetails>>> {
        // mapLatest cancels a running SKU query when a newer resource arrives, so only the latest
        // product list yields a map; a null value stays null while the exception and loading flag
        // pass through.
        return source.mapLatest { resource ->
            try {
                Resource(
                    value = resource.value?.let { querySkuDetails(it) },
                    exception = resource.exception,
                    isLoading = resource.isLoading
                )
            } catch (e: Throwable) {
                // A failed query replaces any upstream exception with its own and drops the value,
                // but keeps the loading flag.
                Resource<Map<String, SkuDetails>>(value = null, exception = e, isLoading = resource.isLoading)
            }
        }
    }

    override fun purchasesFlow(): Flow<Purchase> {
        // Filtering must come first, while each BillingResult is still paired with its list; after
        // PurchaseListFlow only the lists remain.
        return PurchaseUpdatesFlow(billingClientWrapper.purchaseUpdates())
            .let(::PurchaseListFlow)
            .flatMapIterable()
    }

    override suspend fun queryPurchases(products: List<SubsProduct>): Result2<PurchaseHistoryRecord?> =
        try {
            val productIds = getValidProductIds(products)
            val records = billingClientWrapper.queryPurchaseHistory(BillingClient.SkuType.SUBS)
            // Keeps records whose first SKU is a valid id and picks the latest purchaseTime, so
            // matches at times 100 and 200 give the 200 record; no match or null history gives
            // Success(null), and a record with no SKUs throws in first() and ends as Failure.
            Result2.Success(
                records.orEmpty().filter { it.skus.first() in productIds }
                    .maxByOrNull { it.purchaseTime }
            )
        } catch (e: Throwable) {
            Result2.Failure(e)
        }

    /**
     * Products with an empty Google Play id are left out, so they are never queried or matched.
     */
    fun getValidProductIds(products: List<SubsProduct>): List<String> =
        products.map(SubsProduct::googlePlayId).filter(String::isNotEmpty)

    suspend fun querySkuDetails(products: List<SubsProduct>): Map<String, SkuDetails> {
        val productIds = getValidProductIds(products)
        val skuDetailsParams = SkuDetailsParams.newBuilder()
            .setType(BillingClient.SkuType.SUBS)
            .setSkusList(productIds)
            .build()
        return billingClientWrapper.querySkuDetails(skuDetailsParams).orEmpty()
            .mapNotNull { skuDetails ->
                val productId = skuDetails.sku
                // Details are keyed by product id, not SKU: a product with id a and Play id p1
                // maps a to the p1 details. SKUs matching no product are dropped, and toMap keeps
                // the later entry when two products share an id.
                val product = products.firstOrNull { it.googlePlayId == productId }
                if (product != null) {
                    product.id to skuDetails
                } else {
                    null
                }
            }
            .toMap()
    }

    // Passes on only the updates whose billing result is OK.
    private class PurchaseUpdatesFlow(private val source: Flow<Pair<BillingResult, List<Purchase>?>>) :
        Flow<Pair<BillingResult, List<Purchase>?>> {
        override suspend fun collect(collector: FlowCollector<Pair<BillingResult, List<Purchase>?>>) {
            source.collect(PurchaseFilterCollector(collector))
        }

        private class PurchaseFilterCollector(private val collector: FlowCollector<Pair<BillingResult, List<Purchase>?>>) :
            FlowCollector<Pair<BillingResult, List<Purchase>?>> {
            override suspend fun emit(value: Pair<BillingResult, List<Purchase>?>) {
                // Updates with any other response code are dropped silently, so errors never reach
                // purchasesFlow collectors.
                if (value.first.responseCode == BillingClient.BillingResponseCode.OK) {
                    collector.emit(value)
                }
            }
        }
    }

    // Turns each update into its purchase list, empty when there is none.
    private class PurchaseListFlow(private val source: Flow<Pair<BillingResult, List<Purchase>?>>) :
        Flow<List<Purchase>> {
        override suspend fun collect(collector: FlowCollector<List<Purchase>>) {
            source.collect(PurchaseListCollector(collector))
        }

        private class PurchaseListCollector(private val collector: FlowCollector<List<Purchase>>) :
            FlowCollector<Pair<BillingResult, List<Purchase>?>> {
            override suspend fun emit(value: Pair<BillingResult, List<Purchase>?>) {
                collector.emit(value.second.orEmpty())
            }
        }
    }
}
