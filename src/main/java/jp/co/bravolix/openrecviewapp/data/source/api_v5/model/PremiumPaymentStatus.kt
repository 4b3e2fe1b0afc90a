/*
 * Integer premium payment-status codes, from -1 for GRACE_PERIOD up to 2 for FREE.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

object PremiumPaymentStatus {
    const val GRACE_PERIOD = -1
    const val NONE = 0
    const val PAID = 1
    const val FREE = 2
}
