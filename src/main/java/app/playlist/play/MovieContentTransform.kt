/*
 * Suspend mapping function that fills in a missing myInfo from the summary given at construction.
 */
package app.playlist.play

import app.playlist2.PlaylistSummary
import kotlin.coroutines.Continuation

/**
 * Maps each loaded summary of the movie playlist being played. The playlist's own settings
 * (myInfo) are only known from the summary the player was opened with, so a loaded summary without
 * them takes them from there. The completion argument is the flow call's, unused here.
 */
class MovieContentTransform(
    private val summary: PlaylistSummary,
    completion: Continuation<*>?
) : suspend (PlaylistSummary) -> PlaylistSummary {
    /**
     * A loaded summary that has myInfo is returned unchanged. One with null myInfo becomes a copy
     * that carries the constructor summary's myInfo, which may itself be null.
     */
    override suspend fun invoke(loaded: PlaylistSummary): PlaylistSummary =
        if (loaded.myInfo != null) loaded else loaded.copy(myInfo = summary.myInfo)
}
