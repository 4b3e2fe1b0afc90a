/*
 * Paged source of SubsOrder lists that accepts a nullable count through setCount.
 */
package app.data.search

import app.data.base.PagedSource
import app.subscription.SubsOrder

interface CountListSource : PagedSource<List<SubsOrder>> {
    fun setCount(count: Int?)
}
