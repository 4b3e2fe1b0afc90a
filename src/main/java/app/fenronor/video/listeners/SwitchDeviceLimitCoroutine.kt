/*
 * Refreshes deviceLimitWatchUseCase, then requests a view model refresh on success, or publishes
 * the failure's exception to errorLiveData.
 */
package app.fenronor.video.listeners

import app.domain.resource.Result2
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerViewModel

internal suspend fun switchDeviceLimitCoroutine(vm: VideoPlayerViewModel) {
    when (val result = vm.deviceLimitWatchUseCase.refresh()) {
        is Result2.Success<*> -> {
            vm.refreshLiveData.value = VideoPlayerViewModel.RefreshParams(true)
        }
        is Result2.Failure -> {
            vm.errorLiveData.value = result.exception
        }
    }
}
