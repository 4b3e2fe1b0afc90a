/*
 * Suspending sync returning Result2 of Unit, plus Flows of Unit events and point balances.
 */
package app.domain.session

import app.domain.resource.Result2
import app.points.ledger.PointBalance
import kotlinx.coroutines.flow.Flow

/**
 * 同期処理機能。
 */
interface SyncSource {
    suspend fun sync(): Result2<Unit>

    fun getEvents(): Flow<Unit>

    fun getValues(): Flow<PointBalance>
}
