/*
 * Contract that reads a SocketSetting but writes only a Boolean status.
 */
package app.data.repository

import app.settings.general.SocketSetting

interface PreferenceHolder {
    fun getStatus(): SocketSetting

    fun setStatus(status: Boolean)
}
