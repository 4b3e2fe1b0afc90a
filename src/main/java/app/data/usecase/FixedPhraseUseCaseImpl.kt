/*
 * Implements Writable around a StubContract; apart from its initializer it declares no members.
 */
package app.data.usecase

import androidx.lifecycle.MutableLiveData
import app.data.repository.StubContract
import app.domain.Writable

class FixedPhraseUseCaseImpl(
    private val repository: StubContract,
) : Writable {
    init {
        // Created but never kept.
        MutableLiveData<Any>()
    }
}
