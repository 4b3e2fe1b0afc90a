/*
 * Applies a new archive sort, keeping loading true while the archive use case updates.
 */
package app.discover.gamemovietab.viewmodel

import e.a.a.a.g.sort.game.GameArchiveSort

internal suspend fun GameMovieTabViewModel.handleChangeSortType(sortType: GameArchiveSort) {
    loading.value = true

    archiveAndUploadWatchUseCase.update(sortType)

    loading.value = false
}
