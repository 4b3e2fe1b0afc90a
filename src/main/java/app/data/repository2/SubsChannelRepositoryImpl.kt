/*
 * Implements CounterStore using two API services and AppPreferences. observeEnabled emits a stored
 * flag first and then one derived from the server. loadFlag maps one channel's subscription
 * response. The count methods keep per-channel numbers in a preference map.
 */
package app.data.repository2

import app.base.orThrow
import app.base.toSubsChannel
import app.data.api2.FenronorV5Api
import app.data.api2.UserApiService
import app.data.repository.CounterStore
import app.data.source.preference.AppPreferences
import app.support.util.Logger2
import app.subscription.SubsChannel
import jp.co.bravolix.openrecviewapp.data.source.api_v5.model.SubsStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class SubsChannelRepositoryImpl(
    private val apiV5External: FenronorV5Api,
    private val authorized: UserApiService,
    private val preference: AppPreferences
) : CounterStore {

    override fun observeEnabled(): Flow<Boolean> =
        flow {
            // cached value first, then the server's answer
            emit(preference.isOffline())
            try {
                val response = authorized.getSubsChannel()
                // The result is true only when the response holds an item whose status string
                // equals SubsStatus.OPENED; a null item gives false.
                val isEnabled = orThrow(response).nullableItem?.status == SubsStatus.OPENED.toString()
                preference.setCameraEnabled(isEnabled)
                emit(isEnabled)
            } catch (t: Throwable) {
                Logger2.loge(t.toString())
            }
        }

    override suspend fun loadFlag(channelId: String): SubsChannel =
        orThrow(apiV5External.getSubsChannel(channelId)).toSubsChannel()

    /**
     * A channel with no stored count reads as 0.
     */
    override fun getCount(channelId: String): Int =
        preference.getBadgeCounts()[channelId] ?: 0

    override fun setCount(channelId: String, count: Int) {
        val badgeCounts = preference.getBadgeCounts().toMutableMap()
        // Removing before re-inserting moves the key to the end of the insertion order, which a
        // plain put on an existing key would not do.
        badgeCounts.remove(channelId)
        badgeCounts[channelId] = count
        // takeLast(300) keeps the 300 most recently set channels. For example, with 300 stored,
        // setting a new channel drops the oldest entry.
        preference.setStampCounts(badgeCounts.toList().takeLast(300).toMap())
    }

}
