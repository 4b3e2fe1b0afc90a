/*
 * Retry delegates entirely to fetch and returns whatever fetch returns.
 */
package app.discover.gamemovietab.viewmodel

internal suspend fun GameMovieTabViewModel.retry() = fetch()
