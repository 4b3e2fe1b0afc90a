/*
 * Implements Archivable with a ReadyMarker and a public, mutable paging feed.
 */
package app.data.usecase

import androidx.lifecycle.MutableLiveData
import app.data.repository.ReadyMarker
import app.domain.Archivable
import app.domain.resource.PagingResource

class FeedUseCaseImpl(
    private val repository: ReadyMarker,
) : Archivable {
    /**
     * Holds null until something sets it, and any holder may write it.
     */
    val feed: MutableLiveData<PagingResource<List<Any>>> = MutableLiveData()
}
