/*
 * Maps a ThemeSetting onto AppCompat's default night mode, which applies to the whole process, and
 * reads dark-mode state back. isDarkModeActive answers from that default when it forces yes or no.
 * For any other value, it falls back to the night bits of the configuration through
 * isSystemDarkMode.
 */
package app.ui.theme

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import app.settings.general.ThemeSetting

class ThemeControllerImpl(private val context: Context) : ThemeController {

    override fun setNightMode(mode: ThemeSetting) {
        val contextualEnabled = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q

        // Settings 1 and 2 force light and dark; the others follow the system where it is supported
        val applyMode = when (mode.ordinal) {
            // Matched by ordinal, so reordering the ThemeSetting constants changes which setting
            // forces light or dark.
            1 -> AppCompatDelegate.MODE_NIGHT_NO
            2 -> AppCompatDelegate.MODE_NIGHT_YES
            else -> if (contextualEnabled) AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM else AppCompatDelegate.MODE_NIGHT_NO
        }

        AppCompatDelegate.setDefaultNightMode(applyMode)
    }

    override fun isSystemDarkMode(): Boolean {
        // Masks uiMode down to its night bits. An undefined or NO value returns false.
        val mode = context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        return mode == Configuration.UI_MODE_NIGHT_YES
    }

    override fun isDarkModeActive(): Boolean {
        return when (AppCompatDelegate.getDefaultNightMode()) {
            AppCompatDelegate.MODE_NIGHT_YES -> true
            AppCompatDelegate.MODE_NIGHT_NO -> false
            else -> isSystemDarkMode()
        }
    }
}
