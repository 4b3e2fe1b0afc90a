package app.legacy.observer

import app.data.repository.PlaybackController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

class LoggedOutWatchObserver(private val authRepository: PlaybackController) {
    /**
     * SupervisorJob keeps one failed child from cancelling the others; work runs on Main.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)
    private var loginJob: Job? = null
}
