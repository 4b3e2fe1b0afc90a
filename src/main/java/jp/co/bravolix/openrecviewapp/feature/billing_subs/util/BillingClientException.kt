package jp.co.bravolix.openrecviewapp.feature.billing_subs.util

import x0.b.a.a.e_2

/**
 * Wraps a billing failure as an Exception carrying the given message.
 */
class BillingClientException(message: String, result: e_2) : Exception(message)
