/*
 * Keeps a boolean setting in a MutableStateFlow seeded from AppPreferences at construction, writes
 * changes to both preferences and the flow, and resolves the playlist access level of a movie or
 * capture from the v5 API.
 */
package app.data.repository2

import app.base.parseResponse
import app.data.api2.FenronorV5Api
import app.data.repository.FlagSource
import app.data.source.preference.AppPreferences
import app.error2.MessageException2
import app.playlist2.AccessLevel
import app.playlist2.ItemType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

class PlaylistSettingRepositoryImpl(
    private val external: FenronorV5Api,
    private val preference: AppPreferences,
): FlagSource {
    private val playlistSettingFlow = MutableStateFlow(preference.isWifiOnly())

    /**
     * The preference is written before the flow value, so collectors see the new state only after
     * it has been stored.
     */
    override fun setFlag(enabled: Boolean) {
        preference.setPrivacyMode(enabled)
        playlistSettingFlow.value = enabled
    }

    override fun observeFlag(): Flow<Boolean> =
        playlistSettingFlow

    override fun isFlagged(): Boolean = playlistSettingFlow.value

    override suspend fun fetchResult(type: ItemType, id: String): AccessLevel {
        val useTarget = when(type) {
            ItemType.Movie -> external.getMovie(id).parseResponse().playlist_use_target
            ItemType.Capture -> external.getCapture(id).parseResponse().capture?.playlist_use_target
        }
        // A capture response with no capture object yields null, which, like any value other than
        // "all" or "premium", throws MessageException2.
        return when(useTarget) {
            "all" -> AccessLevel.All
            "premium" -> AccessLevel.Premium
            else -> throw MessageException2("unknown playlist_use_target")
        }
    }
}
