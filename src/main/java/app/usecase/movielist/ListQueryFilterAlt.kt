/*
 * Wraps CoroutineUtils.filterByQuery with a fixed query as a function value, with the same body as
 * ListQueryFilter.
 */
package app.usecase.movielist

import app.chat.model.VideoItem
import app.legacy.observer.CoroutineUtils

class ListQueryFilterAlt(
    private val query: String,
) : (List<VideoItem>) -> List<VideoItem> {
    override fun invoke(list: List<VideoItem>): List<VideoItem> {
        return CoroutineUtils.filterByQuery(list, query)
    }
}
