/*
 * Saves the user's chosen stamp groups by sending their ids, in list order, in one authorized
 * request, then checks the returned status.
 */
package app.data.repository2

import app.base.getResponseBody
import app.channel.state.StampGroup
import app.data.api2.UserApiService
import app.data.repository.TrackWriter
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.StampSettingRequest

class StampSettingRepositoryImpl(
    private val authorized: UserApiService
) : TrackWriter {
    /**
     * An empty list sends an empty id list.
     */
    override suspend fun saveTracks(subject: List<StampGroup>) {
        val request = StampSettingRequest(
            stamp_group_ids = subject.map { it.id }
        )
        val response = authorized.updateStampSetting(request)
            .getResponseBody()
        response.checkStatus()
    }
}
