/*
 * Implements Cacheable around an AppMarker; apart from its initializer it declares no members.
 */
package app.data.usecase

import androidx.lifecycle.MutableLiveData
import app.data.repository.AppMarker
import app.domain.Cacheable

class FixedPhraseListUseCaseImpl(
    private val fixedPhraseRepository: AppMarker
) : Cacheable {
    init {
        // Created but never kept.
        MutableLiveData<Any>()
    }
}
