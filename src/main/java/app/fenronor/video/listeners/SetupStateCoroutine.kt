/*
 * Sets RefreshParams(true) on refreshLiveData to request a refresh; no other view model state
 * changes.
 */
package app.fenronor.video.listeners

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerViewModel

internal suspend fun setupStateCoroutine(vm: VideoPlayerViewModel) {
    vm.refreshLiveData.value = VideoPlayerViewModel.RefreshParams(true)
}
