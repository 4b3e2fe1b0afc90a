/*
 * Fetches the toast for the current user tier on Android and maps it into a Toast2 whose label and
 * url are never null.
 */
package app.data.repository2

import app.base.orThrow
import app.data.api2.FenronorV5Api
import app.data.repository.ConfigSource
import app.data.repository.PlaybackController
import app.data.repository.RunController
import app.domain.toast.Toast2
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.DeviceType
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.UserType

class ToastRepositoryImpl constructor(
    private val externalApi: FenronorV5Api,
    private val premiumRepository: RunController,
    private val authRepository: PlaybackController,
) : ConfigSource {
    override suspend fun getCurrentConfig(): Toast2 {
        // Premium is checked first, so if both controllers report running, the request uses
        // PREMIUM. If neither is running, it uses ALL.
        val userType = when {
            premiumRepository.isRunning() -> UserType.PREMIUM
            authRepository.isRunning() -> UserType.NORMAL
            else -> UserType.ALL
        }
        val response = (externalApi.getToast(userType, DeviceType.Android)).orThrow()

        return Toast2(
            id = response.toast_id,
            label = response.label?.string.orEmpty(),
            url = response.url.orEmpty()
        )
    }
}
