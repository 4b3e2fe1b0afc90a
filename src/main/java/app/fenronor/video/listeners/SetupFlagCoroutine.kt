/*
 * Stores the pending playback flag on the view model, then requests a refresh by setting
 * RefreshParams(true).
 */
package app.fenronor.video.listeners

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerViewModel

internal suspend fun setupFlagCoroutine(vm: VideoPlayerViewModel, flag: Boolean) {
    vm.pendingPlayback = flag
    vm.refreshLiveData.value = VideoPlayerViewModel.RefreshParams(true)
}
