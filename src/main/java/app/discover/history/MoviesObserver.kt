/*
 * Hands each paging result to the fragment's controller, which must already be assigned; the
 * unchecked cast verifies only PagingResource, never its type argument.
 */
package app.discover.history

import androidx.lifecycle.Observer
import app.chat.model.ViewHistoryMovie
import app.domain.resource.PagingResource
import app.time2.YearMonthDay

class MoviesObserver(private val fragment: HistoryFragment) : Observer<PagingResource<*>> {
    override fun onChanged(result: PagingResource<*>) {
        @Suppress("UNCHECKED_CAST")
        fragment.controller.setData(result as PagingResource<Map<YearMonthDay, List<ViewHistoryMovie>>>)
    }
}
