/*
 * Passes each requested code to the title source's updateTitle and returns once that suspend call
 * finishes.
 */
package app.usecase.ppv

import app.data.repository.TitleSource
import app.domain.search.CodeRequester

class PpvTicketLogRecordUseCaseImpl(private val ppvTicketLogRepository: TitleSource) : CodeRequester {

    override suspend fun requestCode(code: String): Unit = ppvTicketLogRepository.updateTitle(code)

}
