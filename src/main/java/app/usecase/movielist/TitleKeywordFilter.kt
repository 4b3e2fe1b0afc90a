/*
 * A reusable function object that narrows a video list to those matching its fixed keyword.
 */
package app.usecase.movielist

import app.chat.model.VideoItem
import app.legacy.observer.filterByQuery

class TitleKeywordFilter(private val keyword: String) : (List<VideoItem>) -> List<VideoItem> {
    override operator fun invoke(videos: List<VideoItem>): List<VideoItem> {
         return videos.filterByQuery(keyword)
    }
}
