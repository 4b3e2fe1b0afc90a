package app.feed

import app.legacy.observer.CoroutineUtils

/**
 * Function object binding a label query to a list filter that yields frames.
 */
class ListFilterByLabel(val query: String) : (List<*>) -> List<FeedFrame> {
    override fun invoke(list: List<*>): List<FeedFrame> {
        return CoroutineUtils.filterByLabel(list, query)
    }
}
