/*
 * Enumerates the five states a Charge's status can take, including UNKNOWN.
 */
package app.subscription

enum class ChargeStatus {
    SUBSCRIBED,
    UNSUBSCRIBING,
    DOWNGRADING,
    GRACED,
    UNKNOWN,
}
