package app.data.repository

import app.chat.model.ChatWatchSetting

/**
 * Loaders that all return a nullable ChatWatchSetting.
 */
interface AccountSource {
    /**
     * The force flag lets the caller ask for a refresh.
     */
    suspend fun loadAccount(forceRefresh: Boolean): ChatWatchSetting?

    suspend fun loadSummary(): ChatWatchSetting?

    suspend fun loadGroups(force: Boolean): ChatWatchSetting?

    suspend fun loadStats(force: Boolean): ChatWatchSetting?

    suspend fun loadHistory(force: Boolean): ChatWatchSetting?

    suspend fun loadByName(name: String, force: Boolean): ChatWatchSetting?

    suspend fun loadProgress(forceRefresh: Boolean): ChatWatchSetting?

    suspend fun loadSettings(force: Boolean): ChatWatchSetting?

    suspend fun loadBadges(forceRefresh: Boolean): ChatWatchSetting?

    suspend fun loadRewards(forceRefresh: Boolean): ChatWatchSetting?

    suspend fun saveAccount(account: ChatWatchSetting?)

    /**
     * A null result means no value came back for the request.
     */
    suspend fun loadLimits(forceRefresh: Boolean): ChatWatchSetting?
}
