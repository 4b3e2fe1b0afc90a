/*
 * Emits loginEvent when the observed flag changes to logged in. The observer is attached forever
 * in init and detached in onCleared, as observeForever has no lifecycle.
 */
package app.ui.discover

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.domain.FlagSource
import app.support.util.LiveEvent
import java.util.concurrent.atomic.AtomicBoolean

class AuthWatchViewModel(
    private val authWatchUseCase: FlagSource
) : ViewModel() {

    val loginEvent = LiveEvent<Unit>()

    /**
     * Seeded from the current flag, with null counted as false, so the value delivered on
     * registration fires nothing.
     */
    private var isLoggedIn = AtomicBoolean(authWatchUseCase.getFlag().value ?: false)

    // Fires the login event only on a change to logged-in.
    private val loginObserver = Observer<Boolean> { v ->
        if (v != isLoggedIn.getAndSet(v) && v) {
            loginEvent.value = null
        }
    }

    init {
        authWatchUseCase.getFlag().observeForever(loginObserver)
    }

    override fun onCleared() {
        authWatchUseCase.getFlag().removeObserver(loginObserver)
    }

}
