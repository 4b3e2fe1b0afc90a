/*
 * Implements Clickable around a PlaceholderContract; apart from its initializer it declares no
 * members.
 */
package app.data.usecase

import androidx.lifecycle.MutableLiveData
import app.data.repository.PlaceholderContract
import app.domain.Clickable

class TicketUseCaseImpl(
    private val repository: PlaceholderContract,
) : Clickable {
    init {
        // Created but never kept.
        MutableLiveData<Any>()
    }
}
