/*
 * Holds the night-mode dependencies and two MutableLiveData flags, with no logic of its own.
 * @JvmField exposes the flags as plain Java fields.
 */
package app.setting.nightmode

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.feed.settings.GameProvider
import app.feed.settings.GameSaver
import app.ui.theme.ThemeController

class NightModeViewModel(
    val changeUseCase: GameSaver,
    val checkUseCase: GameProvider,
    val nightModeManager: ThemeController
) : ViewModel() {

    @JvmField val nightModeToggled = MutableLiveData<Boolean>()
    @JvmField val nightModeEnabled = MutableLiveData<Boolean>()
}
