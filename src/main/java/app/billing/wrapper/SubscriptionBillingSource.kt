package app.billing.wrapper

import app.domain.resource.Resource
import app.domain.resource.Result2
import app.subscription.SubsProduct
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.SkuDetails
import kotlinx.coroutines.flow.Flow

/**
 * サブスクリプションに関する BillingSource です。
 */
interface SubscriptionBillingSource {
    /**
     * SKU id → SKU詳細情報 のマップに変換する
     */
    fun mapSkuDetails(source: Flow<Resource<List<SubsProduct>>>): Flow<Resource<Map<String, SkuDetails>>>

    /**
     * 次々とサブスクリプションの購入が流れるフロー
     */
    fun purchasesFlow(): Flow<Purchase>

    /**
     * サブスクリプションの購入履歴取得
     */
    suspend fun queryPurchases(products: List<SubsProduct>): Result2<PurchaseHistoryRecord?>
}
