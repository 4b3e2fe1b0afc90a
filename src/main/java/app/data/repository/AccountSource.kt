package app.data.repository

import app.chat.model.ChatWatchSetting

/**
 * The chat settings of the signed-in user; every setter returns the setting the server stored.
 */
interface AccountSource {
    suspend fun getChatSetting(): ChatWatchSetting

    /**
     * Pushes the setting to listeners without a server call.
     */
    suspend fun setChatWatchSetting(setting: ChatWatchSetting)

    suspend fun setFixedPhraseHidden(value: Boolean): ChatWatchSetting

    suspend fun setMuteUnauthenticatedUser(value: Boolean): ChatWatchSetting

    suspend fun setPremiumSetting(text: String?, value: Boolean): ChatWatchSetting

    suspend fun setAdjustChatDelay(value: Boolean): ChatWatchSetting

    suspend fun setSubsDurationHidden(value: Boolean): ChatWatchSetting

    suspend fun setSmallSizeStamp(value: Boolean): ChatWatchSetting

    suspend fun setMutedFreshUser(value: Boolean): ChatWatchSetting

    suspend fun setMutedWarnedUser(value: Boolean): ChatWatchSetting

    suspend fun setMutedBannedWord(value: Boolean): ChatWatchSetting

    suspend fun setSubsBadgeHidden(value: Boolean): ChatWatchSetting
}
