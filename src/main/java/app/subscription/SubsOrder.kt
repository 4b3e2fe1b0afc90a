/*
 * Records a subscription order: when it was placed, its kind of change, payment type, purchase
 * status and channel.
 */
package app.subscription

import app.purchase.PayType
import app.purchase.PurchaseStatus
import java.util.Date

data class SubsOrder(
    val id: String,
    val orderAt: Date,
    val orderType: OrderType,
    val payType: PayType,
    val status: PurchaseStatus,
    val subsChannel: SubsChannel,
) {
    enum class OrderType {
        Join,
        Upgrade,
        Downgrade,
        ChangePay,
        Leave,
        Resume,
        Refresh,
    }
}
