/*
 * Exposes the ad setting held by a SettingsRepository to the UI and sends toggles back to it. The
 * errors, data and hidden-state values are all mapped from the repository's LiveData, so they
 * change whenever it emits. loading is set only around refresh. The cache is cleared once on
 * creation and again on each refresh, always inside viewModelScope.
 */
package e.a.a.a.a.d.settings.instreamad

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.base.toSingleLiveEvent
import app.support.util.LiveEvent
import app.feed.settings.SettingsRepository
import app.domain.sync2.SyncState
import app.settings.ad.AdSetting
import app.domain.resource.Resource
import kotlinx.coroutines.launch

class InstreamAdSettingViewModel(
    private val adSettingUseCase: SettingsRepository,
    val premiumWatchUseCase: SyncState
) :
    ViewModel() {

    /**
    * ローディング
    */
    val loading = MutableLiveData(false)

    /*********************************************
     ****************** 広告設定 *****************
     ********************************************/
    /**
     * エラー
     */
    val errors: LiveEvent<Throwable> =
        adSettingUseCase.data.map { it.exception }.toSingleLiveEvent()

    /**
     * データ
     */
    val data: LiveData<Resource<AdSetting>>
        get() = adSettingUseCase.data

    val isAdHidden = data.map { it.isLoading }
    val isSubsAdHidden = data.map { it.value?.adHidden ?: false }
    val isPremiumAdHidden = data.map { it.value?.subsAdHidden ?: false }

    init {
        viewModelScope.launch {
            adSettingUseCase.clearCache()
        }
    }

    fun refresh() {
        viewModelScope.launch {
            loading.value = true
            // loading stays true only while clearCache suspends in this coroutine.
            adSettingUseCase.clearCache()
            loading.value = false
        }
    }

    /**
     * Each setter sends its own flag and passes null for the other one.
     */
    fun setAdHidden(hidden: Boolean) {
        viewModelScope.launch {
            adSettingUseCase.updateSettings(adHidden = hidden, subsAdHidden = null)
        }
    }

    fun setSubsAdHidden(subsHidden: Boolean) {
        viewModelScope.launch {
            adSettingUseCase.updateSettings(adHidden = null, subsAdHidden = subsHidden)
        }
    }
}
