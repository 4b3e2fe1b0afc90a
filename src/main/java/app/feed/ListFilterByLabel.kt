package app.feed

import app.chat.model.VideoItem
import app.legacy.observer.CoroutineUtils

/**
 * Function object binding a movie id to a list filter that drops that movie.
 */
class ListFilterByLabel(val query: String) : (List<VideoItem>) -> List<VideoItem> {
    override fun invoke(list: List<VideoItem>): List<VideoItem> {
        @Suppress("UNCHECKED_CAST")
        return CoroutineUtils.filterByLabel(list, query) as List<VideoItem>
    }
}
