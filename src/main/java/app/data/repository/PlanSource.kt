/*
 * Declares a one-shot suspend PointBalance load, a page-indexed PointHistory load and a Flow of
 * PointBalance.
 */
package app.data.repository

import app.points.ledger.PointBalance
import app.points.ledger.PointHistory
import kotlinx.coroutines.flow.Flow

interface PlanSource {
    suspend fun loadCurrent(): PointBalance

    suspend fun loadPagedList(page: Int): List<PointHistory>

    fun observeCurrent(): Flow<PointBalance>
}
