/*
 * Maps FenronorV5Api channel responses to Channel models after passing each through orThrow.
 * loadLatest skips channels whose conversion throws, while findItem lets any error reach the
 * caller.
 */
package app.data.repository2

import app.base.orThrow
import app.channel.model.Channel
import app.data.api2.FenronorV5Api
import app.data.repository.ItemLookup
import app.support.util.Logger2
import app.time.toChannel
import app.time.toChannelWithOnAirMovie

class ChannelRepositoryImpl(
    private val external: FenronorV5Api
) : ItemLookup {

    override suspend fun loadLatest(limit: Int) =
        orThrow(external.getPopularChannels(limit))
            .mapNotNull {
                // A conversion that throws is logged and turned into null, so mapNotNull drops
                // that one channel instead of failing the whole list.
                try {
                    it.toChannelWithOnAirMovie()
                } catch (t: Throwable) {
                    Logger2.loge(t.toString())
                    null
                }
            }

    override suspend fun findItem(channelId: String): Channel =
        orThrow(external.getChannel(channelId)).toChannel()
}
