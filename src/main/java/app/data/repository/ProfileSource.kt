/*
 * Declares a nullable MelvaRoSetting read and an update that returns a MelvaRoSetting.
 */
package app.data.repository

import app.chat.model.MelvaRoSetting

interface ProfileSource {
    suspend fun getProfile(): MelvaRoSetting?

    suspend fun updateProfile(value: MelvaRoSetting): MelvaRoSetting
}
