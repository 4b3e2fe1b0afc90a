/*
 * Wraps an upstream flow of stamp lists and re-emits each list filtered by isAvailableFor. The
 * filter uses the ownedOnly flag, the owner's current token and the fixed movieDetail. Each
 * emitted list is capped at 40 items.
 */
package app.data.usecase.stamp

import app.channel.state.Stamp
import app.chat.model.MovieDetail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StampHistoryFilteredFlow(
    private val upstream: Flow<List<Stamp>>,
    private val owner: StampHistoryWatchUseCaseImpl,
    private val ownedOnly: Boolean,
    private val movieDetail: MovieDetail
) : Flow<List<Stamp>> {
    override suspend fun collect(collector: FlowCollector<List<Stamp>>) {
        upstream.collect { list ->
            val filtered = list.filter {
                // getToken is called again for every item on every emission.
                it.isAvailableFor(ownedOnly, owner.meRepository.getToken(), movieDetail)
            }
            // Keeps the first 40 matches in upstream order, and shorter lists pass through whole.
            collector.emit(filtered.take(40))
        }
    }
}
