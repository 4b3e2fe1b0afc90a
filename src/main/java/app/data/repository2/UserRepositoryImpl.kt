package app.data.repository2

import app.data.api2.UserApiService
import app.data.repository.LabelSource
import app.data.source.preference.AppPreferences

class UserRepositoryImpl(
    private val apiV5Authorized: UserApiService,
    private val preference: AppPreferences,
) : LabelSource {

    override fun getToken() = preference.getRegistrationId()

    /**
     * The stored registration id goes with the new token as the device designator.
     */
    override suspend fun syncToken(token: String) {
        apiV5Authorized.registerPushDevice(
            fcmRegistrationId = token,
            deviceDesignator = preference.getRegistrationId(),
        )
    }
}
