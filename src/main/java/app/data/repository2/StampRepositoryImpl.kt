/*
 * Loads the stamps of one group from the v5 API and maps each response item with that group
 * attached.
 */
package app.data.repository2

import app.base.getResponseBody
import app.support.util.Logger2
import app.base.toStampModel
import app.channel.state.Stamp
import app.channel.state.StampGroup
import app.data.api2.FenronorV5Api
import app.data.repository.TrackLoader

class StampRepositoryImpl(
    private val apiSource: FenronorV5Api
) : TrackLoader {
    override suspend fun loadTracks(group: StampGroup): List<Stamp> {
        val response = apiSource.getStamps(group.id).getResponseBody()
        // An item that throws while being mapped is logged and dropped, so one bad stamp does not
        // fail the whole list.
        return response.mapNotNull {
            try {
                it.toStampModel(group)
            } catch (t: Throwable) {
                Logger2.d(t.toString())
                null
            }
        }
    }
}
