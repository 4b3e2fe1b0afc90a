/*
 * Exposes a CastGame, its EditPermission status, and enabled and active flags as LiveData.
 * setGame, setEnabled and setVisible form the write side, and visibility has no getter of its own
 * name.
 */
package app.feed.game

import androidx.lifecycle.LiveData
import app.movie.upload.CastGame
import app.movie.upload.EditPermission

interface GameStateStore {
    val status: LiveData<EditPermission>
    val game: LiveData<CastGame>
    fun setGame(game: CastGame)
    fun setEnabled(enabled: Boolean)
    val isEnabled: LiveData<Boolean>
    fun setVisible(visible: Boolean)
    val isActive: LiveData<Boolean>
}
