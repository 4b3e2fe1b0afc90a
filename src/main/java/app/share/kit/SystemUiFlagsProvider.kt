/*
 * Picks legacy system UI visibility flags from the theme's dark mode state and the API level.
 */
package app.share.kit

import android.os.Build
import android.view.View
import app.ui.theme.ThemeController
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object SystemUiFlagsProvider : KoinComponent {
    private val contextLazy = inject<ThemeController>()
    private val themeController: ThemeController
        get() = contextLazy.value

    fun getUiVisibilityFlags(): Int {
        // Dark status bar icons only outside dark mode, where the API supports them
        return if (!themeController.isDarkModeActive() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        }
    }
}
