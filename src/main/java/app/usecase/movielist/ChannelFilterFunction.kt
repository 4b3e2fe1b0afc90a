/*
 * Binds one channel id into a list-to-list function that hands each list to a channel-id filter.
 */
package app.usecase.movielist

import app.chat.model.VideoItem
import app.legacy.observer.CoroutineUtils

class ChannelFilterFunction(private val channelId: String ) : (List<VideoItem>) -> List<VideoItem> {

    override fun invoke(list: List<VideoItem>): List<VideoItem> {
        return CoroutineUtils.filterByChannelId(list,channelId)
    }
}
