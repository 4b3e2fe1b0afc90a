/*
 * Stores each connection state on the view model; if a play page is open and either no state was
 * prepared yet or isConnectChanged reports a change, it publishes the movie's preferred quality
 * for that connection.
 */
package app.fenronor.video.listeners

import app.account.NetworkWatch
import app.support.util.Logger2
import app.viewmodel.BrowseViewModelHolder

internal suspend fun networkWatchCoroutine(
    owner: BrowseViewModelHolder,
    connectionState: NetworkWatch.NetworkWatchState
) {
    val vm = owner.vm
    vm.networkState = connectionState
    val lastPlayerState = vm.preparedNetworkState
    val shouldUpdate =
        vm.playPage != null && (lastPlayerState == null || lastPlayerState.isConnectChanged(
            connectionState
        ))
    if (shouldUpdate) {
        val movie = vm.playPage?.movie
        val quality =
            movie?.getPrefQuality(connectionState.isWifi())
        Logger2.logDebug("[Q]networkWatch:$quality", tag = "VideoPlayerViewModel")
        vm.preparedNetworkState = connectionState
        vm.stateLiveData.value = quality
    }
}
