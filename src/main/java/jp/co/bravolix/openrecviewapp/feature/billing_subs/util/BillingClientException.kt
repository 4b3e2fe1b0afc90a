/*
 * Exception carrying a message string, built from a billing result.
 */
package jp.co.bravolix.openrecviewapp.feature.billing_subs.util

import com.android.billingclient.api.BillingResult

class BillingClientException(message: String, result: BillingResult) : Exception(message)
