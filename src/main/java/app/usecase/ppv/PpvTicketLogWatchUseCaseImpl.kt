/*
 * Fetches record lists from the title source with the flag and limit last stored by configure, and
 * later fetches keep reusing them.
 */
package app.usecase.ppv

import app.data.repository.TitleSource
import app.data.watch.ResourceFlowWatch
import app.ppv.PpvTicketLog
import app.domain.search.LimitConfigurator

class PpvTicketLogWatchUseCaseImpl(private val repository: TitleSource) :
    ResourceFlowWatch<List<PpvTicketLog>>(), LimitConfigurator {

    private var includeAll = false
    /**
     * Null keeps every record; a limit of 3 over 5 records keeps the first 3.
     */
    private var limit: Int? = null

    // Returns the records, trimmed to the configured limit when one is set.
    override suspend fun fetchData() =
        repository.listRecords(includeAll).let { limit?.run { it.take(this) } ?: it }

    override fun configure(includeAll: Boolean, limit: Int?) {
        this.includeAll = includeAll
        this.limit = limit
    }

}
