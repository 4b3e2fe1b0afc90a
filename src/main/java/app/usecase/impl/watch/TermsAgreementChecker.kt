/*
 * Holds the two stores used when checking chat terms, and the three states such a check can
 * report.
 */
package app.usecase.impl.watch

import app.data.repository.LongStore
import app.data.repository.SessionRepository

class TermsAgreementChecker(
    val chatTermsRepository: LongStore,
    val meRepository: SessionRepository
) {
    enum class ChatTermsStatus {
        NOT_NEEDED,
        REQUIRED,
        REQUIRED_AND_AGREED
    }
}
