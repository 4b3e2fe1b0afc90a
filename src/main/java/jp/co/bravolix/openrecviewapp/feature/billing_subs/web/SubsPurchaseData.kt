/*
 * Data class wrapping one subscription product id; two instances are equal when the ids match.
 */
package jp.co.bravolix.openrecviewapp.feature.billing_subs.web

data class SubsPurchaseData(val subsProductId: String)
