/*
 * Contract for observing an enabled flag, loading a SubsChannel by key, and reading or writing an
 * Int count keyed by a days string.
 */
package app.data.repository

import app.subscription.SubsChannel
import kotlinx.coroutines.flow.Flow

interface CounterStore {
    fun observeEnabled(): Flow<Boolean>
    suspend fun loadFlag(key: String): SubsChannel
    fun getCount(days: String): Int
    fun setCount(days: String, count: Int)
}
