/*
 * Sets the night mode and reports the system and effective dark-mode states.
 */
package app.ui.theme

import app.settings.general.ThemeSetting

interface ThemeController {

    fun setNightMode(mode: ThemeSetting)

    fun isSystemDarkMode(): Boolean

    fun isDarkModeActive(): Boolean
}
