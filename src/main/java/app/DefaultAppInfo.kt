/*
 * Both values are computed once, on first access, and cached by lazy. The user agent therefore
 * embeds the version that was read at that moment.
 */
package app

import app.legacy.observer.AppContext
import app.nav.AppInfo

/**
 * [AppInfo] read from the installed package, via the context held by [AppContext].
 */
class DefaultAppInfo : AppInfo {
    override val versionName: String by lazy {
        val context = AppContext.context
        // A package without a versionName (e.g. a test build) reports an empty version.
        runCatching { context.packageManager.getPackageInfo(context.packageName, 0).versionName }
            .getOrNull() ?: ""
    }

    /**
     * When the http.agent property is unset, "Android" stands in for the system agent.
     */
    override val userAgent: String by lazy {
        "${System.getProperty("http.agent") ?: "Android"} App/$versionName"
    }
}
