/*
 * Supplies the ActivityLauncher from Koin; HistoryFragment wraps it in a lazy, so the lookup
 * happens once.
 */
package app.discover.history

import android.content.ComponentCallbacks
import app.nav.ActivityLauncher
import org.koin.android.ext.android.getKoin

class MovieNavigatorProvider(private val callbacks: ComponentCallbacks) : () -> ActivityLauncher {
    override fun invoke(): ActivityLauncher {
        return callbacks.getKoin().get<ActivityLauncher>()
    }
}
