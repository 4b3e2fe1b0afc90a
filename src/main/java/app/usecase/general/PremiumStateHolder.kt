/*
 * Writes the enabled flag to SettingsStore and mirrors each write into LiveData for observers.
 */
package app.usecase.general

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.data.repository.SettingsStore
import app.domain.settings.EnabledHolder

class PremiumStateHolder(
    private val repository: SettingsStore
) : EnabledHolder {
    /**
     * This value is seeded once at construction, so store changes made elsewhere never reach it.
     */
    private val premium = MutableLiveData(repository.isReady())
    override fun setEnabled(enabled: Boolean) {
        repository.setEnabled(enabled)
        premium.value = enabled
    }

    override fun enabledLiveData(): LiveData<Boolean> = premium
}
