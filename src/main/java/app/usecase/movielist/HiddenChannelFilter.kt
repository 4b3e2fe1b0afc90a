/*
 * Function object that passes a list and its stored token to CoroutineUtils.transformList and
 * returns the result.
 */
package app.usecase.movielist

import app.chat.model.VideoItem
import app.legacy.observer.CoroutineUtils

class HiddenChannelFilter(private val token: String): (List<VideoItem>) -> List<VideoItem> {

    override operator fun invoke(items: List<VideoItem>): List<VideoItem> {
        return CoroutineUtils.transformList(items, token)
    }

}
