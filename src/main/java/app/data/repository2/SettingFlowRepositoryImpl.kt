/*
 * Exposes a SocketSetting as a StateFlow seeded from isOnboardingDone. setStatus writes the
 * debug-mode preference and then rebuilds the state from isOnboardingDone.
 */
package app.data.repository2

import app.data.repository.PreferenceHolder
import app.data.source.preference.AppPreferences
import app.settings.general.SocketSetting
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class SettingFlowRepositoryImpl internal constructor(
    private val preference: AppPreferences,

    ): PreferenceHolder{
    private val state = MutableStateFlow(SocketSetting(preference.isOnboardingDone()))
    val flow: StateFlow<SocketSetting> = state

    /**
     * Returns the cached flow value without re-reading preferences.
     */
    override fun getStatus(): SocketSetting = flow.value

    override fun setStatus(enabled: Boolean) {
        preference.setDebugMode(enabled)
        state.value = SocketSetting(preference.isOnboardingDone())
    }
}
