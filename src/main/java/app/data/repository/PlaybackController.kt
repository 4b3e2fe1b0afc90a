/*
 * Contract for a timed controller with start, pause, resume, skip and stop, plus a duration
 * property. It also exposes observables for busy state, ticks, duration and running state, and can
 * clear its state.
 */
package app.data.repository

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

interface PlaybackController {
    val duration: Long
    suspend fun skip()
    suspend fun start()
    fun observeBusy(): LiveData<Boolean>
    fun observeTick(): Flow<Unit>
    fun observeDuration(): Flow<Long>
    suspend fun readName(): String?

    fun isRunning(): Boolean
    fun stop()
    fun observeRunning(): Flow<Boolean>
    suspend fun pause()
    fun clearState()
    suspend fun resume()
}
