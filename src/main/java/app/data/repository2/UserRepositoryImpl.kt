/*
 * Reads the stored push registration id and reports a new token to the server.
 */
package app.data.repository2

import app.data.api2.UserApiService
import app.data.repository.LabelSource
import app.data.source.preference.AppPreferences

class UserRepositoryImpl(
    private val apiV5Authorized: UserApiService,
    private val preference: AppPreferences,
) : LabelSource {

    override fun getLabel() = preference.getRegistrationId()

    /**
     * Sends the stored id as the old token; this method does not write the new token back to
     * preferences.
     */
    override suspend fun updateLabel(token: String?) {
        apiV5Authorized.registerPushDevice(
            fcmToken = token,
            oldFcmToken = preference.getRegistrationId(),
        )
    }
}
