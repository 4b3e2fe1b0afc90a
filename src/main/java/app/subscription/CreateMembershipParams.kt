/*
 * Bundles channel, product, receipt data and signature for membership creation.
 */
package app.subscription

data class CreateMembershipParams(
    val subsChannel: SubsChannel,
    val subsProduct: SubsProduct,
    val receiptData: String,
    val signature: String,
)
