/*
 * Contract to run a suspending sync and observe a syncing flag.
 */
package app.data.repository

import kotlinx.coroutines.flow.Flow

interface SyncController {
    suspend fun sync()
    fun observeSyncing(): Flow<Boolean>
}
