/*
 * Exposes the repository's current point balance as a value stream and as an event stream that
 * fires only on changes. It also offers a sync call that reloads the balance and reports the
 * outcome as a Result2 instead of throwing.
 */
package app.usecase.point

import app.data.repository.PlanSource
import app.domain.resource.Result2
import app.domain.session.SyncSource
import app.points.ledger.PointBalance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map

class PointBalanceWatchUseCaseImpl(
    val repository: PlanSource,
) : SyncSource {
    override fun getValues(): Flow<PointBalance> =
        repository.observeCurrent()

    // Skips the current balance and emits only on later changes
    override fun getEvents(): Flow<Unit> =
        repository.observeCurrent().drop(1).map {}

    override suspend fun sync(): Result2<Unit> =
        try {
            repository.loadCurrent()

            Result2.Success(Unit)
        } catch (e: Throwable) {
            Result2.Failure(e)
        }
}
