/*
 * Reports whether one specific companion package is installed by asking PackageManager for its
 * application info; a NameNotFoundException means it is absent.
 */
package app.account

import android.content.Context
import android.content.pm.PackageManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object MessengerInstallChecker : KoinComponent {

    private val contextLazy = inject<Context>()

    /**
     * Queried again on every read, so the result follows installs and removals; Java sees it as a
     * static isMessengerInstalled().
     */
    @JvmStatic
    @get:JvmName("isMessengerInstalled")
    val messengerInstalled: Boolean get() = try {
        val packageManager = contextLazy.value.packageManager
        packageManager.getApplicationInfo(
            "jp.co.bravolix.openrecmessenger",
            PackageManager.GET_META_DATA,
        )

        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
