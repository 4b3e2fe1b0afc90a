/*
 * Requests a token once per view model and hands the result to the UI as a one-shot event. setup
 * blocks repeat starts. The result goes into a buffered channel and is also kept in pendingToken,
 * so a collector that starts later still gets it through onStart.
 */
package app.belritra

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.feed.result.TokenRequester
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class OneTimeTokenViewModel(
    val oneTimeTokenCreateUseCase: TokenRequester
) : ViewModel() {

    var pendingToken: String? = null
    var tokenReady = false
    private var started = false

    private val eventChannel = Channel<String>(Channel.BUFFERED)

    // Replays the last received token to a new collector, then clears it
    val launchEvent = eventChannel.receiveAsFlow()
        .onStart {
            pendingToken?.let { event ->
                eventChannel.tryReceive()
                emit(event)
                pendingToken = null
            }
        }

    fun setup(url: String, forceLogin: Boolean) {
        if (started) return
        started = true
        viewModelScope.launch {
            oneTimeTokenCreateUseCase.requestToken(url, forceLogin)
                .let { token -> handleResponse(token) }
        }
    }

    private suspend fun handleResponse(url: String) {
        eventChannel.send(url)
        pendingToken = url
        tokenReady = true
    }
}
