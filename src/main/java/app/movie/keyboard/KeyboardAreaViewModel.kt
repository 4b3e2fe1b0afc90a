/*
 * Holds the keyboard area's state in a conflated channel that starts at Idle, and exposes it as
 * LiveData, as a Boolean visibility flow and as a current-state getter. Callers first set movieId
 * and the yell fields, then call a show method. That method builds the selector state from those
 * fields and sets hideKeyboardEvent so the fragment hides the soft keyboard. Visibility is derived
 * as "not Idle" and deduplicated, so only switches between Idle and any other state reach
 * observers.
 */
package app.movie.keyboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.support.util.LiveEvent
import app.movie.keyboard.KeyboardAreaViewModel.KeyboardState.Idle
import app.movie.keyboard.KeyboardAreaViewModel.KeyboardState.StampSelector
import app.movie.keyboard.KeyboardAreaViewModel.KeyboardState.YellSelector
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.map

class KeyboardAreaViewModel() : ViewModel() {
    /**
     * Conflated, so it keeps only the newest state and trySend never waits for room; its value
     * backs currentState.
     */
    private val stateChannel = ConflatedBroadcastChannel<KeyboardState>(Idle)
    val state: LiveData<KeyboardState>

    private val visibilityFlow = stateChannel.asFlow()
        .notIdle()
        .distinctUntilChanged()

    val visibility = visibilityFlow.asLiveData()
    /**
     * One slot of buffering lets a visibility change wait for a slow collector; a newer value is
     * not dropped in favour of it. The starting Idle is no switch, so nothing is sent before the
     * area first shows (a screen that closes when the area hides is not closed as it opens).
     */
    val bufferedVisibility: Flow<Boolean> = visibilityFlow.dropWhile { !it }.buffer(1)

    val hideKeyboardEvent = LiveEvent<Unit>()

    init {
        // Built from a fresh flow of the channel, so a new observer first gets the latest state
        // rather than the full history.
        state = stateChannel.asFlow().asLiveData()
    }

    /**
     * Read only when a show method runs; later changes do not alter a state already sent.
     */
    var movieId: String? = null
    var leagueId: String? = null
    var isYellToUserEnabled = false
    var isOwnerYellEnabled = false

    val currentState: KeyboardState
        get() = stateChannel.value

    fun updateKeyboardState(state: KeyboardState) {
        stateChannel.trySend(state)
    }

    fun clearKeyboardState() {
        hideKeyboardEvent.value = null
        stateChannel.trySend(Idle)
    }

    fun showStampSelector() {
        // With movieId null nothing happens, not even the keyboard-hide event.
        movieId?.let { movieId ->
            hideKeyboardEvent.value = null
            stateChannel.trySend(StampSelector(movieId))
        }
    }

    fun showYellSelector() {
        // Unlike showStampSelector, the event fires before the movieId check, so the soft keyboard
        // is hidden even when movieId is null and no state is sent.
        hideKeyboardEvent.value = null
        movieId?.let { movieId ->
            stateChannel.trySend(
                YellSelector(
                    leagueId = leagueId,
                    movieId = movieId,
                    isYellToUserEnabled = isYellToUserEnabled,
                    isOwnerYellEnabled = isOwnerYellEnabled,
                )
            )
        }
    }

    /**
     * The selector states compare by value; Hidden and Idle are singletons, so == on them is
     * identity.
     */
    sealed class KeyboardState {
        class StampSelector(val movieId: String) : KeyboardState() {
            override fun equals(other: Any?): Boolean {
                return this === other || (other is StampSelector && movieId == other.movieId)
            }

            override fun hashCode(): Int = movieId.hashCode()

            override fun toString(): String = "StampSelector(movieId=$movieId)"
        }

        class YellSelector(
            val leagueId: String?,
            val movieId: String,
            val isYellToUserEnabled: Boolean,
            val isOwnerYellEnabled: Boolean,
        ) : KeyboardState() {

            override fun equals(other: Any?): Boolean {
                return this === other || (
                    other is YellSelector &&
                        leagueId == other.leagueId &&
                        movieId == other.movieId &&
                        isYellToUserEnabled == other.isYellToUserEnabled &&
                        isOwnerYellEnabled == other.isOwnerYellEnabled
                    )
            }

            override fun hashCode(): Int {
                // Kotlin's hashCode on a null leagueId gives 0. With leagueId null and both flags
                // true, the result is 31 * (31 * movieId.hashCode() + 1) + 1.
                var result = leagueId.hashCode()
                result = 31 * result + movieId.hashCode()
                result = 31 * result + (if (isYellToUserEnabled) 1 else 0)
                result = 31 * result + (if (isOwnerYellEnabled) 1 else 0)
                return result
            }

            override fun toString(): String = "YellSelector(" +
                    "leagueId=$leagueId, " +
                    "movieId=$movieId, " +
                    "isEnabledYellToUser=$isYellToUserEnabled, " +
                    "isEnabledOwnerYell=$isOwnerYellEnabled" +
                    ")"
        }

        object Hidden : KeyboardState()

        object Idle : KeyboardState()
    }

    // true while anything other than the idle state occupies the keyboard area
    private fun Flow<KeyboardState>.notIdle(): Flow<Boolean> = map { it != Idle }
}
