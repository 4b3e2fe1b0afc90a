/*
 * Implements Scrollable with a SentinelContract and a public, mutable LiveData feed of
 * Resource-wrapped lists.
 */
package app.data.usecase

import androidx.lifecycle.MutableLiveData
import app.data.repository.SentinelContract
import app.domain.Scrollable
import app.domain.resource.Resource

class ProductFeedUseCaseImpl(
    private val repository: SentinelContract,
) : Scrollable {
    /**
     * Holds null until a caller sets it.
     */
    val feed: MutableLiveData<Resource<List<Any>>> = MutableLiveData()
}
