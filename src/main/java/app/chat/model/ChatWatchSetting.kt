/*
 * Holds chat mute and display toggles plus an optional name colour; the defaults make a
 * no-argument instance all toggles off with no colour.
 */
package app.chat.model

data class ChatWatchSetting(
    val isMutedWarnedUser: Boolean = false,
    val isMutedFreshUser: Boolean = false,
    val isMutedBannedWord: Boolean = false,
    val isMutedUnauthenticatedUser: Boolean = false,
    val nameColor: String? = null,
    val isSmallSizeStamp: Boolean = false,
    val isAdjustChatDelay: Boolean = false,
    val isFixedPhraseHidden: Boolean = false,
    val isEnabledSharingTwitter: Boolean = false,
    val isPremiumHidden: Boolean = false,
    val isSubsBadgeHidden: Boolean = false,
    val isSubsDurationHidden: Boolean = false,
)
