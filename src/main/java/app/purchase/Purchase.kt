/*
 * Status and payment method of one order; completeAt is nullable, unlike orderedAt.
 */
package app.purchase

import java.util.Date

data class Purchase(

    val status: PurchaseStatus,
    val payType: PayType,
    val orderedAt: Date,
    val completeAt: Date?

)
