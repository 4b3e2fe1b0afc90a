/*
 * Holds one subscription order as returned by the API, with every field nullable. The nested
 * objects supply string constants to compare against status, order_type and pay_type. Nothing in
 * this class ties a field to its constants or rejects other values.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class SubsOrderResponse(
    val ordered_at: String?,
    val order_type: String?,
    val pay_type: String?,
    val status: String?,
    val subs_channel: SubsChannelResponse?
) {

    /**
     * These are plain strings rather than an enum, so a status outside these three remains an
     * ordinary value that simply matches none of them.
     */
    object Status {
        const val PROCESSING: String = "PROCESSING"
        const val FAILED: String = "FAILED"
        const val SUCCEEDED = "SUCCEEDED"
    }

    object OrderType {
        const val JOIN: String = "JOIN"
        const val UPGRADE: String = "UPGRADE"
        const val DOWNGRADE: String = "DOWNGRADE"
        const val CHANGE_PAY: String = "CHANGE_PAY"
        const val REFRESH: String = "REFRESH"
        const val LEAVE: String = "LEAVE"
        const val RESUME: String = "RESUME"
    }

    object PayType {
        const val CREDIT_CARD: String = "CREDIT_CARD"
        const val APPLE_IAP: String = "APPLE_IAP"
        const val GOOGLE_IAB: String = "GOOGLE_IAB"
        const val DOCOMO: String = "DOCOMO"
        const val AU: String = "AU"
        const val SOFTBANK: String = "SOFTBANK"
        const val PAYPAY: String = "PAYPAY"
    }
}
