/*
 * Refreshes playlists and movie favourites by passing both refresh calls to awaitBoth.
 */
package app.feature.playlist.manage

import app.base.awaitBoth

suspend fun MoviePlaylistManageViewModel.fetchRoutine() {
    awaitBoth(
        { playlistManageUseCase.refresh() },
        { movieFavoriteManageUseCase.refresh() }
    )
}
