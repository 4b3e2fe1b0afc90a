/*
 * Emits Unit each time the title source's observed value equals the given event id, and drops
 * every other value.
 */
package app.usecase.ppv

import app.data.repository.TitleSource
import app.domain.search.CodeObserver
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map

class PpvTicketPurchasedObserveUseCaseImpl(private val ppvTicketLogRepository: TitleSource) :
    CodeObserver {

    override fun codeFlow(eventId: String) = ppvTicketLogRepository.observeTitle()
        .filter { it == eventId }
        .map { }

}
