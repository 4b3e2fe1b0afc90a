/*
 * Declares a paged source of Spotlight lists. Its body is empty, so all of its members come from
 * PagedSource.
 */
package app.feed.lists

import app.data.base.PagedSource
import app.spotlight.Spotlight

interface ListSource : PagedSource<List<Spotlight>> {
}
