package app.domain.point

import app.points.ledger.PointBalance
import kotlinx.coroutines.flow.Flow

/**
 * Watches the signed-in user's point balance.
 */
interface BalanceWatchUseCase {
    /**
     * The latest balance, emitted again each time it changes.
     */
    fun getData(): Flow<PointBalance>
}
