/*
 * Carries a user's identifiers and login and premium flags for analytics.
 */
package app.analytics2

data class UserForAnalytics(
    val recxUserId: Long,
    val legacyUserId: Long?,
    val isLogin: Boolean,
    val isPremium: Boolean
)
