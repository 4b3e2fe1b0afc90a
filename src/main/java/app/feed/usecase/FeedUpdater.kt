package app.feed.usecase

import app.data.repository.ActionDispatcher
import app.data.repository.PlaybackController
import app.data.repository.TokenStore
import app.feed.Section
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * The feed is changed only through the listener, from the repositories' streams that observe
 * follows.
 */
class FeedUpdater(
    private val authRepository: PlaybackController,
    private val movieRepository: TokenStore,
    private val captureRepository: ActionDispatcher,
) {
    interface FeedUpdateListener {
        suspend fun reload()

        fun transformMovies(block: (List<Section>) -> List<Section>)
    }

    /**
     * Must be assigned before any handler runs, or the first access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listener: FeedUpdateListener

    /**
     * Starts false, so handleChangeLogin suspends until something sets this to true.
     */
    val loginState =  MutableStateFlow(false)

    /**
     * Sets the listener and keeps the feed in step while the scope lives: the current sign-in
     * state and each later sign-in or sign-out load it (once the screen is started), a removed
     * movie or capture is taken out of every section, and an updated capture replaces its old copy.
     */
    fun observe(scope: CoroutineScope, listener: FeedUpdateListener) {
        this.listener = listener
        authRepository.observeRunning().onEach { SetupLoginAction(this)() }.launchIn(scope)
        movieRepository.observeToken().filterNotNull().onEach { SetupMovieIdHandler(this)(it) }.launchIn(scope)
        captureRepository.observeMessage().onEach { SetupCaptureIdHandler(this)(it) }.launchIn(scope)
        captureRepository.observeResult().onEach { SetupCaptureHandler(this)(it) }.launchIn(scope)
    }

    // Waits until the login flag becomes true, then reloads the feed.
    suspend fun handleChangeLogin() {
        // Returns immediately if the flag is already true; otherwise suspends until the first true
        // value.
        loginState.filter{it}.first()
        listener.reload()
    }
}
