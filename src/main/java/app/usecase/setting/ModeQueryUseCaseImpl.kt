/*
 * Exposes the current ThemeSetting as currentGame, reading SettingsStore.getCurrent on every
 * access without caching.
 */
package app.usecase.setting

import app.data.repository.SettingsStore
import app.feed.settings.GameProvider
import app.settings.general.ThemeSetting

class ModeQueryUseCaseImpl(private val repository: SettingsStore) : GameProvider {

    override val currentGame: ThemeSetting get() {
        return repository.getCurrent()
    }


}
