/*
 * Owns a main-thread coroutine scope under a SupervisorJob, so a failing child leaves its siblings
 * running, and cancel stops them all.
 */
package app.base

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

open class CoroutineScopeHolder {
    private val job: CompletableJob = SupervisorJob()
    private val coroutineContext = Dispatchers.Main + job
    val scope: CoroutineScope = CoroutineScope(this.coroutineContext)

    fun cancel() {
        job.cancel()
    }
}
