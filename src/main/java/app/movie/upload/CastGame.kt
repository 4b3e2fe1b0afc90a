package app.movie.upload

import app.game.model.ApprovalState
import app.game.model.Game2
import app.game.model.ReviewStatus
import java.io.Serializable

/**
 * A game as the studio offers it for an upload: the game itself, its licence review with the
 * warning to show, whether movies of it may be monetized, and whether it is played in portrait.
 */
data class CastGame(
    val game: Game2,
    val licenseStatus: ReviewStatus,
    val licenseWarningMessage: String?,
    val monetizeStatus: ApprovalState,
    val isPortrait: Boolean,
) : Serializable
