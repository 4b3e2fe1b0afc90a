/*
 * Holds the ad setting as LiveData of Resource, exposed through data. Each operation first sets a
 * loading state built from the old value. It then sets either the repository result or an error
 * that keeps the old value.
 */
package app.usecase.setting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.repository.SettingsStore
import app.domain.resource.Resource
import app.feed.settings.SettingsRepository
import app.settings.ad.AdSetting

class AdSettingUseCaseImpl(private val repository: SettingsStore) : SettingsRepository {

    val adSettingData = MutableLiveData<Resource<AdSetting>>()

    override suspend fun updateSettings(hideAd: Boolean?, hideSubscriberOnlyVideo: Boolean?) {
        adSettingData.value = Resource.loadingFrom(adSettingData.value)

        adSettingData.value = try {
            // Reads the value held by the loading state. Null arguments keep the current fields.
            // Example: hideAd=true and hideSubscriberOnlyVideo=null over (false,true) saves
            // (true,true). With no value, both fields default to false.
            val current = adSettingData.value?.value ?: AdSetting(false,false)
            val setting = AdSetting(
                hideAd ?: current.adHidden,
                hideSubscriberOnlyVideo ?: current.subsAdHidden
            )
            Resource(repository.update(setting))
        } catch (e: Exception) {
            Resource.error(e, adSettingData.value)
        }
    }

    override suspend fun clearCache() {
        adSettingData.value = Resource.loadingFrom(adSettingData.value)
        adSettingData.value = try {
            // Reloads the setting from the repository and does not clear anything.
            Resource(repository.load())
        } catch (e: Exception) {
            Resource.error(e, adSettingData.value)
        }
    }

    override val data: LiveData<Resource<AdSetting>>
        get() = adSettingData


}
