/*
 * Loads information entries for a tag, picking the user type from which controller reports
 * running, and maps the API response to Information models.
 */
package app.data.repository2

import app.base.orThrow
import app.data.api2.FenronorV5Api
import app.data.repository.PlaybackController
import app.data.repository.RunController
import app.data.repository.TagLookup
import app.timeline2.Information
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.DeviceType
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.UserType

class InformationRepositoryImpl(
    private val external: FenronorV5Api,
    private val premiumRepository: RunController,
    private val authRepository: PlaybackController
) : TagLookup {
    /**
     * @throws[Exception]
     */
    override suspend fun findTags(tagId: String): List<Information> {
        // Premium is checked first, so it wins when both controllers run; with neither running,
        // ALL is requested.
        val userType = when {
            premiumRepository.isRunning() -> UserType.PREMIUM
            authRepository.isRunning() -> UserType.NORMAL
            else -> UserType.ALL
        }

        return external.getInformations(userType, DeviceType.Android, tagId)
            .orThrow()
            .map {
                // A missing information_key throws and fails the whole call, while the other
                // missing fields become empty strings.
                Information(
                    id = it.information_key!!,
                    imageUrl = it.image_url.orEmpty(),
                    targetUrl = it.url.orEmpty(),
                    title = it.title?.string.orEmpty()
                )
            }
    }
}
