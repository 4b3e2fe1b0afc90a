/*
 * Pairs a game with its checked state. Equality and hash cover both fields, so two items match
 * only when both agree.
 */
package app.studio.uploadnew.game

import app.movie.upload.CastGame

class GameItem(val game: CastGame, val isChecked: Boolean) {
    override fun equals(other: Any?): Boolean {
        return this === other || (other is GameItem && game == other.game && isChecked == other.isChecked)
    }

    override fun hashCode(): Int {
        var result = game.hashCode()
        // Folds the flag into the game's hash with the usual 31 multiplier. For example, a game
        // hash of 10 gives 311 when checked and 310 when not.
        result = result * 31 + (if (isChecked) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "GameSettingItem(game=" + game + ", isChecked=" + isChecked + ")"
    }
}
