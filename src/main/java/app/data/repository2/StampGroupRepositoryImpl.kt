/*
 * Loads stamp groups and their stamps from the v5 API, choosing the public or the authorized
 * endpoint by login state. Groups or stamps that fail to convert are logged and dropped, so one
 * bad entry does not fail the whole list.
 */
package app.data.repository2

import app.base.bodyOrThrow
import app.base.toStampGroup
import app.base.toStampModel
import app.channel.state.Stamp
import app.channel.state.StampGroup
import app.data.api2.FenronorV5Api
import app.data.api2.UserApiService
import app.data.source.preference.AppPreferences
import app.data.repository.SectionBuilder
import app.support.util.Logger2

class StampGroupRepositoryImpl(
    private val external: FenronorV5Api,
    private val authorized : UserApiService,
    private val auth: AppPreferences
) : SectionBuilder {

    override suspend fun buildItems(channels: List<app.channel.model.Channel>): List<StampGroup> {
        // An empty channel list yields null rather than an empty string; for example, channels
        // with IDs a and b give "a,b".
        val channelIds = channels
            .takeIf { it.isNotEmpty() }
            ?.joinToString(",") { it.id }

        val response = if (!auth.isLoggedIn()) {
            bodyOrThrow(external.getStampGroups(channelIds))
        } else {
            // When logged in, the authorized endpoint is called with true, and its items are taken
            // from the response body.
            bodyOrThrow(authorized.getStampGroups(true, channelIds)).nonNullItems
        }
        return response.mapNotNull {
            try {
                it.toStampGroup()
            } catch (e: Throwable) {
                Logger2.logD(e.toString())
                null
            }
        }
    }

    override suspend fun loadSection(cloudId: Long): Pair<StampGroup, List<Stamp>> {
        val response = bodyOrThrow(external.getStampGroup(cloudId))
        val group = response.toStampGroup()
        // A missing stamp list is treated as empty, giving the group with no stamps.
        val stamps = (response.stamp_list ?: emptyList()).mapNotNull {
            try {
                it.toStampModel(group)
            } catch (e: Throwable) {
                Logger2.logD(e.toString())
                null
            }
        }
        return group to stamps
    }
}
