/*
 * Exposes a nullable ThemeSetting that callers read as currentGame.
 */
package app.feed.settings

import app.settings.general.ThemeSetting

interface GameProvider {
    val currentGame: ThemeSetting?
}
