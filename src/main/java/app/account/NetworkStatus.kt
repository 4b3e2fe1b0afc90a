/*
 * Tells whether the device is on Wi-Fi, on another network or offline, using the system
 * ConnectivityManager. Below Android M it reads the per-type NetworkInfo; from M on it lists the
 * networks whose capabilities include both internet and validated, and classifies them by
 * transport. Wi-Fi wins if any such network carries Wi-Fi transport; otherwise any remaining one
 * counts as mobile. Nothing is cached, so each property read queries the system again, and
 * NetworkWatch builds its state from the mobile and Wi-Fi checks.
 */
package app.account

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object NetworkStatus : KoinComponent {

    private val contextLazy = inject<Context>()

    private val context: Context
        get() = contextLazy.value

    /**
     * Obtained once, when the object initializes, so the injected Context must be resolvable by
     * then.
     */
    private val connectivityManager = (
        context.getSystemService(Context.CONNECTIVITY_SERVICE)
        ) as ConnectivityManager

    /**
     * From M on the two checks exclude each other, so this is true exactly when at least one
     * validated internet network exists.
     */
    internal val isOnline: Boolean get() = isWifiConnected || isMobileConnected

    /** Whether any validated network is connected, for Java callers (the property is internal). */
    @JvmStatic
    @JvmName("isOnline")
    fun online(): Boolean = isOnline

    /**
     * From M on, any validated network other than Wi-Fi counts here, whatever its transport.
     */
    internal val isMobileConnected: Boolean
        get() =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)
                networkInfo?.isConnected == true
            } else {
                // Counts as mobile only while no usable Wi-Fi network is present.
                !networkCapabilities.isEmpty() && !hasWifiTransport
            }

    /** Whether a Wi-Fi network is connected, for Java callers (the property is internal). */
    @JvmStatic
    @JvmName("isWifiConnected")
    fun wifiConnected(): Boolean = isWifiConnected

    internal val isWifiConnected: Boolean
        get() =
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                val networkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
                networkInfo?.isConnected == true
            } else {
                hasWifiTransport
            }

    /**
     * Each read calls allNetworks and getNetworkCapabilities afresh; a network whose capabilities
     * are null or lack either capability is dropped, so a connected but unvalidated Wi-Fi network
     * is ignored.
     */
    private val networkCapabilities: List<NetworkCapabilities>
        get() {
            @Suppress("DEPRECATION")
            return connectivityManager.allNetworks
                .mapNotNull {
                    connectivityManager.getNetworkCapabilities(it)
                        ?.takeIf { networkCapabilities ->
                            networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                                networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
                        }
                }
        }

    /**
     * True if at least one validated internet network has Wi-Fi transport, even when other
     * networks are connected as well.
     */
    private val hasWifiTransport
        get() = networkCapabilities.find { networkCapabilities ->
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
        } != null
}
