package app.ui.context

import android.content.Context
import app.legacy.observer.AppContext

/**
 * The application context the app keeps in [AppContext], for code that cannot run without it.
 */
object AppContextHolder {
    /** Throws IllegalStateException while no application context has been set. */
    fun requireContext(): Context =
        checkNotNull(AppContext.context) { "The application context is not set yet." }
}
