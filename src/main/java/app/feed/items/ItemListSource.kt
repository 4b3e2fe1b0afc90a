/*
 * Declares a paged source of SearchCandidate lists that adds no members beyond PagedSource.
 */
package app.feed.items

import app.data.base.PagedSource
import app.search.SearchCandidate

interface ItemListSource : PagedSource<List<SearchCandidate>>
