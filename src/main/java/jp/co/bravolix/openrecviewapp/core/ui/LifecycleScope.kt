package jp.co.bravolix.openrecviewapp.core.ui

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

/**
 * Main-thread [CoroutineScope] whose job is cancelled when the observed lifecycle is destroyed.
 */
class LifecycleScope : CoroutineScope, DefaultLifecycleObserver {

    private val job = Job()

    /**
     * Each access builds a new context, but all share one job, so cancelling it stops every
     * coroutine launched here.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * After this, launching in this scope starts nothing, because the job stays cancelled.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        job.cancel()
    }
}
