/*
 * Implements Resettable around an ItemRanker; apart from its initializer it declares no members.
 */
package app.data.usecase

import androidx.lifecycle.MutableLiveData
import app.data.repository.ItemRanker
import app.domain.Resettable

class ProductListUseCaseImpl(
    private val repository: ItemRanker,
) : Resettable {
    init {
        // Created but never kept.
        MutableLiveData<Any>()
    }
}
