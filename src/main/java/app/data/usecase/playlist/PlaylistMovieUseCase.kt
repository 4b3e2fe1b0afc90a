/*
 * Specializes PlaylistPlayUseCaseBase for movie playlists. It passes the MovieList and VideoItem
 * classes to the base, and it supplies a PlaylistWatchUseCaseImpl, built from the three
 * repositories, as its playlist source.
 */
package app.data.usecase.playlist

import app.chat.model.VideoItem
import app.data.repository.ActionDispatcher
import app.data.repository.DraftRepository
import app.data.repository.TokenStore
import app.domain.request.CartRequests
import app.playlist2.PlaylistContent

class PlaylistMovieUseCase(
    playlistRepository: DraftRepository,
    movieRepository: TokenStore,
    captureRepository: ActionDispatcher
) : PlaylistPlayUseCaseBase<PlaylistContent.MovieList, VideoItem>(PlaylistContent.MovieList::class.java, VideoItem::class.java),
    CartRequests {
    private val playlistUseCase = PlaylistWatchUseCaseImpl(
        playlistRepository,
        movieRepository,
        captureRepository
    )

    override fun playlistSource() = playlistUseCase
}
