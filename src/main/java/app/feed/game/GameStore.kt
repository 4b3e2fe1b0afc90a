/*
 * Holds the state for editing one uploaded movie's game. Setters take the movie, the CastGame, and
 * the loading and saving flags. The game, readiness, EditPermission, saving and finished state are
 * read back as LiveData.
 */
package app.feed.game

import androidx.lifecycle.LiveData
import app.movie.upload.CastGame
import app.movie.upload.EditPermission
import app.movie.upload.MyUploadedMovie

interface GameStore {
    val game: LiveData<CastGame>
    val isReady: LiveData<Boolean>
    fun setMovie(movie: MyUploadedMovie)
    fun setGame(game: CastGame)
    fun setLoading(loading: Boolean)
    fun setSaving(saving: Boolean)
    val state: LiveData<EditPermission>
    val isSaving: LiveData<Boolean>
    val isFinished: LiveData<Boolean>
}
