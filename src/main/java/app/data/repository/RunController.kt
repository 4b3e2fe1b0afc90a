/*
 * Declares a running flag that can be read directly or as a Flow, and a PremiumStatus that is
 * fetched by a suspend call or set and read synchronously.
 */
package app.data.repository

import app.premium.PremiumStatus
import kotlinx.coroutines.flow.Flow

interface RunController {
    suspend fun resetState()

    fun pause()

    fun isRunning(): Boolean

    fun observeRunning(): Flow<Boolean>

    suspend fun fetchConfig(): PremiumStatus

    fun setConfig(config: PremiumStatus)

    fun getConfig(): PremiumStatus
}
