/*
 * Declares a paged source of SearchCandidate lists with the same shape as ItemListSource and no
 * added members.
 */
package app.feed.items

import app.data.base.PagedSource
import app.search.SearchCandidate

interface ItemSource : PagedSource<List<SearchCandidate>>
