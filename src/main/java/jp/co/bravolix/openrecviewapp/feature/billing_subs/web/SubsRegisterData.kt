/*
 * Turns a map of product ids to SkuDetails into a list of products, each holding its id, price and
 * free-trial length in days. Any entry whose conversion throws is logged and left out, so the list
 * can be shorter than the map.
 */
package jp.co.bravolix.openrecviewapp.feature.billing_subs.web

import com.android.billingclient.api.SkuDetails

import app.support.util.Logger2

import org.threeten.bp.Period

data class SubsRegisterData(val subsProducts: List<SubsProduct>) {
    data class SubsProduct(val id: String, val price: String, val trialPeriod: Int) {
        companion object {
            /**
             * Period.parse reads an ISO-8601 period, and only its days field is kept: "P3D" gives
             * 3 and "P1W" gives 7, but "P1M" gives 0 because months are a separate field.
             */
            fun from(id: String, skuDetails: SkuDetails) = SubsProduct(
                    id = id,
                    price = skuDetails.price,
                    // 無料期間が無いときは0日
                    trialPeriod = skuDetails.freeTrialPeriod?.takeIf { it.isNotBlank() }?.let { Period.parse(it).days } ?: 0
            )
        }
    }

    companion object {
        fun from(map: Map<String, SkuDetails>): SubsRegisterData {
            val products = map.mapNotNull {
                // 変換に失敗したときは無視
                runCatching {
                    SubsProduct.from(it.key, it.value)
                }.onFailure { Logger2.e(it.toString()) }.getOrNull()
            }

            return SubsRegisterData(subsProducts = products)
        }
    }
}
