/*
 * Request body nesting the product id, receipt data and signature under a single googleplay key.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class CreateMembershipRequest(
    val googleplay: Data
) {
    data class Data(
        val googleplay_product_id: String,
        val receipt_data: String,
        val signature: String
    )
}
