/*
 * Specializes PlaylistPlayUseCaseBase for capture playlists, with a PlaylistWatchUseCaseImpl over
 * the three repositories as its playlist source. It adds an active flag that is stored, read and
 * observed through FlagSource.
 */
package app.data.usecase.playlist

import app.capture.Capture
import app.data.repository.ActionDispatcher
import app.data.repository.DraftRepository
import app.data.repository.FlagSource
import app.data.repository.TokenStore
import app.domain.request.RequestHandle
import app.playlist2.PlaylistContent

class PlaylistSettingsUseCase(
    playlistRepository: DraftRepository,
    movieRepository: TokenStore,
    captureRepository: ActionDispatcher,
    private val settingRepository: FlagSource
) : PlaylistPlayUseCaseBase<PlaylistContent.CaptureList, Capture>(PlaylistContent.CaptureList::class.java, Capture::class.java),
    RequestHandle {

    private val playlistUseCase = PlaylistWatchUseCaseImpl(
        playlistRepository,
        movieRepository,
        captureRepository
    )

    override fun playlistSource() = playlistUseCase
    /**
     * setActive, activeFlow and isActive all delegate to settingRepository, so the flag lives
     * there, not in this object.
     */
    override fun setActive(active: Boolean) {
        settingRepository.setFlag(active)
    }
    override fun activeFlow() = settingRepository.observeFlag()
    override fun isActive(): Boolean = settingRepository.isFlagged()
}
