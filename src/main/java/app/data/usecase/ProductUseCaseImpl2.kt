/*
 * Implements Searchable around an ItemRanker; apart from its initializer it declares no members.
 */
package app.data.usecase

import androidx.lifecycle.MutableLiveData
import app.data.repository.ItemRanker
import app.domain.Searchable

class ProductUseCaseImpl2(
    private val productRepository: ItemRanker
) : Searchable {
    init {
        // Created but never kept.
        MutableLiveData<Any>()
    }
}
