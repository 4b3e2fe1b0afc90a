/*
 * Creates a playlist use-target check entry typed as Movie for playlistId.
 */
package app.feature.playlist.manage

import app.playlist2.ItemType

suspend fun MoviePlaylistManageViewModel.checkUseTargetRoutine(playlistId: String) {
    playlistUseTargetCheckUseCase.createEntry(ItemType.Movie, playlistId)
}
