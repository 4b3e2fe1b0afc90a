/*
 * Only requests a refresh, setting RefreshParams(true) on refreshLiveData without changing other
 * state.
 */
package app.fenronor.video.listeners

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerViewModel

internal suspend fun setupResetCoroutine(vm: VideoPlayerViewModel) {
    vm.refreshLiveData.value = VideoPlayerViewModel.RefreshParams(true)
}
