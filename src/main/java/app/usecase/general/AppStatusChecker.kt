/*
 * Answers the ReadyCheck readiness query by asking ActivityState whether it is active.
 */
package app.usecase.general

import app.data.repository.ActivityState
import app.domain.settings.ReadyCheck

class AppStatusChecker(
    private val appRepository: ActivityState
) : ReadyCheck {
    override fun isReady(): Boolean = appRepository.isActive()
}
