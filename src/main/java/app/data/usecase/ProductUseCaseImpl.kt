/*
 * Implements Readable around an ItemRanker; apart from its initializer it declares no members.
 */
package app.data.usecase

import androidx.lifecycle.MutableLiveData
import app.data.repository.ItemRanker
import app.domain.Readable

class ProductUseCaseImpl(
    private val repository: ItemRanker,
) : Readable {
    init {
        // Created but never kept.
        MutableLiveData<Any>()
    }
}
