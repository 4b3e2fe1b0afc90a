/*
 * Contract holding a ThemeSetting with a getter and setter, a ready flag and an enabled switch,
 * and a suspending load and update of AdSetting.
 */
package app.data.repository

import app.settings.ad.AdSetting
import app.settings.general.ThemeSetting

interface SettingsStore {
    fun isReady(): Boolean

    fun getCurrent(): ThemeSetting

    fun setCurrent(value: ThemeSetting)

    fun setEnabled(enabled: Boolean)
    suspend fun update(setting: AdSetting): AdSetting
    suspend fun load(): AdSetting
}
