/*
 * Declares a paged source of Game2 lists that can also remove a search by its query string.
 */
package app.feed.search

import app.data.base.PagedSource
import app.game.model.Game2

interface SearchResultSource : PagedSource<List<Game2>> {
    fun removeSearch(query: String)
}
