/*
 * Launches another app by package name, falling back to its store page; the Koin Context is
 * resolved on first use.
 */
package app.share.kit

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.support.util.Logger2
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

object AnalyticsTracker : KoinComponent {
    private val contextLazy = inject<Context>()
    private val context: Context
        get() = contextLazy.value

    fun launchApp(packageName: String) {
        try {
            // The !! turns a missing launch intent into an exception, so the catch below routes to
            // the store page instead.
            val intent: Intent = context.packageManager.getLaunchIntentForPackage(packageName)!!
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            openMarketPage(packageName)
        }

    }

    @JvmStatic
    fun openStore(packageName: String) = openMarketPage(packageName)

    fun openMarketPage(packageName: String) {
        try {
            val uri = Uri.parse("market://details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Throwable) {
            Logger2.instance.logError(e.toString())
        }

    }
}
