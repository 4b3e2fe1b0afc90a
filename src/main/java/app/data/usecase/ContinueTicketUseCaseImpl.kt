/*
 * Implements Pinnable with a StubContract and a PlaceholderContract passed through the
 * constructor; apart from its initializer the class declares no members.
 */
package app.data.usecase

import androidx.lifecycle.MutableLiveData
import app.data.repository.PlaceholderContract
import app.data.repository.StubContract
import app.domain.Pinnable

class ContinueTicketUseCaseImpl(
    private val yellRepository: StubContract,
    private val continueTicketRepository: PlaceholderContract,
) : Pinnable {
    init {
        // Created but never kept.
        MutableLiveData<Any>()
    }
}
