/*
 * Describes one subscription product from the API: price and tax amounts, billing interval, trial
 * terms, per-payment-method availability flags and badges. Every field is nullable, so callers
 * must handle absent values, including null payable flags.
 */
package jp.co.bravolix.openrecviewapp.data.source.api_v5.model

data class SubsProductResponse(
    val id: String?,
    val appstore_product_id: String?,
    val googleplay_product_id: String?,
    val name: String?,
    val description: String?,
    val tier: Int?,
    val amount: Int?,
    val tax_amount: Int?,
    val interval: Int?,
    val interval_type: String?,
    val trial_amount: Int?,
    val trial_tax_amount: Int?,
    val trial_period: Int?,
    val payable_credit_card: Boolean?,
    val payable_docomo: Boolean?,
    val payable_au: Boolean?,
    val payable_softbank: Boolean?,
    val payable_appstore: Boolean?,
    val payable_googleplay: Boolean?,
    val grace_period: Int?,
    val subs_badges: List<SubsBadgeResponse>?
)
