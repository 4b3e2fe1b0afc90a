/*
 * Stores a ThemeSetting as current by passing it straight to SettingsStore.setCurrent, without any
 * checks.
 */
package app.usecase.setting

import app.data.repository.SettingsStore
import app.feed.settings.GameSaver
import app.settings.general.ThemeSetting

class ModeSettingUseCaseImpl(private val repository: SettingsStore) : GameSaver {

    override fun saveGame(mode: ThemeSetting) {
        repository.setCurrent(mode)
    }


}
