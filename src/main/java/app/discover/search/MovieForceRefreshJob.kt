/*
 * Suspend helper that makes the view model force a refresh of the movie page.
 */
package app.discover.search

import app.discover.model.PageType

internal suspend fun SearchResultViewModel.movieForceRefreshJob() {
    forceRefresh(PageType.MoviePage)
}
