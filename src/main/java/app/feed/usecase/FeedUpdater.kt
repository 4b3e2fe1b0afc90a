package app.feed.usecase

import app.data.repository.ActionDispatcher
import app.data.repository.PlaybackController
import app.data.repository.TokenStore
import app.feed.Section
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

/**
 * Constructor dependencies are held but not read by any code shown here; the feed is changed only
 * through the listener.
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
    private val loginState =  MutableStateFlow(false)

    // Waits until the login flag becomes true, then reloads the feed.
    suspend fun handleChangeLogin() {
        // Returns immediately if the flag is already true; otherwise suspends until the first true
        // value.
        loginState.filter{it}.first()
        listener.reload()
    }
}
