/*
 * Answers the enabled check by returning the notifications-muted flag read from app preferences.
 */
package app.data.repository2

import app.data.repository.EnabledCheck
import app.data.source.preference.AppPreferences

class PreferenceFlagsImpl(
    private val preferences: AppPreferences,
) : EnabledCheck {

    override fun isEnabled(): Boolean {
        return preferences.isNotificationsMuted()
    }
}
