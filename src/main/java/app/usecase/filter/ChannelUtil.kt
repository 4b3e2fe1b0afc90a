/*
 * Reports whether a channel id is among the tag store's current tags.
 */
package app.usecase.filter

import app.data.repository.TagStore
import kotlinx.coroutines.flow.first

object ChannelUtil {
    suspend fun isHiddenChannel(channelId: String, tagStore: TagStore): Boolean {
        val tags = tagStore.observeTags().first()
        return channelId in tags
    }
}
