/*
 * Function object turning a video list into CoroutineUtils.filterByKeyword's result for the stored
 * keyword, usable as a list-to-list mapper.
 */
package app.usecase.movielist

import app.chat.model.VideoItem
import app.legacy.observer.CoroutineUtils

class ChannelNameFilter(val keyword: String) : (List<VideoItem>) -> List<VideoItem> {
    override fun invoke(movies: List<VideoItem>): List<VideoItem> {
        return CoroutineUtils.filterByKeyword(movies, keyword)
    }
}
