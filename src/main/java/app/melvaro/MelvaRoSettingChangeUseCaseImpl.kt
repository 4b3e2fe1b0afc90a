/*
 * Sends a changed setting to the profile repository and returns the updated setting it answers
 * with, or a Failure with whatever was thrown.
 */
package app.melvaro

import app.chat.model.MelvaRoSetting
import app.data.items.ItemFetcher
import app.data.repository.ProfileSource
import app.domain.resource.Result2

class MelvaRoSettingChangeUseCaseImpl(
    private val melvaRoSettingRepository: ProfileSource
) : ItemFetcher {

    override suspend fun fetchItem(melvaRo: MelvaRoSetting): Result2<MelvaRoSetting> =
        try {
            // A null answer fails the !! check with NullPointerException, which the catch turns
            // into Failure.
            Result2.Success(melvaRoSettingRepository.updateProfile(melvaRo)!!)
        } catch (t: Throwable) {
            Result2.Failure(t)
        }
}
