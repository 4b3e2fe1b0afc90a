/*
 * Builds the current account user from values kept in preferences.
 */
package app.api.controller

import app.data.source.preference.AppPreferences
import app.endpoints.VideoPrefs
import jp.co.bravolix.openrecviewapp.legacy.network.model.RecxUserItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object RecxUserController : KoinComponent {

    private val repository by inject<AppPreferences>()

    /**
     * Refreshes the preference repository first so VideoPrefs reads current values; it returns
     * null when either value is missing or when any Throwable comes from the refresh or the reads.
     */
    internal suspend fun getRecxUser(): RecxUserItem? {
        return try {
            repository.refresh()

            val accountName = VideoPrefs.getAccountName()
            val accountUniqueName = VideoPrefs.getSessionId()

            if (accountName != null && accountUniqueName != null)
                RecxUserItem(accountName, accountUniqueName)
            else null
        } catch (e: Throwable) {
            null
        }
    }
}
