/*
 * Tracks the device's connection type and tells a listener each time it changes. Registration uses
 * a connectivity broadcast receiver below M and a network callback for Wi-Fi or cellular from M
 * on; every event leads to updateState on the main thread. updateState reads NetworkStatus,
 * notifies at once on a difference, then schedules one recheck a second later, replacing any
 * pending one, so a state that settles after the event is still reported. registerReceivers and
 * unregisterReceivers are meant to be called as a pair.
 */
package app.account

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Build
import app.support.util.Logger2
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Reports connectivity state changes right away and checks the state again 1000ms after each update.
 */
class NetworkWatch(
    private var listener: NetworkWatchListener,
) : KoinComponent, CoroutineScope {

    /**
     * Parent of every coroutine launched here; unregisterReceivers cancels only updateJob, not
     * this job.
     */
    private val job = Job()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private val contextLazy = inject<Context>()

    private val context get() = contextLazy.value

    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    /**
     * Used to detect the state changing of ConnectivityManager.
     */
    private val connectivityReceiver = object : BroadcastReceiver() {
        // Broadcasts registered without a handler arrive on the main thread, so updateState is
        // called directly here instead of being launched.
        override fun onReceive(context: Context, intent: Intent) {
            DebugLog.verbose(TAG, "onReceive")

            updateState()
        }
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        // Network callbacks run off the main thread, so each update is launched on the main
        // dispatcher to keep state and updateJob on one thread.
        override fun onAvailable(network: Network) {
            DebugLog.verbose(TAG, "onAvailable")
            launch { updateState() }
        }

        override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
            DebugLog.verbose(TAG, "onCapabilitiesChanged")
            launch { updateState() }
        }

        override fun onLost(network: Network) {
            DebugLog.verbose(TAG, "onLost")
            launch { updateState() }
        }
    }

    /**
     * Starts as DISCONNECTED, so the first update on a connected device is reported as a change.
     */
    internal var state: NetworkWatchState = NetworkWatchState.DISCONNECTED

    private var updateJob: Job? = null

    private fun updateState() {
        val nextState = computeState()

        DebugLog.verbose(TAG, "update state:$nextState, lastState:$state")

        // update right now
        if (state != nextState) {
            state = nextState

            listener.onStateChanged(state)
        }

        // Cancelling first means a burst of events leaves only the most recent recheck pending.
        updateJob?.cancel()
        updateJob = launch {
            // wait network state established
            delay(1000)

            val delayedState = computeState()

            DebugLog.verbose(TAG, "delayWatch state:$delayedState, lastState:$state")

            // A differing settled state runs updateState again, which notifies and schedules yet
            // another recheck, so checks repeat each second until two reads agree.
            if (state != delayedState) {
                updateState()
            }
        }
    }

    /**
     * Mobile is tested first; from M on NetworkStatus makes the two checks exclusive, so the order
     * only matters below M, where the per-type checks are independent.
     */
    private fun computeState(): NetworkWatchState {
        return when {
            NetworkStatus.isMobileConnected -> NetworkWatchState.MOBILE
            NetworkStatus.isWifiConnected -> NetworkWatchState.WIFI
            else -> NetworkWatchState.DISCONNECTED
        }
    }

    fun registerReceivers() {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                context.registerReceiver(
                    connectivityReceiver,
                    IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
                )
            } else {
                // Matches networks with either transport; callbacks ignore which network fired and
                // recompute the overall state.
                val builder = NetworkRequest.Builder()
                val request = builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                    .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                    .build()

                connectivityManager.registerNetworkCallback(request, networkCallback)
            }
        } catch (th: Throwable) {
            Logger2.d(th.toString())
        }
    }

    fun unregisterReceivers() {
        try {
            // Cancelled first so a pending recheck cannot notify the listener even if the
            // unregister call below throws.
            updateJob?.cancel()

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
                context.unregisterReceiver(connectivityReceiver)
            else
                connectivityManager.unregisterNetworkCallback(networkCallback)
        } catch (th: Throwable) {
            Logger2.d(th.toString())
        }
    }

    enum class NetworkWatchState {
        DISCONNECTED,
        WIFI,
        MOBILE,
        ;

        fun isConnected(): Boolean = this != DISCONNECTED

        fun isWifi(): Boolean = this == WIFI

        /**
         * True only when the next state is connected and differs: DISCONNECTED to WIFI or WIFI to
         * MOBILE counts, WIFI to DISCONNECTED does not.
         */
        fun isConnectChanged(nextState: NetworkWatchState): Boolean {
            return nextState.isConnected() && this != nextState
        }
    }

    /**
     * A fun interface, so Kotlin code can supply a lambda directly.
     */
    fun interface NetworkWatchListener {
        fun onStateChanged(state: NetworkWatchState)
    }

    companion object {
        private const val TAG = "NetworkWatch"
    }
}
