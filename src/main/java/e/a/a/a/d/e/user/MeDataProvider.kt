/*
 * Adapts the session repository to a banner source, pairing a flow captured once at construction
 * with a direct read of current status.
 */
package e.a.a.a.d.e.user

import app.data.banner.BannerSource
import app.data.repository.SessionRepository
import app.user.MyInfo
import kotlinx.coroutines.flow.Flow

class MeDataProvider(
    private val meRepository: SessionRepository
) : BannerSource {

    private val dataFlow = meRepository.observeSession()

    override val data: Flow<MyInfo?>
        get() = dataFlow

    override fun getLatest(): MyInfo? {
        return meRepository.getCurrentStatus()
    }
}
