/*
 * Declares one write that takes a ThemeSetting through saveGame and returns nothing.
 */
package app.feed.settings

import app.settings.general.ThemeSetting

interface GameSaver {
    fun saveGame(theme: ThemeSetting)
}
