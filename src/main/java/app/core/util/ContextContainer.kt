/*
 * Resources are read from AppContext.context on each access and not cached, so AppContext must be
 * set first.
 */
package app.core.util

import android.content.res.Resources
import app.legacy.observer.AppContext

/**
 * Gives code without a Context the application's resources, from the context held by [AppContext].
 */
object ContextContainer {
    val resources: Resources
        get() = AppContext.context.resources
}
