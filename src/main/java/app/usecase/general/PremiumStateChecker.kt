/*
 * Reports EnabledCheck's state straight from SettingsStore's isReady, with no caching or
 * transformation.
 */
package app.usecase.general

import app.data.repository.SettingsStore
import app.domain.settings.EnabledCheck

class PremiumStateChecker(
    private val repository: SettingsStore
) : EnabledCheck {
    override fun isEnabledState(): Boolean {
        return repository.isReady()
    }
}
