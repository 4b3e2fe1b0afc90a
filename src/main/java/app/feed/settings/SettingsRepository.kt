/*
 * Declares suspending updates of two nullable ad flags and a cache clear, with the AdSetting
 * exposed as LiveData wrapped in Resource.
 */
package app.feed.settings

import androidx.lifecycle.LiveData
import app.domain.resource.Resource
import app.settings.ad.AdSetting

interface SettingsRepository {
    suspend fun updateSettings(adHidden: Boolean?, subsAdHidden: Boolean?)
    suspend fun clearCache()
    val data: LiveData<Resource<AdSetting>>

}
