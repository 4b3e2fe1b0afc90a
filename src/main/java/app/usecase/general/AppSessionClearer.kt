/*
 * Adapts ActivityState to CompletionListener: each completion callback resets that repository.
 */
package app.usecase.general

import app.data.repository.ActivityState
import app.domain.settings.CompletionListener

class AppSessionClearer(
    private val appRepository: ActivityState
) : CompletionListener {
    override fun onComplete() = appRepository.reset()
}
