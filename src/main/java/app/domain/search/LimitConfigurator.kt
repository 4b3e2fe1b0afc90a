package app.domain.search

import app.data.base.PagedSource
import app.ppv.PpvTicketLog

/**
 * Extension of [PagedSource] for ticket log flows.
 */
interface LimitConfigurator : PagedSource<List<PpvTicketLog>> {
    /**
     * Sets a merge mode and a limit; the limit may be null.
     */
    fun configure(merge: Boolean, limit: Int?)
}
