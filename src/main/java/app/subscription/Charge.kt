/*
 * Describes a subscription charge: its status, optional trial window, billing period, paying
 * platform and auto-renewal flag.
 */
package app.subscription

import java.io.Serializable
import java.util.Date

data class Charge(
    val status: ChargeStatus,
    val trialStartedAt: Date?,
    val trialEndedAt: Date?,
    val startedAt: Date,
    val endedAt: Date,
    val platform: Platform,
    val autoRenewal: Boolean,
) : Serializable {
    /**
     * Only Android and IOS have checks; Membership reads them.
     */
    enum class Platform {
        WEB,
        Android,
        IOS,
        ;

        val isAndroid: Boolean
            get() = this == Android

        val isIOS: Boolean
            get() = this == IOS
    }
}
