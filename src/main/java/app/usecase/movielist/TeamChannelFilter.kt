/*
 * Function object whose body matches HiddenChannelFilter: it passes the list and the stored
 * channel UID to CoroutineUtils.transformList.
 */
package app.usecase.movielist

import app.chat.model.VideoItem
import app.legacy.observer.CoroutineUtils

class TeamChannelFilter(private val channelUID: String): (List<VideoItem>) -> List<VideoItem> {
    override operator fun invoke(items: List<VideoItem>): List<VideoItem> {
        return CoroutineUtils.transformList(items, channelUID)
    }
}
