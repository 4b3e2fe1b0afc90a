/*
 * Flushing is done by delegating to the preferences' clear call.
 */
package app.data.repository2

import app.data.repository.FlushTarget
import app.data.source.preference.AppPreferences

class PreferenceResetImpl(private val preference: AppPreferences) : FlushTarget {
    override fun flush() =
        preference.clear()
}
