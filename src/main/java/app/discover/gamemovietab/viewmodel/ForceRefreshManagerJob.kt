/*
 * Suspends until forceRefresh, which resets state and reloads all three sections, completes.
 */
package app.discover.gamemovietab.viewmodel

internal suspend fun GameMovieTabViewModel.forceRefreshManagerJob() {
    forceRefresh()
}
