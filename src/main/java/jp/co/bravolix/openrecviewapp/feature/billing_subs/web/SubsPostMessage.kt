/*
 * String constants for the subscription feature name and its six method names, grouped in nested
 * objects so callers compare message values against one shared set.
 */
package jp.co.bravolix.openrecviewapp.feature.billing_subs.web

object SubsPostMessage {
    object Feature {
        const val SUBSCRIPTION = "subscription"
    }

    object Method {
        const val REGISTER = "register"
        const val PURCHASE = "purchase"
        const val REFRESH = "refresh"
        const val RESTORE = "restore"
        const val STOP = "stop"
        const val RESUME = "resume"
    }
}
