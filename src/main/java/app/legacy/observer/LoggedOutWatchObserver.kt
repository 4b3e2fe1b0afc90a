package app.legacy.observer

import app.data.repository.PlaybackController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class LoggedOutWatchObserver(private val authRepository: PlaybackController) {
    /**
     * SupervisorJob keeps one failed child from cancelling the others; work runs on Main.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    private var loginJob: Job? = null

    /**
     * Watches the login state while the app is in the foreground: a logout (a later false)
     * clears the login data. The state held when the watch starts is skipped; a running watch is
     * replaced.
     */
    fun startWatch() {
        loginJob?.cancel()
        loginJob = NotLoggedInFlow(authRepository.observeRunning().drop(1))
            .onEach { ClearLoginDataAction(this).invoke() }
            .launchIn(scope)
    }

    /** Stops the watch, as the app goes to the background. */
    fun stopWatch() {
        loginJob?.cancel()
        loginJob = null
    }
}
