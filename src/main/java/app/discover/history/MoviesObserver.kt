package app.discover.history

import androidx.lifecycle.Observer
import app.domain.resource.PagingResource

class MoviesObserver(private val fragment: HistoryFragment) : Observer<PagingResource<*>> {
    override fun onChanged(result: PagingResource<*>) {
        // Hands every paging result, including loading and error states, straight to the
        // controller.
        fragment.controller.setData(result)
    }
}
