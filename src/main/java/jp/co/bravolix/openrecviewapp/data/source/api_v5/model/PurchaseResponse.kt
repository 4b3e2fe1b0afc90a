/*
 * Carries a purchase transaction's nullable fields, with nested string constants to compare its
 * status, pay_type and store_type values against. These values are plain strings rather than
 * enums, so an unlisted value still fits and just matches no constant.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class PurchaseResponse(
    val transaction_id: String?,
    val completed_at: String?,
    val ordered_at: String?,
    val status: String?,
    val pay_type: String?,
    val convenience_store: ConvenienceStoreResponse?
) {

    /**
     * Nested nullable wrapper, so the store type is reached as convenience_store?.store_type.
     */
    data class ConvenienceStoreResponse(
        val store_type: String?
    )

    object Status {
        const val PROCESSING = "PROCESSING"
        const val SUCCEEDED = "SUCCEEDED"
        const val FAILED = "FAILED"
    }

    /**
     * Constants matched against pay_type; string equality is case-sensitive, so comparisons need
     * the exact upper-case text.
     */
    object PayType {
        const val APPLE_IAP = "APPLE_IAP"
        const val GOOGLE_IAB = "GOOGLE_IAB"
        const val CREDIT_CARD = "CREDIT_CARD"
        const val CVS = "CVS"
        const val LINEPAY = "LINEPAY"
        const val PAYPAY = "PAYPAY"

        const val DOCOMO = "DOCOMO"
        const val AU = "AU"
        const val SOFTBANK = "SOFTBANK"

        const val POINT_IOS = "POINT_IOS"
        const val POINT_ANDROID = "POINT_ANDROID"
    }

    object ConvenienceStoreType {
        const val FAMILY_MART = "FAMILY_MART"
        const val LAWSON = "LAWSON"
        const val SEICOMART = "SEICOMART"
        const val SEVEN_ELEVEN = "SEVEN_ELEVEN"
        const val MINISTOP = "MINISTOP"
    }
}
