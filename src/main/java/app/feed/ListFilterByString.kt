/*
 * Binds a query string to a list filter; each call delegates to CoroutineUtils.filterByString.
 */
package app.feed

import app.legacy.observer.CoroutineUtils

class ListFilterByString(val query: String) : (List<*>) -> List<String> {
    override fun invoke(list: List<*>): List<String> {
        return CoroutineUtils.filterByString(list, query)
    }
}
