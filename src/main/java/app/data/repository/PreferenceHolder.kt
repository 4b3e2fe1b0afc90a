package app.data.repository

import app.settings.general.SocketSetting

/**
 * Holds the socket setting flag.
 */
interface PreferenceHolder {
    val status: SocketSetting

    fun setStatus(status: Boolean)
}
