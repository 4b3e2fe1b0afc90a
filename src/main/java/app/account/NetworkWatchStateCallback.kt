/*
 * Forwards each NetworkWatch state change, unchanged, to the wrapped function.
 */
package app.account

class NetworkWatchStateCallback(
    private val callback: (NetworkWatch.NetworkWatchState) -> Unit,
) : NetworkWatch.NetworkWatchListener {
    override fun onStateChanged(state: NetworkWatch.NetworkWatchState) {
        callback(state)
    }
}
