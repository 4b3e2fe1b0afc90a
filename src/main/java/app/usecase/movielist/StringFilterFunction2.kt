/*
 * Works as a list transform holding one string, passed to filterByChannelId as the channel id
 * whenever the function is invoked.
 */
package app.usecase.movielist

import app.chat.model.VideoItem
import app.legacy.observer.filterByChannelId

class StringFilterFunction2(val string: String) :
    (List<VideoItem>) -> List<VideoItem> {
    override fun invoke(list: List<VideoItem>): List<VideoItem> {
        return filterByChannelId(
            data = list,
            channelId = string
        )
    }
}
