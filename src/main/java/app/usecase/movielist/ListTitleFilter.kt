/*
 * Turns a nullable keyword into a list transform that filters videos through
 * CoroutineUtils.filterByKeyword.
 */
package app.usecase.movielist

import app.chat.model.VideoItem
import app.legacy.observer.CoroutineUtils

class ListTitleFilter(
    private val keyword: String?
) : (List<VideoItem>) -> List<VideoItem> {
    override fun invoke(data: List<VideoItem>): List<VideoItem> {
        return CoroutineUtils.filterByKeyword(data, keyword)
    }
}
