package app.fenronor.video.listeners

import app.account.NetworkWatch
import app.support.util.Logger2
import app.viewmodel.BrowseViewModelHolder

internal suspend fun networkWatchCoroutine(
    owner: BrowseViewModelHolder,
    connectionState: NetworkWatch.NetworkWatchState
) {
    val vm = owner.vm
    vm.connectionState = connectionState
    val lastPlayerState = vm.lastPlayerState
    // Updates only when a play page exists and either no state was recorded or the connection
    // change matters to the last recorded state.
    val shouldUpdate =
        vm.moviePlayPage != null && (lastPlayerState == null || lastPlayerState.isConnectChanged(
            connectionState
        ))
    if (shouldUpdate) {
        val movie = vm.moviePlayPage?.movie
        val quality =
            movie?.getPrefQuality(connectionState.isWifi)
        Logger2.logDebug("[Q]networkWatch:$quality", tag = "VideoPlayerViewModel")
        // Recording the state before publishing keeps the next call comparing against this
        // connection.
        vm.lastPlayerState = connectionState
        vm.stateLiveData.value = quality
    }
}
