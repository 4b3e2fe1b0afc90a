/*
 * Keeps one movie's session record in the repository under a random id made per instance, and
 * tracks whether the connection is up, so a movie saved after sync is synced at once. load and
 * release mark the connection down and write the record through different repository calls.
 */
package app.movie.watch

import app.chat.model.VideoItem
import app.chat.session.SessionStore
import app.data.repository.PreferenceHolder
import app.data.repository.TokenStore
import app.domain.resource.Result2
import app.domain.resource.runCatching
import app.settings.general.SocketSetting
import java.util.UUID

internal class MovieConnectUseCaseImpl(
    private val movieRepository: TokenStore,
    private val socketSettings: PreferenceHolder,
) : SessionStore {

    private var movie: VideoItem? = null
    private var connected: Boolean = false
    private var restartOnConnect: Boolean = false
    /**
     * Made once per instance, so every repository call from this object uses the same id.
     */
    private val sessionId = UUID.randomUUID().toString()

    override suspend fun save(value: VideoItem, restartOnConnect: Boolean) {
        // Only the first save takes effect; later calls keep the first movie and its restart flag.
        if (movie != null) return
        movie = value
        this.restartOnConnect = restartOnConnect
        if (connected) {
            // Its result is not checked, so a failed sync still leaves the movie saved.
            sync()
        }
    }

    override suspend fun load(): Result2<Unit> = app.domain.resource.runCatching {
        // The flag changes before the repository call, so it stays false even if that call throws.
        connected = false
        movie?.let { movieRepository.removeToken(it, sessionId) }
    }

    override suspend fun sync(): Result2<Unit> = app.domain.resource.runCatching {
        connected = true
        movie?.let {
            val setting = socketSettings.getStatus()
            // getStatus is read every time, but when restartOnConnect was set at save, a setting
            // with XHR polling turned off is sent in its place.
            movieRepository.replaceRecord(
                it,
                sessionId,
                if (restartOnConnect) SocketSetting(isEnableXhrPolling = false) else setting,
            )
        }
    }

    override fun release(): Result2<Unit> = app.domain.resource.runCatching {
        connected = false
        movie?.let { movieRepository.storeToken(it, sessionId) }
    }
}
